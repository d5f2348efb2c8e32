/*
 * Stores option code 5*2 in ReportsWs.selectedOption and opens that activity's PIN dialog, so
 * dialUssd later dials the code plus *1.
 */
package com.telsalor.yimulu.activity.reports;

import android.view.View;

class Option52WsListener implements View.OnClickListener {

    final ReportsWs reportsWs;

    Option52WsListener(ReportsWs reportsWs) {
        this.reportsWs = reportsWs;
    }

    @Override
    public void onClick(View v) {
        reportsWs.selectedOption = "5*2";
        reportsWs.showPinDialog(reportsWs.selectedOption);
    }
}
