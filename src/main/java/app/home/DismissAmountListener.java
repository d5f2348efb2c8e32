/*
 * Click handler that only dismisses the dialog given at construction; it reads no input and starts
 * no further step.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

class DismissAmountListener implements View.OnClickListener {
    final RechargeFragment recharge;

    final Dialog dialog;

    DismissAmountListener(RechargeFragment rechargeFragment, Dialog dialog) {
        this.recharge = rechargeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
