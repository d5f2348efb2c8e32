/*
 * Reports screen that turns taps on four layouts into USSD dial requests. Each option listener
 * stores its code in selectedOption and opens a PIN dialog. The dialog's send listener checks the
 * PIN and calls back into dialUssd or dialUssdNoSuffix, which build a tel: URI from the fixed
 * prefix, the code and the PIN, then start an ACTION_CALL activity. Options 5*1 and 5*2 go through
 * showPinDialog and dial with the *1 suffix, while 5*4 and 5*5 go through showConfirmDialog and
 * dial without it. On API 23 and above, dialing first needs the CALL_PHONE runtime permission.
 */
package com.telsalor.yimulu.activity.reports;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telsalor.yimulu.R;

public class Reports extends AppCompatActivity {

    /**
     * These are the fixed parts of every dialed string. Each number starts with prefix, and only
     * dialUssd puts suffix between the PIN and the closing #.
     */
    private String prefix = "*922*", suffix = "*1";
    /**
     * Set by the option listeners just before they open a dialog. The dialogs receive the code as
     * an argument rather than reading this field.
     */
    String selectedOption;

    private LinearLayout ltLayout, sbLayout, l3tLayout, drLayout, textViewLayout;
    private TextView titleView, descView;

    //This method prompts the user for their pin before USSD code dialed

    void showPinDialog(final String code){

        // A new Dialog is built on every call, so the PIN field starts empty each time and no
        // earlier dialog is reused.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setCancelable(true);
        // Copies the window's current attributes so that only the width and height change: the
        // width fills the screen and the height wraps the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final EditText pinField = (EditText)dialog.findViewById(R.id.id_pin);

        View send = dialog.findViewById(R.id.id_send);
        // The send listener holds the code, so the dialog dials the option that opened it.
        send.setOnClickListener(new PinSendListener(this, pinField, dialog, code));

        View cancel = dialog.findViewById(R.id.id_cancel);
        cancel.setOnClickListener(new CancelPinDialogListener(this, dialog));

        dialog.show();
        // The copied and resized attributes are applied to the window only after show().
        dialog.getWindow().setAttributes(lp);
    }

    //This dials the USSD code with pin

    void dialUssd(String code, String pin){

        // LOLLIPOP_MR1 is API 22, so this branch covers API 23 and later. There CALL_PHONE is a
        // runtime permission that must be granted before ACTION_CALL can run.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // When the permission is missing, this only requests it with request code 101 and
                // does not dial. The user must press send again once it is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 101);
            }else{
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Example: code 5*1 and PIN 1234 give tel:*922*5*1*1234*1%23. Uri.encode turns #
                // into %23 so it is not read as a URI fragment.
                callIntent.setData(Uri.parse("tel:" + prefix + code + "*" + pin + suffix + Uri.encode("#")));
                startActivity(callIntent);
            }
        } else{
            // Below API 23 the permission is granted at install time, so the call starts directly.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + prefix + code + "*" + pin + suffix + Uri.encode("#")));
            startActivity(callIntent);
        }
    }

    /**
     * Uses the same layout and sizing as showPinDialog, but the send button is wired to
     * ConfirmCallListener, so the code is dialed through dialUssdNoSuffix.
     */
    void showConfirmDialog(final String code){

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final EditText pinField = (EditText)dialog.findViewById(R.id.id_pin);

        View send = dialog.findViewById(R.id.id_send);
        send.setOnClickListener(new ConfirmCallListener(this, pinField, dialog, code));

        View cancel = dialog.findViewById(R.id.id_cancel);
        cancel.setOnClickListener(new CancelDialogListener(this, dialog));

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Identical to dialUssd except that suffix is left out. For example, code 5*4 and PIN 1234
     * give tel:*922*5*4*1234%23. The permission handling is the same.
     */
    final void dialUssdNoSuffix(String code, String pin){

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 101);
            }else{
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + prefix + code + "*" + pin + Uri.encode("#")));
                startActivity(callIntent);
            }
        } else{
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + prefix + code + "*" + pin + Uri.encode("#")));
            startActivity(callIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar installed just above, and the three calls hide
        // its home and up affordances.
        ActionBar act = getSupportActionBar();
        act.setDisplayShowHomeEnabled(false);
        act.setDisplayHomeAsUpEnabled(false);
        act.setHomeButtonEnabled(false);


        ltLayout = (LinearLayout) findViewById(R.id.id_lt);
        sbLayout = (LinearLayout)findViewById(R.id.id_sb);
        l3tLayout = (LinearLayout)findViewById(R.id.id_l3t);
        drLayout = (LinearLayout)findViewById(R.id.id_dr);
        textViewLayout = (LinearLayout)findViewById(R.id.id_text_view);
        titleView = (TextView)findViewById(R.id.id_title);
        descView = (TextView)findViewById(R.id.id_desc);

        // Each tap sets an option. lt is 5*1 and sb is 5*2, which use the PIN dialog with suffix
        // *1. l3t is 5*4 and dr is 5*5, which use the confirm dialog with no suffix.
        ltLayout.setOnClickListener(new Option51Listener(this));
        sbLayout.setOnClickListener(new Option52Listener(this));
        l3tLayout.setOnClickListener(new Option54Listener(this));
        drLayout.setOnClickListener(new Option55Listener(this));

    }

}
