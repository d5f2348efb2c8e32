/*
 * Send-button handler for the agent dialog built by ReportsWs.showAgentDialog. It checks the agent
 * number and PIN fields. Only when both are filled does it pass the code, agent and PIN to
 * ReportsWs.dialUssdWithAgent and dismiss the dialog. The two emptiness checks are independent, so
 * with both fields empty two toasts appear in turn.
 */
package com.telsalor.yimulu.activity.reports;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AgentSendListener implements View.OnClickListener {

    final ReportsWs reportsWs;
    final EditText agentField;
    final Dialog dialog;
    final EditText pinField;
    final String code;

    AgentSendListener(ReportsWs reportsWs, EditText agentField, Dialog dialog, EditText pinField, String code) {
        this.reportsWs = reportsWs;
        this.agentField = agentField;
        this.dialog = dialog;
        this.pinField = pinField;
        this.code = code;
    }

    @Override
    public void onClick(View v) {

        // An empty field shows a toast and shows the dialog again. There is no return here, so
        // control falls through to the PIN check.
        if(agentField.getText().toString().isEmpty()){

            Toast.makeText(reportsWs.getApplicationContext(), "Agents number not entered", Toast.LENGTH_SHORT).show();
            dialog.show();
        }

        if(pinField.getText().toString().isEmpty()){

            Toast.makeText(reportsWs.getApplicationContext(), "PIN not entered", Toast.LENGTH_SHORT).show();
            dialog.show();
        }

        // The argument order is code, agent, PIN, which matches the dialed string
        // *922*code*agent*PIN#.
        if(!agentField.getText().toString().isEmpty() && !pinField.getText().toString().isEmpty()){

            String agent = agentField.getText().toString();
            String pin = pinField.getText().toString();
            reportsWs.dialUssdWithAgent(code, agent, pin);
            dialog.dismiss();
        }
    }
}
