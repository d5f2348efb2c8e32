/*
 * Cancel button of the set-PIN dialog. It only dismisses the dialog, so the command passed to
 * showSetPinDialog is not dialed.
 */
package com.telsalor.yimulu.activity.options;

import android.app.Dialog;
import android.view.View;

class SetPinDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final OptionsWs activity;

    SetPinDismissListener(Dialog dialog, OptionsWs activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
