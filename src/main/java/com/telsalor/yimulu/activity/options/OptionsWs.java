/*
 * Runs an options screen where every action ends in a phone call to a USSD code. A button listener
 * puts a command in pendingCommand and opens a PIN dialog through showChangePinDialog or
 * showSetPinDialog. That dialog's submit listener then passes the command and the typed PIN to
 * dialChangePin or dialSetPin. Each dial method joins ussdPrefix, the command, the PIN and, for a
 * change, both new-PIN fields, then starts an ACTION_CALL intent. onCreate attaches listeners only
 * after binding the views, because the listeners and dialChangePin read newPinField and
 * confirmPinField directly.
 */
package com.telsalor.yimulu.activity.options;

import static android.Manifest.permission.CALL_PHONE;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telsalor.yimulu.R;

public class OptionsWs extends AppCompatActivity {
    /**
     * This leading part of every code dialed from this screen is followed by the command and the
     * PIN.
     */
    private String ussdPrefix = "*922*";
    private String ussdSuffix = "*1";
    /**
     * A button listener sets this just before a dialog opens. Each dialog listener keeps its own
     * copy of the command, so the value dialed is the one passed in when the dialog opened.
     */
    String pendingCommand;
    /**
     * Holds the last "new*confirm" pair built by dialChangePin, for example "5678*5678".
     */
    private String pinCode;

    /**
     * These fields are package-private so that ChangePinListener can validate them and
     * dialChangePin can read them when it builds the call.
     */
    EditText newPinField;
    EditText confirmPinField;
    private Button changeButton;
    private Button setEnButton;
    private Button setAmButton;

    /**
     * Opens the shared PIN dialog layout for the change-PIN flow. Submit hands the command and the
     * typed PIN to dialChangePin through PinSubmitListener, and cancel only closes the dialog.
     */
    void showChangePinDialog(String command) {
        // Dialog box asking for the PIN
        Dialog dialog = new Dialog(OptionsWs.this);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pin);
        // The back key also closes the dialog without dialing.
        dialog.setCancelable(true);

        // Adjust the dialog attributes
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that only the width and height change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // References to views and resources
        EditText pinField = (EditText) dialog.findViewById(R.id.id_pin);
        View submitButton = dialog.findViewById(R.id.id_send);
        View cancelButton = dialog.findViewById(R.id.id_cancel);

        // Add onClickListeners
        submitButton.setOnClickListener(new PinSubmitListener(dialog, pinField, this, command));
        cancelButton.setOnClickListener(new PinDismissListener(dialog, this));

        // Show the dialog
        dialog.show();
        // Applied after show() so that the full width and content height are set on the window
        // being shown.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Reads both PIN fields at submit time, so edits made while the dialog was open are sent. With
     * command "6*1", PIN "1234" and both fields "5678", the URI is
     * "tel:*922*6*1*1234*5678*5678%23".
     */
    void dialChangePin(String command, String pin) {
        String pin1Code = newPinField.getText().toString();
        String pin2Code = confirmPinField.getText().toString();

        // Reject when both PIN fields are empty
        if (pin1Code.isEmpty() && pin2Code.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Invalid PIN entered", Toast.LENGTH_SHORT).show();
        } else {
            pinCode = pin1Code + "*" + pin2Code;

            Intent intent;
            // API levels above 22 need CALL_PHONE granted at run time. Older levels grant it at
            // install, so they dial straight away.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (ContextCompat.checkSelfPermission(OptionsWs.this, CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // This only asks for the permission; this tap places no call.
                    ActivityCompat.requestPermissions(OptionsWs.this, new String[]{CALL_PHONE}, 101);
                } else {
                    intent = new Intent(Intent.ACTION_CALL);
                    // "#" is encoded because a raw "#" in a URI starts a fragment and would cut
                    // the end off the code.
                    intent.setData(Uri.parse("tel:" + ussdPrefix + command + "*" + pin + "*" + pinCode + Uri.encode("#")));
                    startActivity(intent);
                }
            } else {
                intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + ussdPrefix + command + "*" + pin + "*" + pinCode + Uri.encode("#")));
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the same dialog as showChangePinDialog, but submit goes through SetPinSubmitListener
     * to dialSetPin.
     */
    void showSetPinDialog(String command) {
        // Dialog box asking for the PIN
        Dialog dialog = new Dialog(OptionsWs.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setCancelable(true);

        // Adjust the dialog attributes
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // References to views and resources
        EditText pinField = (EditText) dialog.findViewById(R.id.id_pin);
        View submitButton = dialog.findViewById(R.id.id_send);
        View cancelButton = dialog.findViewById(R.id.id_cancel);

        // Add onClickListeners
        submitButton.setOnClickListener(new SetPinSubmitListener(dialog, pinField, this, command));
        cancelButton.setOnClickListener(new SetPinDismissListener(dialog, this));

        // Show the dialog
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Dials only ussdPrefix, the command and the typed PIN; the new-PIN fields are not read.
     * Command "6*2*1" with PIN "1234" gives "tel:*922*6*2*1*1234%23".
     */
    final void dialSetPin(String command, String pin) {
        Intent intent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(OptionsWs.this, CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Only requests the permission; nothing is dialed on this tap.
                ActivityCompat.requestPermissions(OptionsWs.this, new String[]{CALL_PHONE}, 101);
            } else {
                intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + ussdPrefix + command + "*" + pin + Uri.encode("#")));
                startActivity(intent);
            }
        } else {
            // On API 22 and below, CALL_PHONE is granted at install, so no runtime check is made.
            intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + ussdPrefix + command + "*" + pin + Uri.encode("#")));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before listeners are attached, because each listener reads the
        // activity's fields when clicked.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_ws);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Action bar display options
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // References to interactive views
        newPinField = (EditText) findViewById(R.id.id_new_pin);
        confirmPinField = (EditText) findViewById(R.id.id_confirm_pin);
        changeButton = (Button) findViewById(R.id.id_change);
        setEnButton = (Button) findViewById(R.id.id_set_en);
        setAmButton = (Button) findViewById(R.id.id_set_am);

        // click listeners
        changeButton.setOnClickListener(new ChangePinListener(this));
        setEnButton.setOnClickListener(new SetEnglishListener(this));
        setAmButton.setOnClickListener(new SetAmharicListener(this));
    }
}
