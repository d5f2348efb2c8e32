package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toolbar;

import com.telsalor.yimulu.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test helper: taps through the app as a user would and reads what it started. */
public final class TestPhone {

    private TestPhone() {
    }

    /** Starts the launcher and taps the given tab button. */
    public static MainActivity openTab(int tabId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity, tabId);
        return activity;
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    /** Asserts that the screen's toolbar is its action bar, showing its title above the content. */
    public static void assertToolbarOnTop(Activity activity) {
        View toolbar = activity.findViewById(R.id.toolbar);
        assertSame(toolbar, ((ViewGroup) toolbar.getParent()).getChildAt(0));
        assertTrue(activity.getActionBar().isShowing());
        assertEquals(activity.getTitle(), ((Toolbar) toolbar).getTitle());
    }

    public static void grantCallPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
    }

    /** The dialog shown last, after filling its fields in order and tapping the given button. */
    public static Dialog fillAndTap(int buttonId, Object... fieldsAndTexts) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
        }
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Every activity started so far, consumed; the last one, or null. */
    public static Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /** The number of the call placed last, with # decoded, or null when no call was placed. */
    public static String dialled() {
        Intent intent = lastStarted();
        return intent != null && Intent.ACTION_CALL.equals(intent.getAction()) ? intent.getData().getSchemeSpecificPart() : null;
    }

    /** The permissions that the screen asked for last, as "requestCode:permission". */
    public static String askedFor(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            return request.requestCode + ":" + String.join(",", request.requestedPermissions);
        }
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        return started == null ? null : started.requestCode + ":"
                + String.join(",", started.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    /** Sends the PIN dialog shown last with no PIN: it toasts and stays, and cancel closes it. */
    public static void assertEmptyPinRefusedUntilCancelled() {
        Dialog pin = fillAndTap(R.id.id_send);
        assertEquals("PIN not entered", ShadowToast.getTextOfLatestToast());
        assertTrue(pin.isShowing());
        fillAndTap(R.id.id_cancel);
        assertFalse(pin.isShowing());
    }
}
