/*
 * Handles the change-PIN dialog's submit button. An empty PIN shows a toast and keeps the dialog
 * up. Otherwise the stored command and the typed PIN go to OptionsWs.dialChangePin and the dialog
 * closes.
 */
package com.telsalor.yimulu.activity.options;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * command is the one given by showChangePinDialog; dialChangePin gets it first and
 * the typed PIN second.
 */
class PinSubmitListener implements View.OnClickListener {
    final Dialog dialog;
    final EditText pinField;
    final OptionsWs activity;
    final String command;

    PinSubmitListener(Dialog dialog, EditText pinField, OptionsWs activity, String command) {
        this.dialog = dialog;
        this.pinField = pinField;
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void onClick(View view) {
        if (pinField.getText().toString().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "PIN not entered", Toast.LENGTH_SHORT).show();
            // Keeps the dialog on screen so the PIN can still be typed.
            dialog.show();
        } else {
            String pin = pinField.getText().toString();
            activity.dialChangePin(command, pin);
            // The dialog closes after dialChangePin returns, whether that call dialed, showed a
            // toast or only asked for permission.
            dialog.dismiss();
        }
    }
}
