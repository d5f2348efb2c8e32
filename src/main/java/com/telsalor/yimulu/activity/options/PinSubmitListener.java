package com.telsalor.yimulu.activity.options;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The field pin holds the command given by showChangePinDialog; dialChangePin gets it first and
 * the typed PIN second.
 */
class PinSubmitListener implements View.OnClickListener {
    final Dialog dialog;
    final EditText pinField;
    final OptionsWs activity;
    final String pin;

    PinSubmitListener(Dialog dialog, EditText pinField, OptionsWs activity, String pin) {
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
            activity.dialChangePin(pin, currentCode);
            dialog.dismiss();
        }
    }
}
