/*
 * Final step of a PIN-confirmed request. It holds the service code and subscriber gathered earlier
 * and, once the PIN field is non-empty, passes all three to RechargeFragment.dialUssdFor and
 * dismisses the dialog. An empty PIN shows a toast and keeps the dialog up.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PinSubmitListener implements View.OnClickListener {
    final RechargeFragment recharge;

    final EditText pinInput;

    final Dialog dialog;

    final String code;

    final String subscriber;

    PinSubmitListener(RechargeFragment rechargeFragment, EditText pinInput, Dialog dialog, String code, String subscriber) {
        this.recharge = rechargeFragment;
        this.pinInput = pinInput;
        this.dialog = dialog;
        this.code = code;
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        if (this.pinInput.getText().toString().isEmpty()) {
            Toast.makeText(this.recharge.getContext(), "PIN not entered", Toast.LENGTH_SHORT).show();
            this.dialog.show();
            return;
        }
        // The PIN is read at click time, while code and subscriber were fixed at construction.
        RechargeFragment.dialUssdFor(this.recharge, this.code, this.subscriber, this.pinInput.getText().toString());
        this.dialog.dismiss();
    }
}
