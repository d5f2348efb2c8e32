/*
 * Click listener that dismisses the dialog passed to its constructor; the settings coming-soon
 * dialog uses it for its close button.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

class ComingSoonCloseListener implements View.OnClickListener {
	final SettingsFragment fragment;
	final Dialog dialog;

	ComingSoonCloseListener(SettingsFragment settingsfragment, Dialog dialog1) {
		fragment = settingsfragment;
		dialog = dialog1;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
