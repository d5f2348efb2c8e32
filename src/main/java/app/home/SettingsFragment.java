/*
 * Runs the settings screen. onCreateView applies the saved language first, then inflates the
 * layout, so the views load resources in that locale. bindViews then takes the layout's name text,
 * replaces it with defaultName and routes row taps to onClick. Language and theme show a
 * coming-soon dialog, manual opens StepperWizardColor, share sends a chooser, and about shows a
 * version dialog. Update runs a connectivity check, then a Play app update check whose result
 * arrives later in UpdateCheckListener. The language choice persists in the "setting" preferences
 * under "my_lng".
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.telsalor.yimulu.R;
import com.telsalor.yimulu.activity.stepper.StepperWizardColor;

import java.util.Locale;

public class SettingsFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	private TextView nameText;
	private LinearLayout editNameLayout;
	private LinearLayout languageLayout;
	private LinearLayout themeLayout;
	private LinearLayout manualLayout;
	private LinearLayout shareLayout;
	private LinearLayout updateLayout;
	private LinearLayout aboutLayout;
	/**
	 * Holds the locale applied most recently by setLanguage.
	 */
	Locale locale;

	/**
	 * Written into the name view by bindViews, replacing whatever text the layout had.
	 */
	String defaultName = "Me";
	/**
	 * Gets the layout's name text, read in bindViews before defaultName overwrites it.
	 */
	String currentName;

	/**
	 * Public no-argument constructor that the framework needs to recreate the fragment.
	 */
	public SettingsFragment() {
	}

	/**
	 * The update lookup runs asynchronously. Only the success callback is attached, and it gets
	 * the manager so it can start the update flow.
	 */
	private void checkForUpdate() {
		AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getContext());
		appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(this, appUpdateManager));
	}


	/**
	 * Sets the locale on the fragment's Resources configuration and saves the code. Views that are
	 * already inflated keep their text, which is why onCreateView calls this before inflating.
	 */
	private void setLanguage(String lang) {
		locale = new Locale(lang);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = locale;
		res.updateConfiguration(conf, dm);
		SharedPreferences.Editor editor = getContext().getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
		editor.putString("my_lng", lang);
		// commit writes synchronously before returning, unlike apply, so the saved code is on disk
		// when this ends.
		editor.commit();
	}

	private void bindViews() {
		nameText = (TextView) rootView.findViewById(R.id.id_name);
		// Must be read before setText below, or it would hold defaultName instead of the layout's
		// own text.
		currentName = nameText.getText().toString();
		editNameLayout = (LinearLayout)rootView.findViewById(R.id.id_edit_name);
		languageLayout = (LinearLayout)rootView.findViewById(R.id.id_lng);
		themeLayout = (LinearLayout)rootView.findViewById(R.id.id_theme);
		manualLayout = (LinearLayout)rootView.findViewById(R.id.id_manual);
		shareLayout = (LinearLayout)rootView.findViewById(R.id.id_share);
		updateLayout = (LinearLayout)rootView.findViewById(R.id.id_update);
		aboutLayout = (LinearLayout)rootView.findViewById(R.id.id_about);
		nameText.setText(defaultName);
		editNameLayout.setOnClickListener(this);
		languageLayout.setOnClickListener(this);
		themeLayout.setOnClickListener(this);
		manualLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
	}

	/**
	 * Reports true when either the mobile or the Wi-Fi network is connected. Any other network
	 * type is not checked, so a connection over another type alone returns false. A null
	 * NetworkInfo, as on a device without that radio, counts as not connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
			return true;
		}
		NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
	}

	/**
	 * Re-applies the saved language code, or "en" if none was saved. The "" default is never used,
	 * because the contains check decides the branch. On first run setLanguage("en") stores "en",
	 * so later calls take the contains branch.
	 */
	private void loadSavedLanguage() {
		SharedPreferences pref = getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
		String lang = pref.getString("my_lng", "");
		if(pref.contains("my_lng")){
			setLanguage(lang);
		}else {
			setLanguage("en");
		}
	}

	/**
	 * Sends a plain-text share with a fixed subject and a download link as the text.
	 */
	private void shareApp() {
		String shareBody = "https://play.google.com/store/apps/details?id=com.telsalor.yimulu";
		Intent share = new Intent(Intent.ACTION_SEND);
		String type = "text/plain";
		share.setType(type);
		share.putExtra(Intent.EXTRA_SUBJECT, "Yimulu link download on play store ");
		share.putExtra(Intent.EXTRA_TEXT, "Yimulu "+shareBody);
		// createChooser shows the app picker on every share, even when the user has set a default
		// app for this intent.
		startActivity(Intent.createChooser(share,"Share using"));
	}

	/**
	 * Same full-width dialog setup as the coming-soon dialog, plus a version label filled with a
	 * literal string.
	 */
	private void showAboutDialog() {
		final Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_about);
		dialog.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		TextView appVersion = (TextView) dialog.findViewById(R.id.app_version);
		appVersion.setText("1.0.1");
		ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.bt_close);
		// The close button only dismisses; the dialog can also be closed with back because it is
		// cancelable.
		dialogButton.setOnClickListener(new AboutCloseListener(this,dialog));
		dialog.show();
		dialog.getWindow().setAttributes(lp);

	}

	/**
	 * Full-width dialog for settings rows that lead only to a coming-soon message, closed by
	 * ComingSoonCloseListener.
	 */
	private void showComingSoonDialog() {
		final Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_comming_soon);
		dialog.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.bt_close);
		dialogButton.setOnClickListener(new ComingSoonCloseListener(this, dialog));
		dialog.show();
		dialog.getWindow().setAttributes(lp);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The language has to be set before inflation so the inflated views load strings for the
		// saved locale.
		loadSavedLanguage();
		rootView = inflater.inflate(R.layout.fragment_preference, container, false);
		bindViews();
		return rootView;
	}



	@Override
	public void onClick(View v) {
		Intent intent;
		// Each case matches a row wired in bindViews; an id with no case does nothing.
		switch (v.getId()) {
			case R.id.id_edit_name:
				break;
			case R.id.id_lng:
				// Language and theme both lead only to the coming-soon dialog.
				showComingSoonDialog();
				break;
			case R.id.id_theme:
				showComingSoonDialog();
				break;
			case R.id.id_manual:
				intent= new Intent(getContext(), StepperWizardColor.class);
				startActivity(intent);
				break;
			case R.id.id_share:
				shareApp();
				break;
			case R.id.id_update:
				// The update check runs only when isNetworkAvailable reports a connection;
				// otherwise a toast asks the user to try again.
				if(isNetworkAvailable()){
					Toast.makeText(requireActivity(),"Network connection is available, checking for update",Toast.LENGTH_SHORT).show();
					checkForUpdate();
				}else if(!isNetworkAvailable()){
					Toast.makeText(requireActivity(),"Network connection is not available, try again",Toast.LENGTH_SHORT).show();
				}
				break;

			case R.id.id_about:
				showAboutDialog();
				break;
		}
	}
}
