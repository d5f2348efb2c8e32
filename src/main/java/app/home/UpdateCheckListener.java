package app.home;

import android.content.IntentSender;
import android.widget.Toast;

/**
 * Receives the result of the check started in SettingsFragment.checkForUpdate. It keeps the
 * manager so the update flow can start from here.
 */
class UpdateCheckListener implements c.a.a.c.a.f.a_2<c.a.a.c.a.a.a_2> {
	final SettingsFragment fragment;
	final c.a.a.c.a.a.b_2 updateManager;

	UpdateCheckListener(SettingsFragment settingsfragment, c.a.a.c.a.a.b_2 manager) {
		fragment = settingsfragment;
		updateManager = manager;
	}

	// Starts the update flow only when an update can be installed; otherwise tells the user
	@Override
	public void a(c.a.a.c.a.a.a_2 updateInfo) {
		if (updateInfo.i() == 2 && updateInfo.a(1)) {
			try {
				updateManager.a(updateInfo, 1, fragment.d(), 300);
			} catch (IntentSender.SendIntentException sendintentexception) {
				sendintentexception.printStackTrace();
			}
		} else {
			// Duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(fragment.d(), "Update not available, try again", 0).show();
		}
	}
}
