/*
 * Final step of the amount transfer flow. It holds the service code, subscriber and amount from
 * the previous dialog and, once a PIN is entered, passes all four to
 * RechargeFragment.dialUssdWithSuffixFor and dismisses the dialog. An empty PIN shows a toast and
 * keeps the dialog up for another try.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class TransferPinListener implements View.OnClickListener {
    final RechargeFragment recharge;

    final EditText pinInput;

    final Dialog dialog;

    final String code;

    final String subscriber;

    final String amount;

    TransferPinListener(RechargeFragment rechargeFragment, EditText pinInput, Dialog dialog, String code, String subscriber, String amount) {
        this.recharge = rechargeFragment;
        this.pinInput = pinInput;
        this.dialog = dialog;
        this.code = code;
        this.subscriber = subscriber;
        this.amount = amount;
    }

    @Override
    public void onClick(View view) {
        // Only emptiness is checked; the PIN text is passed on unchanged.
        if (this.pinInput.getText().toString().isEmpty()) {
            Toast.makeText(this.recharge.getContext(), "PIN not entered", Toast.LENGTH_SHORT).show();
            this.dialog.show();
            return;
        }
        RechargeFragment.dialUssdWithSuffixFor(this.recharge, this.code, this.subscriber, this.amount, this.pinInput.getText().toString());
        this.dialog.dismiss();
    }
}
