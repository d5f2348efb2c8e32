/*
 * Preset button handler on the recharge screen that replaces whatever is in amountField with
 * "100".
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class RechargeAmount100Listener implements View.OnClickListener {
    final Recharge activity;

    RechargeAmount100Listener(Recharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amountField.setText("100");
    }
}
