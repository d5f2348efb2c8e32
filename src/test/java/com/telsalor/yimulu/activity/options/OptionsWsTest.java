/*
 * Tests the options screen, whose call codes combine the PIN fields on the screen with a PIN asked
 * for in a dialog. A change or language tap opens the PIN dialog, and only sending that dialog
 * places the call. Empty inputs toast instead. Without CALL_PHONE, a request with code 101 is made
 * and nothing is dialled.
 */
package com.telsalor.yimulu.activity.options;

import static app.home.TestPhone.*;
import static org.junit.Assert.*;

import android.app.Dialog;

import com.telsalor.yimulu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsWsTest {

    @Test
    public void changePinDialsPinThenNewPinTwice() {
        grantCallPhone();
        OptionsWs options = Robolectric.buildActivity(OptionsWs.class).setup().get();
        assertToolbarOnTop(options);
        type(options, R.id.id_new_pin, "1111");
        type(options, R.id.id_confirm_pin, "2222");
        tap(options, R.id.id_change);
        Dialog pin = fillAndTap(R.id.id_send, R.id.id_pin, "1234");
        // Dialog PIN 1234 comes first, then new PIN 1111 and confirm 2222 as typed. The two screen
        // fields are passed through even when they differ.
        assertEquals("*922*6*1*1234*1111*2222#", dialled());
        assertFalse(pin.isShowing());
    }

    @Test
    public void languageButtonsDialWithPin() {
        grantCallPhone();
        OptionsWs options = Robolectric.buildActivity(OptionsWs.class).setup().get();
        tap(options, R.id.id_set_en);
        fillAndTap(R.id.id_send, R.id.id_pin, "1234");
        assertEquals("*922*6*2*1*1234#", dialled());
        tap(options, R.id.id_set_am);
        fillAndTap(R.id.id_send, R.id.id_pin, "1234");
        assertEquals("*922*6*2*2*1234#", dialled());
    }

    @Test
    public void emptyFieldsToastAndDialNothing() {
        grantCallPhone();
        OptionsWs options = Robolectric.buildActivity(OptionsWs.class).setup().get();
        type(options, R.id.id_new_pin, "1111");
        tap(options, R.id.id_change);
        assertEquals("Invalid Pin input", ShadowToast.getTextOfLatestToast());
        // With the confirm field empty, change toasts without opening the PIN dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        type(options, R.id.id_confirm_pin, "1111");
        // With both fields filled, change and the English button each reach the PIN dialog, where
        // an empty send is refused.
        for (int button : new int[] {R.id.id_change, R.id.id_set_en}) {
            tap(options, button);
            assertEmptyPinRefusedUntilCancelled();
        }
        assertNull(dialled());
    }

    @Test
    public void withoutGrantAsksForItAndDialsNothing() {
        for (int button : new int[] {R.id.id_change, R.id.id_set_am}) {
            OptionsWs options = Robolectric.buildActivity(OptionsWs.class).setup().get();
            type(options, R.id.id_new_pin, "1111");
            type(options, R.id.id_confirm_pin, "1111");
            tap(options, button);
            fillAndTap(R.id.id_send, R.id.id_pin, "1234");
            assertNull(dialled());
            assertEquals("101:android.permission.CALL_PHONE", askedFor(options));
        }
    }
}
