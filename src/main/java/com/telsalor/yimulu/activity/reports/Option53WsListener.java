/*
 * Stores option code 5*3 in ReportsWs.selectedOption and opens the agent dialog, which asks for an
 * agent number and PIN before dialing.
 */
package com.telsalor.yimulu.activity.reports;

import android.view.View;

class Option53WsListener implements View.OnClickListener {

    final ReportsWs reportsWs;

    Option53WsListener(ReportsWs reportsWs) {
        this.reportsWs = reportsWs;
    }

    @Override
    public void onClick(View v) {
        reportsWs.selectedOption = "5*3";
        reportsWs.showAgentDialog(reportsWs.selectedOption);
    }
}
