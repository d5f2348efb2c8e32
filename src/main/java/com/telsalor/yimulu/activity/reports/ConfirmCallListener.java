/*
 * Send-button handler for the dialog from Reports.showConfirmDialog. An empty PIN shows a toast
 * and shows the dialog again. Otherwise the PIN and the stored code go to
 * Reports.dialUssdNoSuffix, which dials *922*code*PIN# without the trailing *1, and the dialog is
 * dismissed.
 */
package com.telsalor.yimulu.activity.reports;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ConfirmCallListener implements View.OnClickListener {

    final Reports reports;
    final EditText pinField;
    final Dialog dialog;
    final String code;

    ConfirmCallListener(Reports reports, EditText pinField, Dialog dialog, String code) {
        this.reports = reports;
        this.pinField = pinField;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {

        if(pinField.getText().toString().isEmpty()){

            Toast.makeText(reports.getApplicationContext(), "PIN not entered", Toast.LENGTH_SHORT).show();
            dialog.show();
        } else {

            String pin = pinField.getText().toString();
            reports.dialUssdNoSuffix(code, pin);
            dialog.dismiss();
        }
    }
}
