/*
 * Cancel-button handler for the agent-balance dialog from ReportsWs. It only dismisses the dialog,
 * so nothing is dialed.
 */
package com.telsalor.yimulu.activity.reports;

import android.app.Dialog;
import android.view.View;

class CancelAgentDialogListener implements View.OnClickListener {

    final ReportsWs reportsWs;
    final Dialog dialog;

    CancelAgentDialogListener(ReportsWs reportsWs, Dialog dialog) {
        this.reportsWs = reportsWs;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
