/*
 * Closes the change-PIN dialog from its cancel button, so the typed PIN is never sent and no call
 * is placed.
 */
package com.telsalor.yimulu.activity.options;

import android.app.Dialog;
import android.view.View;

class PinDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final OptionsWs activity;

    PinDismissListener(Dialog dialog, OptionsWs activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
