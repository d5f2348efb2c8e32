/*
 * Send-button handler for the dialog from ReportsWs.showPinDialog. An empty PIN shows a toast and
 * shows the dialog again. Otherwise the code and PIN go to ReportsWs.dialUssd, which appends *1
 * before the #. For example, code 5*2 and PIN 1234 give *922*5*2*1234*1#.
 */
package com.telsalor.yimulu.activity.reports;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PinSendWsListener implements View.OnClickListener {

    final ReportsWs reportsWs;
    final EditText pinField;
    final Dialog dialog;
    final String code;

    PinSendWsListener(ReportsWs reportsWs, EditText pinField, Dialog dialog, String code) {
        this.reportsWs = reportsWs;
        this.pinField = pinField;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {

        if(pinField.getText().toString().isEmpty()){

            Toast.makeText(reportsWs.getApplicationContext(), "PIN not entered", Toast.LENGTH_SHORT).show();
            dialog.show();
        } else {

            String pin = pinField.getText().toString();
            reportsWs.dialUssd(code, pin);
            dialog.dismiss();
        }

    }
}
