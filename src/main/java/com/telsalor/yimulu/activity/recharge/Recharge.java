/*
 * Runs a recharge screen that sends an amount to a phone number by dialing a USSD code. Preset
 * buttons write fixed values into amountField. SellListener checks both fields, stores "2*" in
 * pendingCommand and opens the PIN dialog. RechargePinSubmitListener then passes the command and
 * the typed PIN to dialRecharge. dialRecharge reads the phone and amount fields again at that
 * point, so changes made while the dialog was open are what gets dialed.
 */
package com.telsalor.yimulu.activity.recharge;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telsalor.yimulu.R;

public class Recharge extends AppCompatActivity {

    /**
     * Every recharge code starts with ussdPrefix and ends with ussdSuffix; the command, phone,
     * amount and PIN go between them.
     */
    private String ussdPrefix = "*922*";
    private String ussdSuffix = "*1";
    /**
     * Set by SellListener just before the PIN dialog opens.
     */
    String pendingCommand;

    private Button button5;
    private Button button10;
    private Button button15;
    private Button button25;
    private Button button50;
    private Button button100;
    private Button button200;
    private Button button500;
    private Button button1000;
    /**
     * These fields are package-private so that the amount and sell listeners can read and write
     * them.
     */
    EditText phoneField;
    EditText amountField;
    private Button sellButton;


    /**
     * Opens the PIN dialog for a recharge. Submit passes the command and the typed PIN to
     * dialRecharge, and cancel only closes the dialog.
     */
    void showRechargePinDialog(String command) {
        // Dialog box asking for the PIN
        Dialog dialog = new Dialog(Recharge.this);
        // This must be called before setContentView, or requesting the feature throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setCancelable(true);

        // Adjust the dialog attributes
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only the width and height below differ.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // References to views and resources
        EditText pinField = (EditText) dialog.findViewById(R.id.id_pin);
        View submitButton = dialog.findViewById(R.id.id_send);
        View cancelButton = dialog.findViewById(R.id.id_cancel);

        // Add onClickListeners
        submitButton.setOnClickListener(new RechargePinSubmitListener(dialog, pinField, this, command));
        cancelButton.setOnClickListener(new RechargePinDismissListener(dialog, this));

        // Show the dialog
        dialog.show();
        // Set after show() so that the size applies to the window actually on screen.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds the code from the command, the current phone and amount fields, the PIN and
     * ussdSuffix. Command "2*", phone "555", amount "10" and PIN "1234" give
     * "tel:*922*2*555*10*1234*1%23". No "*" is added after the command because "2*" already ends
     * in one.
     */
    void dialRecharge(String command, String pin) {
        Intent intent;
        // Above API 22, CALL_PHONE must be granted at run time before ACTION_CALL can start.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Only requests the permission; this tap places no call.
                ActivityCompat.requestPermissions(Recharge.this, new String[]{android.Manifest.permission.CALL_PHONE}, 101);
            } else {
                // Fields cannot be empty
                if(TextUtils.isEmpty(phoneField.getText().toString())) {
                    phoneField.setError("Phone is required!");
                }
                if(TextUtils.isEmpty(amountField.getText().toString())) {
                    amountField.setError("Amount is required!");
                } else {
                    intent = new Intent(Intent.ACTION_CALL);
                    // "#" is encoded because left raw it would start a URI fragment and drop the
                    // end of the code.
                    intent.setData(Uri.parse("tel:" + ussdPrefix + command + phoneField.getText().toString() + "*" + amountField.getText().toString() + "*" + pin + ussdSuffix + Uri.encode("#")));
                    startActivity(intent);
                }
            }
        } else {
            // On API 22 and below, the permission is granted at install, so no runtime check is
            // made here.
            intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + ussdPrefix + command + phoneField.getText().toString() + "*" + amountField.getText().toString() + "*" + pin + ussdSuffix + Uri.encode("#")));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before their listeners are attached, because each listener reads them on
        // click.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Action bar display options
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        ///// References to interactive views
        // amount buttons
        button5 = (Button) findViewById(R.id.id_5);
        button10 = (Button) findViewById(R.id.id_10);
        button15 = (Button) findViewById(R.id.id_15);
        button25 = (Button) findViewById(R.id.id_25);
        button50 = (Button) findViewById(R.id.id_50);
        button100 = (Button) findViewById(R.id.id_100);
        button200 = (Button) findViewById(R.id.id_200);
        button500 = (Button) findViewById(R.id.id_500);
        button1000 = (Button) findViewById(R.id.id_1000);
        // sell button
        sellButton = (Button) findViewById(R.id.id_sell);
        // edittext fields
        phoneField = (EditText) findViewById(R.id.id_subno);
        amountField = (EditText) findViewById(R.id.id_amount);

        // amount click listeners
        button5.setOnClickListener(new RechargeAmount5Listener(this));
        button10.setOnClickListener(new RechargeAmount10Listener(this));
        button15.setOnClickListener(new RechargeAmount15Listener(this));
        button25.setOnClickListener(new RechargeAmount25Listener(this));
        button50.setOnClickListener(new RechargeAmount50Listener(this));
        button100.setOnClickListener(new RechargeAmount100Listener(this));
        button200.setOnClickListener(new RechargeAmount200Listener(this));
        button500.setOnClickListener(new RechargeAmount500Listener(this));
        button1000.setOnClickListener(new RechargeAmount1000Listener(this));

        // sell click listener
        sellButton.setOnClickListener(new SellListener(this));
    }
}
