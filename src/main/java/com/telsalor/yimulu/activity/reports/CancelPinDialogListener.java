/*
 * Cancel-button handler for the PIN dialog built by Reports.showPinDialog. It only dismisses that
 * dialog, so nothing is dialed.
 */
package com.telsalor.yimulu.activity.reports;

import android.app.Dialog;
import android.view.View;

class CancelPinDialogListener implements View.OnClickListener {

    final Reports reports;
    final Dialog dialog;

    CancelPinDialogListener(Reports reports, Dialog dialog) {
        this.reports = reports;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
