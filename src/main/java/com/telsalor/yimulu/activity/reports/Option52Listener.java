/*
 * Stores option code 5*2 in Reports.selectedOption and opens the PIN dialog with it, so dialUssd
 * later dials that code plus *1.
 */
package com.telsalor.yimulu.activity.reports;

import android.view.View;

class Option52Listener implements View.OnClickListener {

    final Reports reports;

    Option52Listener(Reports reports) {
        this.reports = reports;
    }

    @Override
    public void onClick(View v) {
        reports.selectedOption = "5*2";
        reports.showPinDialog(reports.selectedOption);
    }
}
