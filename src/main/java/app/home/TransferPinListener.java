package app.home;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Holds the code, subscriber and amount from the earlier dialogs; only the PIN is read on click.
 */
class TransferPinListener implements View.OnClickListener {
    final RechargeFragment recharge;

    final EditText pinInput;

    final Dialog dialog;

    final String code;

    final String subscriber;

    final String amount;

    TransferPinListener(RechargeFragment rechargeFragment, EditText editText, Dialog dialog, String str, String str2, String str3) {
        this.recharge = rechargeFragment;
        this.pinInput = editText;
        this.dialog = dialog;
        this.code = str;
        this.subscriber = str2;
        this.amount = str3;
    }

    @Override
    public void onClick(View view) {
        // An empty PIN leaves the dialog open and dials nothing.
        if (this.pinInput.getText().toString().isEmpty()) {
            Toast.makeText(this.recharge.getContext(), "PIN not entered", Toast.LENGTH_SHORT).show();
            this.dialog.show();
            return;
        }
        RechargeFragment.access$300(this.recharge, this.code, this.subscriber, this.amount, this.pinInput.getText().toString());
        this.dialog.dismiss();
    }
}
