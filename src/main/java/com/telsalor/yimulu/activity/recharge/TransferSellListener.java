/*
 * Sell button of the transfer screen. When both agent and amount are filled, it sets
 * pendingCommand to "1*" and opens the PIN dialog with copies of both field values.
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;
import android.widget.Toast;

class TransferSellListener implements View.OnClickListener {
    final Transfer activity;

    TransferSellListener(Transfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Validate edit text inputs
        if (activity.agentField.getText().toString().isEmpty() || activity.amountField.getText().toString().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "Invalid input", Toast.LENGTH_SHORT).show();
        } else {
            activity.pendingCommand = "1*";
            // Reading the fields here fixes the values that will be dialed, so edits made after
            // the dialog opens do not reach the call.
            activity.showTransferPinDialog(activity.pendingCommand, activity.agentField.getText().toString(), activity.amountField.getText().toString());
        }
    }
}
