/*
 * Dismisses the recharge dialog; HomeFragment attaches it to the dialog's cancel button, so no
 * send handler runs.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

class DismissRechargeListener implements View.OnClickListener {
    final HomeFragment fragment;

    final Dialog dialog;

    DismissRechargeListener(HomeFragment homeFragment, Dialog dialog) {
        this.fragment = homeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
