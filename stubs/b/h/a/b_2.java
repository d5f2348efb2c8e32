// Stand-in for the shrunk support-library permission checker: asks the framework whether a permission is granted.
package b.h.a;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    public static int a(Context context, String permission) {
        return a_2.a(context, permission);
    }
}
