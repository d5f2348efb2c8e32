/*
 * Second reports screen, with four cards that dial USSD codes under the same *922* prefix as
 * Reports. Options 5*1 and 5*2 open showPinDialog and dial with the *1 suffix. Option 5*3 opens
 * showAgentDialog, which also asks for an agent number and dials *922*5*3*agent*PIN#. Option 5*5
 * opens showTransferDialog, which dials without the suffix. Every dial path checks the CALL_PHONE
 * runtime permission on API 23 and above, and requests it instead of dialing when it is missing.
 * Each dialog is built fresh on every tap, and its send listener carries the option code.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telsalor.yimulu.R;

public class ReportsWs extends AppCompatActivity {

    /**
     * Only dialUssd appends suffix. dialUssdNoSuffix and dialUssdWithAgent end the string with the
     * PIN followed by #.
     */
    private String prefix = "*922*", suffix = "*1";
    /**
     * Written by the Ws option listeners just before they open a dialog. The dialogs take the code
     * as a parameter rather than reading this field.
     */
    String selectedOption;

    private CardView ltCard, sbCard, abCard, drCard;


    /**
     * Uses the dialog_agent_balance layout, which must contain id_pin, id_agno, id_send and
     * id_cancel. If a view is missing, findViewById returns null, and the setOnClickListener calls
     * below then fail.
     */
    void showAgentDialog(final String code){

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_agent_balance);
        dialog.setCancelable(true);
        // Copies the window's attributes so that only the width (fill screen) and height (wrap
        // content) change. They are applied after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final EditText pinField = (EditText)dialog.findViewById(R.id.id_pin);
        final EditText agentField = (EditText)dialog.findViewById(R.id.id_agno);

        View send = dialog.findViewById(R.id.id_send);
        // The argument order is agentField, dialog, pinField, matching the AgentSendListener
        // constructor. Swapping the two fields would dial the PIN in the agent slot.
        send.setOnClickListener(new AgentSendListener(this, agentField, dialog, pinField, code));

        View cancel = dialog.findViewById(R.id.id_cancel);
        cancel.setOnClickListener(new CancelAgentDialogListener(this, dialog));

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    //This dials the USSD code with pin

    void dialUssd(String code, String pin){

        // LOLLIPOP_MR1 is API 22, so this branch covers API 23 and later, where CALL_PHONE must be
        // granted at runtime.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // This only requests the permission, with code 101, and does not dial. The user
                // must press send again after granting it.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 101);
            }else{
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Example: code 5*2 and PIN 1234 give tel:*922*5*2*1234*1%23. The # is encoded as
                // %23 so the URI parser does not treat it as a fragment.
                callIntent.setData(Uri.parse("tel:" + prefix + code + "*" + pin + suffix + Uri.encode("#")));
                startActivity(callIntent);
            }
        } else{
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + prefix + code + "*" + pin + suffix + Uri.encode("#")));
            startActivity(callIntent);
        }
    }

    /**
     * Builds *922*code*agent*PIN# with no *1 suffix. For example, code 5*3, agent 123456 and PIN
     * 1234 give tel:*922*5*3*123456*1234%23. Permission handling matches dialUssd.
     */
    void dialUssdWithAgent(String code, String agent,String pin){

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 101);
            }else{
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + prefix + code + "*" + agent + "*" + pin  + Uri.encode("#")));
                startActivity(callIntent);
            }
        } else{
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + prefix + code + "*" + agent + "*" + pin  + Uri.encode("#")));
            startActivity(callIntent);
        }
    }

    /**
     * Same dialog as Reports.showPinDialog, but wired to PinSendWsListener and
     * CancelPinWsListener, which call back into this activity.
     */
    void showPinDialog(final String code){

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
        send.setOnClickListener(new PinSendWsListener(this, pinField, dialog, code));

        View cancel = dialog.findViewById(R.id.id_cancel);
        cancel.setOnClickListener(new CancelPinWsListener(this, dialog));

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Like dialUssd but without suffix. For example, code 5*5 and PIN 1234 give
     * tel:*922*5*5*1234%23.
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

    /**
     * Builds the same PIN dialog as showPinDialog. Only the send listener differs:
     * ConfirmCallWsListener routes the code to dialUssdNoSuffix.
     */
    final void showTransferDialog(final String code){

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
        send.setOnClickListener(new ConfirmCallWsListener(this, pinField, dialog, code));

        View cancel = dialog.findViewById(R.id.id_cancel);
        cancel.setOnClickListener(new CancelTransferDialogListener(this, dialog));

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports_ws);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar act = getSupportActionBar();
        act.setDisplayShowHomeEnabled(false);
        act.setDisplayHomeAsUpEnabled(false);
        act.setHomeButtonEnabled(false);


        // The four cards share ids with the Reports layouts but come from activity_reports_ws,
        // which must define all four, plus the toolbar.
        ltCard = (CardView)findViewById(R.id.id_lt);
        sbCard = (CardView)findViewById(R.id.id_sb);
        abCard = (CardView)findViewById(R.id.id_ab);
        drCard = (CardView)findViewById(R.id.id_dr);

        // Each tap sets an option. lt is 5*1 and sb is 5*2, which use the PIN dialog with *1. ab
        // is 5*3, which uses the agent dialog. dr is 5*5, which uses the transfer dialog with no
        // suffix.
        ltCard.setOnClickListener(new Option51WsListener(this));
        sbCard.setOnClickListener(new Option52WsListener(this));
        abCard.setOnClickListener(new Option53WsListener(this));
        drCard.setOnClickListener(new Option55WsListener(this));

    }

}
