/*
 * Click handler that only closes the dialog passed at construction; nothing typed into that dialog
 * is read.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

class DismissPinListener implements View.OnClickListener {
    final RechargeFragment recharge;

    final Dialog dialog;

    DismissPinListener(RechargeFragment rechargeFragment, Dialog dialog) {
        this.recharge = rechargeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
