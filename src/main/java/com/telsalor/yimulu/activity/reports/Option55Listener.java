/*
 * Stores option code 5*5 in Reports.selectedOption and opens the confirm dialog, whose send
 * handler dials it without the *1 suffix.
 */
package com.telsalor.yimulu.activity.reports;

import android.view.View;

class Option55Listener implements View.OnClickListener {

    final Reports reports;

    Option55Listener(Reports reports) {
        this.reports = reports;
    }

    @Override
    public void onClick(View v) {
        reports.selectedOption = "5*5";
        reports.showConfirmDialog(reports.selectedOption);
    }
}
