// Stand-in for the in-app update manager factory (a store service, not to be had here).
package c.a.a.c.a.a;

import android.content.Context;

public final class c_2 {

    private c_2() {
    }

    public static b_2 a(Context context) {
        return new b_2(context.getPackageName());
    }
}
