/*
 * Stores option code 5*5 in ReportsWs.selectedOption and opens the transfer dialog, which dials
 * through dialUssdNoSuffix without *1.
 */
package com.telsalor.yimulu.activity.reports;

import android.view.View;

class Option55WsListener implements View.OnClickListener {

    final ReportsWs reportsWs;

    Option55WsListener(ReportsWs reportsWs) {
        this.reportsWs = reportsWs;
    }

    @Override
    public void onClick(View v) {
        reportsWs.selectedOption = "5*5";
        reportsWs.showTransferDialog(reportsWs.selectedOption);
    }
}
