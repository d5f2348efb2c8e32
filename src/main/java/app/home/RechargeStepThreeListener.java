/*
 * Handles a tap on the card option button. It shows the hidden-number field and the send button,
 * hides the coming-soon text and itself, and shows the other two option buttons. HomeFragment
 * builds it with scan and camera as the other two.
 */
package app.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

class RechargeStepThreeListener implements View.OnClickListener {
    final HomeFragment fragment;

    final EditText hiddenNumberInput;

    final AppCompatButton clickedButton;

    final TextView soonText;

    final AppCompatButton firstOtherButton;

    final AppCompatButton secondOtherButton;

    final Button sendButton;

    RechargeStepThreeListener(HomeFragment homeFragment, EditText hiddenNumberInput, AppCompatButton clickedButton, TextView soonText, AppCompatButton firstOtherButton, AppCompatButton secondOtherButton, Button sendButton) {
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
        // Among the three option handlers, only this one makes send visible; its click handler was
        // fixed when HomeFragment opened the dialog, not by this tap.
        this.hiddenNumberInput.setVisibility(View.VISIBLE);
        this.clickedButton.setVisibility(View.GONE);
        this.soonText.setVisibility(View.GONE);
        this.firstOtherButton.setVisibility(View.VISIBLE);
        this.secondOtherButton.setVisibility(View.VISIBLE);
        this.sendButton.setVisibility(View.VISIBLE);
    }
}
