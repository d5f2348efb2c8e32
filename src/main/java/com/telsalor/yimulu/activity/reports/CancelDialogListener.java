/*
 * Cancel-button handler for the confirm dialog built by Reports.showConfirmDialog. It only
 * dismisses that dialog and dials nothing.
 */
package com.telsalor.yimulu.activity.reports;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {

    final Reports reports;
    final Dialog dialog;

    CancelDialogListener(Reports reports, Dialog dialog) {
        this.reports = reports;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
