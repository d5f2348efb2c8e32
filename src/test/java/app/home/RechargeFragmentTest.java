/*
 * Exercises the pay tab: buttons that open other screens, buttons that place calls, and the bill
 * enquiry and bill payment flows. Both bill flows chain a details dialog into a PIN dialog before
 * dialling. Calls are checked with CALL_PHONE granted by comparing the dialled string. Without the
 * grant, no call is expected and a request with code 101 is. Empty fields must toast and keep the
 * current dialog open until cancel is tapped.
 */
package app.home;

import static app.home.TestPhone.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;

import com.telsalor.yimulu.R;
import com.telsalor.yimulu.activity.options.OptionsWs;
import com.telsalor.yimulu.activity.recharge.Recharge;
import com.telsalor.yimulu.activity.recharge.Transfer;
import com.telsalor.yimulu.activity.reports.Reports;
import com.telsalor.yimulu.activity.reports.ReportsWs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeFragmentTest {

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = openTab(R.id.id_tab_pay);
        // The two arrays are parallel, and both option buttons lead to OptionsWs. One activity can
        // serve every tap because lastStarted drains the started queue each time.
        int[] buttons = {R.id.id_recharge, R.id.id_transfer, R.id.id_report, R.id.id_option, R.id.id_report_ws, R.id.id_option_ws};
        Class<?>[] screens = {Recharge.class, Transfer.class, Reports.class, OptionsWs.class, ReportsWs.class, OptionsWs.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(activity, buttons[i]);
            assertEquals(screens[i].getName(), lastStarted().getComponent().getClassName());
        }
    }

    @Test
    public void helpAndRegisterButtonsDialOrOpenPortal() {
        grantCallPhone();
        MainActivity activity = openTab(R.id.id_tab_pay);
        // Each dialled() call also drains the started intents, so what it returns comes from the
        // tap just before it, or is null.
        tap(activity, R.id.id_help);
        assertEquals("0900000000", dialled());
        tap(activity, R.id.id_help_ws);
        assertEquals("894", dialled());
        tap(activity, R.id.id_register_off);
        assertEquals("0900000000", dialled());
        tap(activity, R.id.id_register_on);
        Intent page = lastStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://portal.example/register/retailer/index", page.getDataString());
    }

    @Test
    public void callsWithoutGrantAskForItAndDialNothing() {
        // Bill enquiry must get through both dialogs before it tries to call, so the subscriber
        // and PIN are filled first. Every id uses a fresh activity so askedFor reads only that
        // tap's request.
        for (int id : new int[] {R.id.id_help, R.id.id_help_ws, R.id.id_register_off, R.id.id_billenq}) {
            MainActivity activity = openTab(R.id.id_tab_pay);
            tap(activity, id);
            if (id == R.id.id_billenq) {
                fillAndTap(R.id.id_send, R.id.id_subno, "0911");
                fillAndTap(R.id.id_send, R.id.id_pin, "1234");
            }
            assertNull(dialled());
            assertEquals("101:android.permission.CALL_PHONE", askedFor(activity));
        }
    }

    @Test
    public void billEnquiryDialsSubscriberAndPin() {
        grantCallPhone();
        tap(openTab(R.id.id_tab_pay), R.id.id_billenq);
        fillAndTap(R.id.id_send, R.id.id_subno, "0911");
        Dialog pin = fillAndTap(R.id.id_send, R.id.id_pin, "1234");
        // Subscriber 0911 and PIN 1234 appear in the order their dialogs were shown, each followed
        // by *, with # closing the code.
        assertEquals("*922*3*0911*1234#", dialled());
        assertFalse(pin.isShowing());
    }

    @Test
    public void billEnquiryEmptyFieldsToastAndKeepDialogsUntilCancelled() {
        grantCallPhone();
        MainActivity activity = openTab(R.id.id_tab_pay);
        tap(activity, R.id.id_billenq);
        // Sending without a subscriber number toasts and keeps the first dialog. After cancelling
        // it, the enquiry is reopened so the PIN dialog can be reached with a valid number.
        Dialog subscriber = fillAndTap(R.id.id_send);
        assertEquals("Invalid Subscriber number", ShadowToast.getTextOfLatestToast());
        assertTrue(subscriber.isShowing());
        fillAndTap(R.id.id_cancel);
        assertFalse(subscriber.isShowing());
        tap(activity, R.id.id_billenq);
        fillAndTap(R.id.id_send, R.id.id_subno, "0911");
        assertEmptyPinRefusedUntilCancelled();
        assertNull(dialled());
    }

    @Test
    public void billPaymentDialsSubscriberAmountAndPin() {
        grantCallPhone();
        tap(openTab(R.id.id_tab_pay), R.id.id_billpay);
        fillAndTap(R.id.id_pay, R.id.id_subno, "0911", R.id.id_amount, "50");
        fillAndTap(R.id.id_send, R.id.id_pin, "1234");
        // The amount goes between the subscriber and the PIN, and the code ends with *1 before #.
        assertEquals("*922*4*0911*50*1234*1#", dialled());
    }

    @Test
    public void billPaymentEmptyFieldsToastAndKeepDialogsUntilCancelled() {
        grantCallPhone();
        MainActivity activity = openTab(R.id.id_tab_pay);
        tap(activity, R.id.id_billpay);
        // The first attempt leaves the subscriber empty, and the second clears the amount on the
        // same dialog, so each toast comes from one missing field.
        Dialog payment = fillAndTap(R.id.id_pay, R.id.id_amount, "50");
        assertEquals("Invalid Subscriber number", ShadowToast.getTextOfLatestToast());
        payment = fillAndTap(R.id.id_pay, R.id.id_subno, "0911", R.id.id_amount, "");
        assertEquals("Amount not entered", ShadowToast.getTextOfLatestToast());
        assertTrue(payment.isShowing());
        fillAndTap(R.id.id_cancel);
        assertFalse(payment.isShowing());
        tap(activity, R.id.id_billpay);
        fillAndTap(R.id.id_pay, R.id.id_subno, "0911", R.id.id_amount, "50");
        assertEmptyPinRefusedUntilCancelled();
        assertNull(dialled());
    }
}
