// Stand-in for the core context helpers (served only as an AAR): colours and permission checks from the framework.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
