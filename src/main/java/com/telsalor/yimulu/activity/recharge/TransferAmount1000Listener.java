/*
 * Preset button handler on the transfer screen that replaces whatever is in amountField with
 * "1000".
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class TransferAmount1000Listener implements View.OnClickListener {
    final Transfer activity;

    TransferAmount1000Listener(Transfer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amountField.setText("1000");
    }
}
