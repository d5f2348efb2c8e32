/*
 * Preset button handler on the recharge screen that replaces whatever is in amountField with
 * "1000".
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class RechargeAmount1000Listener implements View.OnClickListener {
    final Recharge activity;

    RechargeAmount1000Listener(Recharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amountField.setText("1000");
    }
}
