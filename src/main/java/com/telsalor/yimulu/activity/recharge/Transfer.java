/*
 * Runs a transfer screen that sends an amount to an agent number through a USSD call. Preset
 * buttons fill amountField. TransferSellListener checks both fields, sets pendingCommand to "1*"
 * and opens the PIN dialog with the agent and amount read at that moment.
 * TransferPinSubmitListener carries all three values plus the typed PIN to dialTransfer. Unlike
 * the recharge screen, this dial uses those captured copies rather than the current fields.
 */
package com.telsalor.yimulu.activity.recharge;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telsalor.yimulu.R;

public class Transfer extends AppCompatActivity {

    /**
     * Every transfer code starts with ussdPrefix and ends with ussdSuffix; the command, agent,
     * amount and PIN go between them.
     */
    private String ussdPrefix = "*922*";
    private String ussdSuffix = "*1";
    /**
     * Set by TransferSellListener just before the PIN dialog opens.
     */
    String pendingCommand;

    private Button button500;
    private Button button1000;
    private Button button1500;
    private Button button2000;
    private Button button2500;
    private Button button3000;
    private Button button3500;
    private Button button5000;
    private Button button10000;
    /**
     * These fields are package-private so that the amount and sell listeners can read and write
     * them.
     */
    EditText agentField;
    EditText amountField;
    private Button sellButton;


    /**
     * command, agent number and amount are all captured when sell is tapped.
     */
    void showTransferPinDialog(String command, String agent, String amount) {
        // Dialog box asking for the PIN
        Dialog dialog = new Dialog(Transfer.this);
        // This must precede setContentView, or requesting the feature throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pin);
        // The back key also closes the dialog without dialing.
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
        submitButton.setOnClickListener(new TransferPinSubmitListener(this, pinField, dialog, command, agent, amount));
        // Cancel only closes the dialog; the captured agent and amount are dropped with it.
        cancelButton.setOnClickListener(new TransferPinDismissListener(this, dialog));

        // Show the dialog
        dialog.show();
        // Set after show() so that the size applies to the window on screen.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Uses the values captured when the dialog opened, so later edits to the fields are not sent.
     * Command "1*", agent 777, amount 500 and pin 1234 give "*922*1*777*500*1234*1" followed by
     * "%23", the encoded "#".
     */
    void dialTransfer(String command, String agent, String amount, String pin) {
        Intent intent;
        // Above API 22, CALL_PHONE must be granted at run time before ACTION_CALL can start.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Only requests the permission; this tap places no call.
                ActivityCompat.requestPermissions(Transfer.this, new String[]{android.Manifest.permission.CALL_PHONE}, 101);
            } else {
                intent = new Intent(Intent.ACTION_CALL);
                // No "*" is inserted between the command and the agent, because the command
                // supplies it. A command without a trailing "*" would run straight into the agent
                // number.
                intent.setData(Uri.parse("tel:" + ussdPrefix + command + agent + "*" + amount + "*" + pin + ussdSuffix + Uri.encode("#")));
                startActivity(intent);
            }
        } else {
            intent = new Intent(Intent.ACTION_CALL);
            // On API 22 and below, the permission is granted at install, so the call starts
            // directly.
            intent.setData(Uri.parse("tel:" + ussdPrefix + command + agent + "*" + amount + "*" + pin + ussdSuffix + Uri.encode("#")));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before listeners are attached, because each listener reads them on
        // click.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Action bar display options
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        ///// References to interactive views
        // amount buttons
        button500 = (Button) findViewById(R.id.id_500);
        button1000 = (Button) findViewById(R.id.id_1000);
        button1500 = (Button) findViewById(R.id.id_1500);
        button2000 = (Button) findViewById(R.id.id_2000);
        button2500 = (Button) findViewById(R.id.id_2500);
        button3000 = (Button) findViewById(R.id.id_3000);
        button3500 = (Button) findViewById(R.id.id_3500);
        button5000 = (Button) findViewById(R.id.id_5000);
        button10000 = (Button) findViewById(R.id.id_10000);
        // sell button
        sellButton = (Button) findViewById(R.id.id_sell);
        // edittext fields
        agentField = (EditText) findViewById(R.id.id_agno);
        amountField = (EditText) findViewById(R.id.id_amount);

        // Amount click listeners
        button500.setOnClickListener(new TransferAmount500Listener(this));
        button1000.setOnClickListener(new TransferAmount1000Listener(this));
        button1500.setOnClickListener(new Amount1500Listener(this));
        button2000.setOnClickListener(new Amount2000Listener(this));
        button2500.setOnClickListener(new Amount2500Listener(this));
        button3000.setOnClickListener(new Amount3000Listener(this));
        button3500.setOnClickListener(new Amount3500Listener(this));
        button5000.setOnClickListener(new Amount5000Listener(this));
        button10000.setOnClickListener(new Amount10000Listener(this));
        // Sell Listener
        sellButton.setOnClickListener(new TransferSellListener(this));
    }
}
