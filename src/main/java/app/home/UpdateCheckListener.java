/*
 * Handles the successful result of the app update lookup started in SettingsFragment. It keeps the
 * update manager so it can start the flow. It keeps the fragment so it can get an activity for the
 * flow or for the toast.
 */
package app.home;

import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
	final SettingsFragment fragment;
	final AppUpdateManager updateManager;

	UpdateCheckListener(SettingsFragment settingsfragment, AppUpdateManager manager) {
		fragment = settingsfragment;
		updateManager = manager;
	}

	// Starts the update flow only when an update can be installed; otherwise tells the user
	@Override
	public void onSuccess(AppUpdateInfo updateInfo) {
		if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(1)) {
			try {
				// The flow is launched from the fragment's activity. 300 is the request code the
				// flow's result returns under.
				updateManager.startUpdateFlowForResult(updateInfo, 1, fragment.requireActivity(), 300);
			} catch (IntentSender.SendIntentException sendintentexception) {
				// If the flow fails to launch, the exception is only printed; the user sees no
				// message.
				sendintentexception.printStackTrace();
			}
		} else {
			Toast.makeText(fragment.requireActivity(), "Update not available, try again", Toast.LENGTH_SHORT).show();
		}
	}
}
