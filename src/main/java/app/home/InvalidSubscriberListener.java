/*
 * Validates the subscriber field. If it is non-empty, the field and the fragment's service code go
 * to RechargeFragment.showPinDialogFor before this dialog is dismissed. An empty field shows an
 * Invalid Subscriber number toast and calls show() so the dialog stays up.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class InvalidSubscriberListener implements View.OnClickListener {
    final RechargeFragment recharge;

    final EditText subscriberInput;

    final Dialog dialog;

    InvalidSubscriberListener(RechargeFragment rechargeFragment, EditText subscriberInput, Dialog dialog) {
        this.recharge = rechargeFragment;
        this.subscriberInput = subscriberInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!this.subscriberInput.getText().toString().isEmpty()) {
            RechargeFragment.showPinDialogFor(this.recharge, this.recharge.serviceCode, this.subscriberInput.getText().toString());
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(this.recharge.getContext(), "Invalid Subscriber number", Toast.LENGTH_SHORT).show();
        this.dialog.show();
    }
}
