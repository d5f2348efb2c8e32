/*
 * Handles a tap on the scan option button. It hides the hidden-number field, the send button and
 * itself, and shows the coming-soon text and the other two options. HomeFragment builds it with
 * card and camera as the other two.
 */
package app.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

class RechargeStepTwoListener implements View.OnClickListener {
    final HomeFragment fragment;

    final EditText hiddenNumberInput;

    final AppCompatButton clickedButton;

    final TextView soonText;

    final AppCompatButton firstOtherButton;

    final AppCompatButton secondOtherButton;

    final Button sendButton;

    RechargeStepTwoListener(HomeFragment homeFragment, EditText hiddenNumberInput, AppCompatButton clickedButton, TextView soonText, AppCompatButton firstOtherButton, AppCompatButton secondOtherButton, Button sendButton) {
        this.fragment = homeFragment;
        this.hiddenNumberInput = hiddenNumberInput;
        this.clickedButton = clickedButton;
        this.soonText = soonText;
        this.firstOtherButton = firstOtherButton;
        this.secondOtherButton = secondOtherButton;
        this.sendButton = sendButton;
    }

    @Override
    public void onClick(View view) {
        // The camera handler sets the same views the same way, so tapping scan or camera leads to
        // one screen state.
        this.hiddenNumberInput.setVisibility(View.GONE);
        this.clickedButton.setVisibility(View.GONE);
        this.soonText.setVisibility(View.VISIBLE);
        this.firstOtherButton.setVisibility(View.VISIBLE);
        this.secondOtherButton.setVisibility(View.VISIBLE);
        this.sendButton.setVisibility(View.GONE);
    }
}
