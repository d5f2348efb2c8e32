/*
 * Only dismisses the dialog it was constructed with; no field is validated and no call or USSD
 * request is made.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

class DismissTransferListener implements View.OnClickListener {
    final RechargeFragment recharge;

    final Dialog dialog;

    DismissTransferListener(RechargeFragment rechargeFragment, Dialog dialog) {
        this.recharge = rechargeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
