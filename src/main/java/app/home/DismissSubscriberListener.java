/*
 * Click handler that just closes its dialog, leaving any text entered there unread and no later
 * step started.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

class DismissSubscriberListener implements View.OnClickListener {
    final RechargeFragment recharge;

    final Dialog dialog;

    DismissSubscriberListener(RechargeFragment rechargeFragment, Dialog dialog) {
        this.recharge = rechargeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
