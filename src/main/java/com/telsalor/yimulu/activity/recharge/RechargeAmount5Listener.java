/*
 * Preset handler on the recharge screen that replaces whatever is in amountField with "5".
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class RechargeAmount5Listener implements View.OnClickListener {
    final Recharge activity;

    RechargeAmount5Listener(Recharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amountField.setText("5");
    }
}
