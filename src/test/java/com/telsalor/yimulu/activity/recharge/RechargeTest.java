/*
 * Covers the recharge and transfer sell screens, which share layout ids. Preset amount buttons
 * fill the amount field. Sell checks the number and amount, opens a PIN dialog, and dials a code
 * built from the number, amount and PIN in that order. Both screens go through the same checks for
 * empty input and for a missing CALL_PHONE grant.
 */
package com.telsalor.yimulu.activity.recharge;

import static app.home.TestPhone.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.telsalor.yimulu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void amountButtonsFillTheAmount() {
        // Each screen has its own presets, and the id and string lists are parallel. Each tap
        // overwrites the amount rather than adding to it.
        assertAmounts(Robolectric.buildActivity(Recharge.class).setup().get(),
                new int[] {R.id.id_5, R.id.id_10, R.id.id_15, R.id.id_25, R.id.id_50, R.id.id_100, R.id.id_200, R.id.id_500, R.id.id_1000},
                "5", "10", "15", "25", "50", "100", "200", "500", "1000");
        assertAmounts(Robolectric.buildActivity(Transfer.class).setup().get(),
                new int[] {R.id.id_500, R.id.id_1000, R.id.id_1500, R.id.id_2000, R.id.id_2500, R.id.id_3000, R.id.id_3500, R.id.id_5000, R.id.id_10000},
                "500", "1000", "1500", "2000", "2500", "3000", "3500", "5000", "10000");
    }

    @Test
    public void rechargeSellDialsPhoneAmountAndPin() {
        grantCallPhone();
        Recharge recharge = Robolectric.buildActivity(Recharge.class).setup().get();
        assertToolbarOnTop(recharge);
        type(recharge, R.id.id_subno, "0911223344");
        tap(recharge, R.id.id_50);
        tap(recharge, R.id.id_sell);
        Dialog pin = fillAndTap(R.id.id_send, R.id.id_pin, "1234");
        // Number 0911223344, amount 50 from the preset button and PIN 1234 fill the code in that
        // order, ending with *1#.
        assertEquals("*922*2*0911223344*50*1234*1#", dialled());
        assertFalse(pin.isShowing());
    }

    @Test
    public void transferSellDialsAgentAmountAndPin() {
        grantCallPhone();
        Transfer transfer = Robolectric.buildActivity(Transfer.class).setup().get();
        assertToolbarOnTop(transfer);
        type(transfer, R.id.id_agno, "777");
        tap(transfer, R.id.id_500);
        tap(transfer, R.id.id_sell);
        fillAndTap(R.id.id_send, R.id.id_pin, "1234");
        // Transfer reads the agent number field and uses a different prefix, but places the
        // amount, PIN and *1 tail the same way.
        assertEquals("*922*1*777*500*1234*1#", dialled());
    }

    @Test
    public void emptyInputsToastAndDialNothing() {
        grantCallPhone();
        Activity[] screens = {Robolectric.buildActivity(Recharge.class).setup().get(), Robolectric.buildActivity(Transfer.class).setup().get()};
        int[] numberFields = {R.id.id_subno, R.id.id_agno};
        for (int i = 0; i < screens.length; i++) {
            type(screens[i], R.id.id_amount, "50");
            tap(screens[i], R.id.id_sell);
            assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
            type(screens[i], numberFields[i], "0911");
            type(screens[i], R.id.id_amount, "");
            tap(screens[i], R.id.id_sell);
            assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
            // Neither invalid attempt opens the PIN dialog; only a filled number and amount reach
            // it.
            assertNull(ShadowDialog.getLatestDialog());
            type(screens[i], R.id.id_amount, "50");
            tap(screens[i], R.id.id_sell);
            assertEmptyPinRefusedUntilCancelled();
            // Without clearing the dialog record, the second screen's null check would find the
            // first screen's PIN dialog.
            ShadowDialog.reset();
        }
        assertNull(dialled());
    }

    @Test
    public void sellWithoutGrantAsksForItAndDialsNothing() {
        for (Class<? extends Activity> screen : java.util.List.of(Recharge.class, Transfer.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Recharge takes its number from id_subno and Transfer from id_agno. 500 is a preset
            // on both screens.
            type(activity, screen == Recharge.class ? R.id.id_subno : R.id.id_agno, "0911");
            tap(activity, R.id.id_500);
            tap(activity, R.id.id_sell);
            fillAndTap(R.id.id_send, R.id.id_pin, "1234");
            assertNull(dialled());
            assertEquals("101:android.permission.CALL_PHONE", askedFor(activity));
        }
    }

    private static void assertAmounts(Activity activity, int[] buttons, String... amounts) {
        for (int i = 0; i < buttons.length; i++) {
            tap(activity, buttons[i]);
            assertEquals(amounts[i], ((EditText) activity.findViewById(R.id.id_amount)).getText().toString());
        }
    }
}
