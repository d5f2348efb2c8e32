// Stand-in for the in-app update manager (a store service, not to be had here). With no store it
// answers that no update is available; only a test's own call to setUpdateAvailable changes that.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.play.core.tasks.Task;

public final class AppUpdateManager {

    private static boolean updateAvailable;

    private final String packageName;

    AppUpdateManager(String packageName) {
        this.packageName = packageName;
    }

    public static void setUpdateAvailable(boolean available) {
        updateAvailable = available;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(updateAvailable ? AppUpdateInfo.UPDATE_AVAILABLE : AppUpdateInfo.UPDATE_NOT_AVAILABLE));
    }

    /** Starts the update flow: the store's page of this app, for a result under requestCode. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), requestCode);
        return true;
    }
}
