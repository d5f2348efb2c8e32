/*
 * Robolectric tests of the Reports and ReportsWs screens, using helpers from TestPhone. Each test
 * grants or withholds the call permission, builds a screen, taps a row to open a PIN dialog, then
 * fills fields and taps a button. It then checks the dialled USSD string, the latest toast,
 * whether the dialog still shows, or the recorded permission request. assertDials bundles the tap,
 * fill and checks for one row.
 */
package com.telsalor.yimulu.activity.reports;

import static app.home.TestPhone.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.telsalor.yimulu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Test
    public void reportRowsDialWithPin() {
        grantCallPhone();
        Reports reports = Robolectric.buildActivity(Reports.class).setup().get();
        assertToolbarOnTop(reports);
        // Each row carries its own menu digit (lt 1, sb 2, l3t 4, dr 5), and the typed PIN 1234
        // follows it. Only the lt and sb codes end with an extra *1.
        assertDials(reports, R.id.id_lt, "*922*5*1*1234*1#");
        assertDials(reports, R.id.id_sb, "*922*5*2*1234*1#");
        assertDials(reports, R.id.id_l3t, "*922*5*4*1234#");
        assertDials(reports, R.id.id_dr, "*922*5*5*1234#");
    }

    @Test
    public void wholesaleCardsDialWithPinAndAgent() {
        grantCallPhone();
        ReportsWs reports = Robolectric.buildActivity(ReportsWs.class).setup().get();
        assertToolbarOnTop(reports);
        assertDials(reports, R.id.id_lt, "*922*5*1*1234*1#");
        assertDials(reports, R.id.id_sb, "*922*5*2*1234*1#");
        assertDials(reports, R.id.id_dr, "*922*5*5*1234#");
        // The id_ab row opens a dialog with both an agent-number field and a PIN field. The
        // expected code puts the agent number 0912 under menu digit 3, before the PIN.
        tap(reports, R.id.id_ab);
        fillAndTap(R.id.id_send, R.id.id_agno, "0912", R.id.id_pin, "1234");
        assertEquals("*922*5*3*0912*1234#", dialled());
    }

    @Test
    public void agentDialogEmptyFieldsToastAndStay() {
        grantCallPhone();
        ReportsWs reports = Robolectric.buildActivity(ReportsWs.class).setup().get();
        tap(reports, R.id.id_ab);
        // Only the PIN is filled, so the empty agent field must give the agent toast first.
        Dialog dialog = fillAndTap(R.id.id_send, R.id.id_pin, "1234");
        assertEquals("Agents number not entered", ShadowToast.getTextOfLatestToast());
        // With the agent number filled but the PIN blank, the PIN toast is expected and the dialog
        // must stay open with nothing dialled.
        dialog = fillAndTap(R.id.id_send, R.id.id_agno, "0912", R.id.id_pin, "");
        assertEquals("PIN not entered", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(dialled());
        // Passing only a button id taps cancel without typing anything, which must close the
        // dialog.
        fillAndTap(R.id.id_cancel);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyPinToastsAndStaysUntilCancelled() {
        grantCallPhone();
        Activity reports = Robolectric.buildActivity(Reports.class).setup().get();
        Activity wholesale = Robolectric.buildActivity(ReportsWs.class).setup().get();
        // Two screens times two rows gives four PIN dialogs. Each is refused with an empty PIN and
        // then cancelled, so dialled() must still be null afterwards.
        for (Activity screen : new Activity[] {reports, wholesale}) {
            for (int row : new int[] {R.id.id_lt, R.id.id_dr}) {
                tap(screen, row);
                assertEmptyPinRefusedUntilCancelled();
            }
        }
        assertNull(dialled());
    }

    @Test
    public void withoutGrantAsksForItAndDialsNothing() {
        // No grant is made here, so each send must dial nothing and record a request for
        // CALL_PHONE under code 101. A fresh activity per row means askedFor reads only that row's
        // request.
        for (Class<? extends Activity> screen : java.util.List.of(Reports.class, ReportsWs.class)) {
            for (int row : new int[] {R.id.id_lt, R.id.id_dr}) {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                tap(activity, row);
                fillAndTap(R.id.id_send, R.id.id_pin, "1234");
                assertNull(dialled());
                assertEquals("101:android.permission.CALL_PHONE", askedFor(activity));
            }
        }
        Activity wholesale = Robolectric.buildActivity(ReportsWs.class).setup().get();
        tap(wholesale, R.id.id_ab);
        fillAndTap(R.id.id_send, R.id.id_agno, "0912", R.id.id_pin, "1234");
        assertNull(dialled());
        assertEquals("101:android.permission.CALL_PHONE", askedFor(wholesale));
    }

    /**
     * Types 1234 into the PIN field and sends, then checks both the dialled string and that the
     * PIN dialog has closed.
     */
    private static void assertDials(Activity screen, int row, String expected) {
        tap(screen, row);
        Dialog pin = fillAndTap(R.id.id_send, R.id.id_pin, "1234");
        assertEquals(expected, dialled());
        assertFalse(pin.isShowing());
    }
}
