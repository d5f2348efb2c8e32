/*
 * Sell button of the recharge screen. It refuses an empty phone or amount with a toast; otherwise
 * it sets pendingCommand to "2*" and opens the PIN dialog.
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;
import android.widget.Toast;

class SellListener implements View.OnClickListener {
    final Recharge activity;

    SellListener(Recharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Validate edit text inputs
        if (activity.phoneField.getText().toString().isEmpty() || activity.amountField.getText().toString().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "Invalid input", Toast.LENGTH_SHORT).show();
        } else {
            // The trailing "*" is needed because dialRecharge appends the phone number directly
            // after the command.
            activity.pendingCommand = "2*";
            activity.showRechargePinDialog(activity.pendingCommand);
        }
    }
}
