/*
 * Preset button handler on the transfer screen that replaces whatever is in amountField with
 * "500".
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class TransferAmount500Listener implements View.OnClickListener {
    final Transfer activity;

    TransferAmount500Listener(Transfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amountField.setText("500");
    }
}
