/*
 * Cancel-button handler for the transfer dialog built by ReportsWs.showTransferDialog. It only
 * dismisses that dialog, so nothing is dialed.
 */
package com.telsalor.yimulu.activity.reports;

import android.app.Dialog;
import android.view.View;

class CancelTransferDialogListener implements View.OnClickListener {

    final ReportsWs reportsWs;
    final Dialog dialog;

    CancelTransferDialogListener(ReportsWs reportsWs, Dialog dialog) {
        this.reportsWs = reportsWs;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
