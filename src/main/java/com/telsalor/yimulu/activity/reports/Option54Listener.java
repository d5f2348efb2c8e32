/*
 * Stores option code 5*4 in Reports.selectedOption and opens the confirm dialog, whose send
 * handler dials it without the *1 suffix.
 */
package com.telsalor.yimulu.activity.reports;

import android.view.View;

class Option54Listener implements View.OnClickListener {

    final Reports reports;

    Option54Listener(Reports reports) {
        this.reports = reports;
    }

    @Override
    public void onClick(View v) {
        reports.selectedOption = "5*4";
        reports.showConfirmDialog(reports.selectedOption);
    }
}
