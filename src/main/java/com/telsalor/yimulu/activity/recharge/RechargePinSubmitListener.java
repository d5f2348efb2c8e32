package com.telsalor.yimulu.activity.recharge;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The field pin holds the command from showRechargePinDialog; dialRecharge receives it first and
 * the typed PIN second.
 */
class RechargePinSubmitListener implements View.OnClickListener {
    final Dialog dialog;
    final EditText pinField;
    final Recharge activity;
    final String pin;

    RechargePinSubmitListener(Dialog dialog, EditText pinField, Recharge activity, String pin) {
        this.dialog = dialog;
        this.pinField = pinField;
        this.activity = activity;
        this.pin = pin;
    }

    @Override
    public void onClick(View view) {
        if (pinField.getText().toString().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "PIN not entered", Toast.LENGTH_SHORT).show();
            // An empty PIN keeps the dialog open for another try.
            dialog.show();
        } else {
            String currentCode = pinField.getText().toString();
            activity.dialRecharge(pin, currentCode);
            dialog.dismiss();
        }
    }
}
