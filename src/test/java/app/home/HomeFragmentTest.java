/*
 * Drives the home tab through TestPhone helpers: open MainActivity, tap a card, then read back the
 * last started intent, the dialled number, the latest dialog or the latest toast. Actions that
 * place calls are checked twice. With CALL_PHONE granted, the dialled string is compared. Without
 * it, nothing is dialled and a request with code 101 is expected instead. Dialog steps act on
 * whichever dialog was shown last, so each one relies on the tap before it having opened the right
 * dialog.
 */
package app.home;

import static app.home.TestPhone.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.telsalor.yimulu.R;
import com.telsalor.yimulu.activity.datapkg.Datapkg;
import com.telsalor.yimulu.activity.smspkg.Smspkg;
import com.telsalor.yimulu.activity.voicepkg.Voicepkg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void balanceCardDialsBalanceCode() {
        grantCallPhone();
        tap(openTab(R.id.id_tab_home), R.id.id_card_balance);
        assertEquals("*804#", dialled());
    }

    @Test
    public void callsWithoutGrantAskForItAndDialNothing() {
        // Each id gets a fresh activity, so askedFor reads only the request made by that tap. The
        // recharge card opens a dialog first, so its number has to be sent before any call is
        // attempted.
        for (int id : new int[] {R.id.id_card_balance, R.id.id_register_off, R.id.id_card_recharge}) {
            MainActivity activity = openTab(R.id.id_tab_home);
            tap(activity, id);
            if (id == R.id.id_card_recharge) {
                fillAndTap(R.id.id_send, R.id.id_hidden_number, "12345");
            }
            assertNull(dialled());
            assertEquals("101:android.permission.CALL_PHONE", askedFor(activity));
        }
    }

    @Test
    public void rechargeDialogSendsHiddenNumber() {
        grantCallPhone();
        tap(openTab(R.id.id_tab_home), R.id.id_card_recharge);
        Dialog dialog = fillAndTap(R.id.id_send, R.id.id_hidden_number, "12345");
        // The typed number sits between the prefix and the closing #. dialled() returns it with #
        // already decoded from the call URI.
        assertEquals("*805*12345#", dialled());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rechargeDialogOptionsToggleNumberEntry() {
        tap(openTab(R.id.id_tab_home), R.id.id_card_recharge);
        // Both options act on the same dialog. Camera or scan hides number entry and shows the
        // soon notice and the card button. Tapping card restores the entry, so the second pass
        // starts from that restored state.
        for (int option : new int[] {R.id.id_camera, R.id.id_scan}) {
            Dialog dialog = fillAndTap(option);
            assertVisibility(dialog, View.GONE, option, R.id.id_hidden_number, R.id.id_send);
            assertVisibility(dialog, View.VISIBLE, R.id.id_soon, R.id.id_card);
            dialog = fillAndTap(R.id.id_card);
            assertVisibility(dialog, View.VISIBLE, R.id.id_hidden_number, R.id.id_send, R.id.id_camera, R.id.id_scan);
            assertVisibility(dialog, View.GONE, R.id.id_soon, R.id.id_card);
        }
    }

    @Test
    public void rechargeDialogWithoutNumberToastsAndStaysUntilCancelled() {
        grantCallPhone();
        tap(openTab(R.id.id_tab_home), R.id.id_card_recharge);
        // Sending with the number field empty must toast and leave the dialog up; only cancel
        // dismisses it.
        Dialog dialog = fillAndTap(R.id.id_send);
        assertEquals("Hidden number not entered", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(dialled());
        fillAndTap(R.id.id_cancel);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void packageCardsOpenTheirScreensWithTitles() {
        int[] cards = {R.id.id_card_voicepkg, R.id.id_card_datapkg, R.id.id_card_smspkg};
        Class<?>[] screens = {Voicepkg.class, Datapkg.class, Smspkg.class};
        String[] titles = {"Voice packages", "Data packages", "SMS packages"};
        for (int i = 0; i < cards.length; i++) {
            tap(openTab(R.id.id_tab_home), cards[i]);
            Intent intent = lastStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Building the started screen from the captured intent checks the title it shows,
            // since these screen classes set none in code.
            android.app.Activity screen = Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), intent).setup().get();
            assertEquals(titles[i], screen.getActionBar().getTitle().toString());
            assertTrue(screen.getActionBar().isShowing());
        }
    }

    @Test
    public void historyCardOpensComingSoonDialogThatCloses() {
        tap(openTab(R.id.id_tab_home), R.id.id_card_history);
        // Taken straight from the latest dialog because this card opens it with no field to fill.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.bt_close));
        fillAndTap(R.id.bt_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void registerButtonsOpenPortalOrDial() {
        grantCallPhone();
        MainActivity activity = openTab(R.id.id_tab_home);
        tap(activity, R.id.id_register_on);
        Intent page = lastStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://portal.example/register/retailer/index", page.getDataString());
        // The same activity serves both taps. lastStarted already drained the portal intent, so
        // dialled() sees only the call.
        tap(activity, R.id.id_register_off);
        assertEquals("0123456789", dialled());
    }

    @Test
    public void storedLanguageIsAppliedAndEnglishIsTheDefault() {
        // With nothing stored, the first launch writes en under this key. A later launch applies
        // whatever value is stored there.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
        MainActivity activity = openTab(R.id.id_tab_home);
        assertEquals("en", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals("en", prefs.getString("my_lng", null));
        // commit, unlike apply, writes synchronously, so the value is in place before the next
        // activity is built.
        prefs.edit().putString("my_lng", "am").commit();
        activity = openTab(R.id.id_tab_home);
        assertEquals("am", activity.getResources().getConfiguration().locale.getLanguage());
    }

    private static void assertVisibility(Dialog dialog, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, dialog.findViewById(id).getVisibility());
        }
    }
}
