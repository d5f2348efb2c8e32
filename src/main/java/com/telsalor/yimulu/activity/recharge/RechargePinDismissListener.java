/*
 * Cancel button of the recharge PIN dialog. It only dismisses the dialog, so dialRecharge is not
 * called and nothing is dialed.
 */
package com.telsalor.yimulu.activity.recharge;

import android.app.Dialog;
import android.view.View;

class RechargePinDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final Recharge activity;

    RechargePinDismissListener(Dialog dialog, Recharge activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
