// Stand-in for the in-app update manager (a store service, not to be had here). With no store it
// answers that no update is available; only a test's own call to setUpdateAvailable changes that.
package c.a.a.c.a.a;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import c.a.a.c.a.f.Task;

public final class b_2 {

    private static boolean updateAvailable;

    private final String packageName;

    b_2(String packageName) {
        this.packageName = packageName;
    }

    public static void setUpdateAvailable(boolean available) {
        updateAvailable = available;
    }

    public Task<a_2> a() {
        return new Task<>(new a_2(updateAvailable ? a_2.UPDATE_AVAILABLE : a_2.UPDATE_NOT_AVAILABLE));
    }

    /** Starts the update flow: the store's page of this app, for a result under requestCode. */
    public boolean a(a_2 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (!info.a(updateType)) {
            return false;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), requestCode);
        return true;
    }
}
