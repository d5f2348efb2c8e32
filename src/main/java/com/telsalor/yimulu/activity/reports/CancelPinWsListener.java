/*
 * Cancel-button handler for the PIN dialog built by ReportsWs.showPinDialog. It only dismisses
 * that dialog, so nothing is dialed.
 */
package com.telsalor.yimulu.activity.reports;

import android.app.Dialog;
import android.view.View;

class CancelPinWsListener implements View.OnClickListener {

    final ReportsWs reportsWs;
    final Dialog dialog;

    CancelPinWsListener(ReportsWs reportsWs, Dialog dialog) {
        this.reportsWs = reportsWs;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
