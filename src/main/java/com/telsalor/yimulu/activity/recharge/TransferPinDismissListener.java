/*
 * Cancel button of the transfer PIN dialog. It only dismisses the dialog, so the captured agent
 * and amount are never dialed.
 */
package com.telsalor.yimulu.activity.recharge;

import android.app.Dialog;
import android.view.View;

class TransferPinDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final Transfer activity;

    TransferPinDismissListener(Transfer activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
