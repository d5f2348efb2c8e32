/*
 * Click handler that sets the given Transfer's amountField text to the preset value 1500 on each
 * tap.
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class Amount1500Listener implements View.OnClickListener {

    final Transfer transfer;

    Amount1500Listener(Transfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(View v) {
        transfer.amountField.setText("1500");
    }
}
