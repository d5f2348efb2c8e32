/*
 * Validates the subscriber and amount fields of a dialog. When both are filled, it hands them with
 * the fragment's service code to RechargeFragment.showTransferPinDialogFor and then dismisses the
 * dialog. On an empty field it shows a toast and calls show() so the dialog stays up for
 * correction.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AmountSubmitListener implements View.OnClickListener {
    final RechargeFragment recharge;

    final EditText subscriberInput;

    final EditText amountInput;

    final Dialog dialog;

    AmountSubmitListener(RechargeFragment rechargeFragment, EditText subscriberInput, EditText amountInput, Dialog dialog) {
        this.recharge = rechargeFragment;
        this.subscriberInput = subscriberInput;
        this.amountInput = amountInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Subscriber is checked before amount, so with both empty only the subscriber toast
        // appears; only emptiness is tested, not format.
        if (this.subscriberInput.getText().toString().isEmpty()) {
            Toast.makeText(this.recharge.getContext(), "Invalid Subscriber number", Toast.LENGTH_SHORT).show();
            this.dialog.show();
        } else if (this.amountInput.getText().toString().isEmpty()) {
            Toast.makeText(this.recharge.getContext(), "Amount not entered", Toast.LENGTH_SHORT).show();
            this.dialog.show();
        } else {
            // The pin dialog is requested before this dialog is dismissed; both strings are passed
            // exactly as typed, e.g. "0911" and "50".
            RechargeFragment.showTransferPinDialogFor(this.recharge, this.recharge.serviceCode, this.subscriberInput.getText().toString(), this.amountInput.getText().toString());
            this.dialog.dismiss();
        }
    }
}
