/*
 * Handles the transfer dialog's submit button. It holds the command, agent and amount captured
 * when the dialog opened. Once a PIN is typed, it passes all four to Transfer.dialTransfer and
 * then closes the dialog.
 */
package com.telsalor.yimulu.activity.recharge;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class TransferPinSubmitListener implements View.OnClickListener {
    final Dialog dialog;
    final EditText pinField;
    final Transfer activity;
    final String command;
    final String agent;
    final String amount;

    /**
     * The argument order differs from the other submit listeners: the activity comes first, then
     * the PIN field, the dialog and the three captured values.
     */
    TransferPinSubmitListener(Transfer activity, EditText pinField, Dialog dialog, String command, String agent, String amount) {
        this.activity = activity;
        this.pinField = pinField;
        this.dialog = dialog;
        this.command = command;
        this.agent = agent;
        this.amount = amount;
    }

    @Override
    public void onClick(View view) {
        if (pinField.getText().toString().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "PIN not entered", Toast.LENGTH_SHORT).show();
            // Keeps the dialog on screen so the PIN can still be typed.
            dialog.show();
        } else {
            String pin = pinField.getText().toString();
            activity.dialTransfer(command, agent, amount, pin);
            // The dialog closes after dialTransfer returns, even when that call only requested the
            // permission.
            dialog.dismiss();
        }
    }
}
