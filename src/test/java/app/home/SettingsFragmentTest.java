/*
 * Checks each row of the settings tab: the name label, the coming-soon dialogs for language and
 * theme, the manual screen, the share chooser, the about dialog and the update check. The update
 * path depends on network state and on AppUpdateManager's static setUpdateAvailable switch.
 */
package app.home;

import static app.home.TestPhone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.telsalor.yimulu.R;
import com.telsalor.yimulu.activity.stepper.StepperWizardColor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @After
    public void noUpdate() {
        // The switch is static, so without this reset a test that enables an update would affect
        // every test that runs after it.
        AppUpdateManager.setUpdateAvailable(false);
    }

    @Test
    public void nameShowsMe() {
        MainActivity activity = openTab(R.id.id_tab_settings);
        assertEquals("Me", ((TextView) activity.findViewById(R.id.id_name)).getText().toString());
    }

    @Test
    public void languageAndThemeRowsOpenComingSoonDialogThatCloses() {
        for (int row : new int[] {R.id.id_lng, R.id.id_theme}) {
            tap(openTab(R.id.id_tab_settings), row);
            Dialog dialog = fillAndTap(R.id.bt_close);
            assertFalse(dialog.isShowing());
            assertNotNull(dialog.findViewById(R.id.bt_close));
            // Resetting clears the dialog record, so the next row's getLatestDialog sees only its
            // own dialog.
            ShadowDialog.reset();
        }
    }

    @Test
    public void manualOpensStepperWizardWithItsTitle() {
        tap(openTab(R.id.id_tab_settings), R.id.id_manual);
        Intent intent = lastStarted();
        assertEquals(StepperWizardColor.class.getName(), intent.getComponent().getClassName());
        // Building the screen from the captured intent checks the title it shows in its action
        // bar.
        StepperWizardColor manual = Robolectric.buildActivity(StepperWizardColor.class, intent).setup().get();
        assertEquals("Manual", manual.getActionBar().getTitle().toString());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        tap(openTab(R.id.id_tab_settings), R.id.id_share);
        Intent chooser = lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT. The text only has to contain
        // the store link, so the wording around it may change.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.telsalor.yimulu"));
    }

    @Test
    public void updateWithoutNetworkOnlyToasts() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the mobile and wifi entries leaves no network, so the update tap must stop
        // after a single toast.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        tap(openTab(R.id.id_tab_settings), R.id.id_update);
        assertEquals("Network connection is not available, try again", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void updateWithNetworkAsksServiceWhichHasNone() {
        MainActivity activity = openTab(R.id.id_tab_settings);
        tap(activity, R.id.id_update);
        // showedToast searches every toast shown, because the checking message is followed by the
        // not-available one, which becomes the latest.
        assertTrue(ShadowToast.showedToast("Network connection is available, checking for update"));
        assertEquals("Update not available, try again", ShadowToast.getTextOfLatestToast());
        // No activity started for result means no update flow was launched.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void availableUpdateStartsTheUpdateFlow() {
        AppUpdateManager.setUpdateAvailable(true);
        MainActivity activity = openTab(R.id.id_tab_settings);
        tap(activity, R.id.id_update);
        assertEquals(300, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aboutShowsVersionAndCloses() {
        tap(openTab(R.id.id_tab_settings), R.id.id_about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.0.1", ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());
        fillAndTap(R.id.bt_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void storedLanguageIsApplied() {
        // The language is stored after the activity exists, and only then is the settings tab
        // opened. So the locale has to be applied when that tab shows, not only when the activity
        // starts.
        MainActivity activity = openTab(R.id.id_tab_home);
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("my_lng", "am").commit();
        tap(activity, R.id.id_tab_settings);
        assertEquals("am", activity.getResources().getConfiguration().locale.getLanguage());
    }
}
