/*
 * Handles the change-PIN button of OptionsWs. It puts "6*1" in the activity's pendingCommand and
 * opens the PIN dialog only when both the new and confirm PIN fields hold text.
 */
package com.telsalor.yimulu.activity.options;

import android.view.View;
import android.widget.Toast;

class ChangePinListener implements View.OnClickListener {
    final OptionsWs activity;

    ChangePinListener(OptionsWs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This is set before the check, so pendingCommand changes even when the toast is shown and
        // no dialog opens.
        activity.pendingCommand = "6*1";
        // Validate the input fields
        if (activity.newPinField.getText().toString().isEmpty() || activity.confirmPinField.getText().toString().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "Invalid Pin input", Toast.LENGTH_SHORT).show();
        } else {
            activity.showChangePinDialog(activity.pendingCommand);
        }
    }
}
