package app.home;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Carries the code and subscriber from the earlier step, so the PIN is the only new input read
 * here.
 */
class PinSubmitListener implements View.OnClickListener {
    final RechargeFragment recharge;

    final EditText pinInput;

    final Dialog dialog;

    final String code;

    final String subscriber;

    PinSubmitListener(RechargeFragment rechargeFragment, EditText editText, Dialog dialog, String str, String str2) {
        this.recharge = rechargeFragment;
        this.pinInput = editText;
        this.dialog = dialog;
        this.code = str;
        this.subscriber = str2;
    }

    @Override
    public void onClick(View view) {
        // An empty PIN keeps the dialog open; dialing happens only with a non-empty PIN.
        if (this.pinInput.getText().toString().isEmpty()) {
            Toast.makeText(this.recharge.getContext(), "PIN not entered", Toast.LENGTH_SHORT).show();
            this.dialog.show();
            return;
        }
        RechargeFragment.access$200(this.recharge, this.code, this.subscriber, this.pinInput.getText().toString());
        this.dialog.dismiss();
    }
}
