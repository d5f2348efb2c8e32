/*
 * Preset handler on the recharge screen that replaces whatever is in amountField with "25".
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class RechargeAmount25Listener implements View.OnClickListener {
    final Recharge activity;

    RechargeAmount25Listener(Recharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amountField.setText("25");
    }
}
