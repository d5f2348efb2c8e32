/*
 * Preset handler on the recharge screen that replaces whatever is in amountField with "10".
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class RechargeAmount10Listener implements View.OnClickListener {
    final Recharge activity;

    RechargeAmount10Listener(Recharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amountField.setText("10");
    }
}
