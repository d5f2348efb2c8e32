/*
 * Preset handler on the recharge screen that replaces whatever is in amountField with "15".
 */
package com.telsalor.yimulu.activity.recharge;

import android.view.View;

class RechargeAmount15Listener implements View.OnClickListener {
    final Recharge activity;

    RechargeAmount15Listener(Recharge activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amountField.setText("15");
    }
}
