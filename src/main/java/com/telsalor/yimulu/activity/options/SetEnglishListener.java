/*
 * Sets pendingCommand to "6*2*1" and opens the set-PIN dialog, which later dials that command
 * followed by the typed PIN.
 */
package com.telsalor.yimulu.activity.options;

import android.view.View;

class SetEnglishListener implements View.OnClickListener {
    final OptionsWs activity;

    SetEnglishListener(OptionsWs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingCommand = "6*2*1";
        activity.showSetPinDialog(activity.pendingCommand);
    }
}
