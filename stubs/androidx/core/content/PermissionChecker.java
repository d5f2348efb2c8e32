// Stand-in for the core permission checker (served only as an AAR): asks the framework whether a permission is granted.
package androidx.core.content;

import android.content.Context;

public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
