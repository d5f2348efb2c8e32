/*
 * Send-button handler for the dialog from Reports.showPinDialog. An empty PIN shows a toast and
 * shows the dialog again. Otherwise the code and PIN go to Reports.dialUssd, which appends *1
 * before the #. For example, code 5*1 and PIN 1234 give *922*5*1*1234*1#.
 */
package com.telsalor.yimulu.activity.reports;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PinSendListener implements View.OnClickListener {

    final Reports reports;
    final EditText pinField;
    final Dialog dialog;
    final String code;

    PinSendListener(Reports reports, EditText pinField, Dialog dialog, String code) {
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
            reports.dialUssd(code, pin);
            dialog.dismiss();
        }
    }
}
