/*
 * Preset button handler on the recharge screen that replaces whatever is in amountField with
 * "500".
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class RechargeAmount500Listener implements View.OnClickListener {
    final Recharge activity;

    RechargeAmount500Listener(Recharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amountField.setText("500");
    }
}
