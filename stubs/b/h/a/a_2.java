// Stand-in for the shrunk support-library context helpers: colours and permission checks from the framework.
package b.h.a;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    public static int a(Context context, int colorId) {
        return context.getColor(colorId);
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
