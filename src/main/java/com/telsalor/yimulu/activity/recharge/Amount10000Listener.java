/*
 * Click handler that sets the given Transfer's amountField text to the preset value 10000 on each
 * tap.
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class Amount10000Listener implements View.OnClickListener {

    final Transfer transfer;

    Amount10000Listener(Transfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {
        transfer.amountField.setText("10000");
    }
}
