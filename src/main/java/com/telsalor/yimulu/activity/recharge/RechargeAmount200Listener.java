/*
 * Preset button handler on the recharge screen that replaces whatever is in amountField with
 * "200".
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class RechargeAmount200Listener implements View.OnClickListener {
    final Recharge activity;

    RechargeAmount200Listener(Recharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amountField.setText("200");
    }
}
