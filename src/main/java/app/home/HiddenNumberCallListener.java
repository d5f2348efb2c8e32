/*
 * Places an ACTION_CALL for a USSD string built from the hidden-number field of the recharge
 * dialog that HomeFragment opens. Empty input shows a toast and keeps the dialog up. Otherwise, on
 * API levels above LOLLIPOP_MR1, the CALL_PHONE runtime permission is checked first and requested,
 * with request code 101, if it is missing.
 */
package app.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

class HiddenNumberCallListener implements View.OnClickListener {
    final HomeFragment fragment;

    final EditText hiddenNumberInput;

    final Dialog dialog;

    HiddenNumberCallListener(HomeFragment homeFragment, EditText hiddenNumberInput, Dialog dialog) {
        this.fragment = homeFragment;
        this.hiddenNumberInput = hiddenNumberInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only emptiness is tested; any non-empty text, including non-digits, goes into the call
        // string unchanged.
        if (!this.hiddenNumberInput.getText().toString().isEmpty()) {
            Intent intent;
            // Dials the USSD code *805*<hidden number>#
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

                FragmentActivity activity = this.fragment.requireActivity();
                Objects.requireNonNull(activity);
                if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    this.fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 101);
                    // This tap ends without dialing and without dismissing the dialog.
                    return;
                }
                intent = new Intent(Intent.ACTION_CALL);
                // The '#' is percent-encoded because a raw '#' would start a URI fragment; input
                // 1234 gives tel:*805*1234%23.
                intent.setData(Uri.parse("tel:" + "*" + "805" + "*" + this.hiddenNumberInput.getText().toString() + Uri.encode("#")));
                this.fragment.startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + "*" + "805" + "*" + this.hiddenNumberInput.getText().toString() + Uri.encode("#")));
                this.fragment.startActivity(intent);
            }
            // Reached on both version branches after startActivity, so the dialog closes only once
            // a call has been started.
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(this.fragment.getContext(), "Hidden number not entered", Toast.LENGTH_SHORT).show();
        this.dialog.show();
    }
}
