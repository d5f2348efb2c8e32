/*
 * Handles the recharge dialog's submit button. An empty PIN shows a toast and keeps the dialog up.
 * Otherwise the stored command and the typed PIN go to Recharge.dialRecharge and the dialog
 * closes.
 */
package com.telsalor.yimulu.activity.recharge;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * command is the one from showRechargePinDialog; dialRecharge receives it first and
 * the typed PIN second.
 */
class RechargePinSubmitListener implements View.OnClickListener {
    final Dialog dialog;
    final EditText pinField;
    final Recharge activity;
    final String command;

    RechargePinSubmitListener(Dialog dialog, EditText pinField, Recharge activity, String command) {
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
            activity.dialRecharge(command, pin);
            // The dialog closes after dialRecharge returns, even when that call only set a field
            // error or requested the permission.
            dialog.dismiss();
        }
    }
}
