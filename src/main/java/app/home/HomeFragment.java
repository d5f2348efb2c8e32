/*
 * Home screen fragment that applies a saved UI language, then inflates a grid of cards and two
 * register buttons and routes every click through its own onClick. Depending on the card, a tap
 * dials a USSD code via ACTION_CALL, opens the Datapkg, Smspkg or Voicepkg activity, or opens a
 * dialog. The recharge dialog wires its option buttons to the RechargeStep listeners and its send
 * button to one of three handlers. The language is kept under the key my_lng of the private
 * setting preferences; loadLanguage reads it and applyLanguage writes it.
 */
package app.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telsalor.yimulu.R;
import com.telsalor.yimulu.activity.datapkg.Datapkg;
import com.telsalor.yimulu.activity.smspkg.Smspkg;
import com.telsalor.yimulu.activity.voicepkg.Voicepkg;

import java.util.Locale;
import java.util.Objects;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated layout, set in onCreateView; bindViews reads it, so it must run only after
     * inflation or every lookup fails.
     */
    private View rootView;
    private Button registerOnButton, registerOffButton;
    private CardView balanceCard, rechargeCard, voicePkgCard, dataPkgCard, smsPkgCard, historyCard;

    /**
     * Looks up each card and register button in rootView and registers this fragment as their
     * listener, so all eight views are dispatched by onClick on their ids.
     */
    private void bindViews() {
        registerOnButton = (Button) rootView.findViewById(R.id.id_register_on);
        registerOffButton = (Button) rootView.findViewById(R.id.id_register_off);
        balanceCard = (CardView) rootView.findViewById(R.id.id_card_balance);
        rechargeCard = (CardView) rootView.findViewById(R.id.id_card_recharge);
        voicePkgCard = (CardView) rootView.findViewById(R.id.id_card_voicepkg);
        dataPkgCard = (CardView) rootView.findViewById(R.id.id_card_datapkg);
        smsPkgCard = (CardView) rootView.findViewById(R.id.id_card_smspkg);
        historyCard = (CardView) rootView.findViewById(R.id.id_card_history);
        balanceCard.setOnClickListener(this);
        rechargeCard.setOnClickListener(this);
        voicePkgCard.setOnClickListener(this);
        dataPkgCard.setOnClickListener(this);
        smsPkgCard.setOnClickListener(this);
        historyCard.setOnClickListener(this);
        registerOnButton.setOnClickListener(this);
        registerOffButton.setOnClickListener(this);
    }

    /**
     * With no saved key it falls back to en; because applyLanguage writes the key back, every
     * later call finds it present and uses the stored value.
     */
    private void loadLanguage() {
        String lang;
        SharedPreferences prefs = getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
        lang = prefs.getString("my_lng", "");
        if (prefs.contains("my_lng")) {
            applyLanguage(lang);
        } else {
            applyLanguage("en");
        }
    }

    /**
     * Changes the locale on the shared Resources configuration in place, so strings resolved
     * afterwards use it, then persists the choice.
     */
    private void applyLanguage(String lang){
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        // Saving here means the en fallback from loadLanguage is also stored on the first run.
        SharedPreferences.Editor editor = getContext().getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
        editor.putString("my_lng", lang);
        editor.apply();
    }

    /**
     * Builds the untitled recharge dialog. The camera, scan and card option buttons get
     * RechargeStepOneListener, RechargeStepTwoListener and RechargeStepThreeListener, each of
     * which toggles which controls are shown. Cancel gets DismissRechargeListener.
     */
    private void showRechargeDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recharge);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the dialog window's current attributes so that only the width and height
        // differ.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Full width, with the height fitting the content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        EditText hiddenNumberInput = (EditText) dialog.findViewById(R.id.id_hidden_number);
        TextView soonText = (TextView) dialog.findViewById(R.id.id_soon);
        Button sendButton = (Button) dialog.findViewById(R.id.id_send);
        AppCompatButton cameraButton = (AppCompatButton) dialog.findViewById(R.id.id_camera);
        AppCompatButton scanButton = (AppCompatButton) dialog.findViewById(R.id.id_scan);
        AppCompatButton cardButton = (AppCompatButton) dialog.findViewById(R.id.id_card);
        cameraButton.setOnClickListener(new RechargeStepOneListener(this, hiddenNumberInput, cameraButton, soonText, cardButton, scanButton, sendButton));
        scanButton.setOnClickListener(new RechargeStepTwoListener(this, hiddenNumberInput, scanButton, soonText, cardButton, cameraButton, sendButton));
        cardButton.setOnClickListener(new RechargeStepThreeListener(this, hiddenNumberInput, cardButton, soonText, scanButton, cameraButton, sendButton));
        // The send action depends on which option button is hidden when the dialog opens
        if (cardButton.getVisibility() != View.VISIBLE) {
            // Card starts hidden, so send dials through HiddenNumberCallListener. Visibility is
            // read only once, when the dialog opens, so step listeners that later toggle buttons
            // do not change the handler. If none of the three starts hidden, send gets no
            // listener.
            sendButton.setOnClickListener(new HiddenNumberCallListener(this, hiddenNumberInput, dialog));
        } else if (scanButton.getVisibility() != View.VISIBLE) {
            sendButton.setOnClickListener(new NoOpListener(this));
        } else if (cameraButton.getVisibility() != View.VISIBLE) {
            sendButton.setOnClickListener(new NoOpSecondListener(this));
        }
        ((AppCompatButton) dialog.findViewById(R.id.id_cancel)).setOnClickListener(new DismissRechargeListener(this, dialog));
        dialog.show();
        // The edited copy of the attributes replaces the window's own once the dialog is showing,
        // giving the full-width size.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Same untitled, full-width setup as the recharge dialog, with only a close button that
     * dismisses it.
     */
    private void showComingSoonDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comming_soon);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ((ImageButton) dialog.findViewById(R.id.bt_close)).setOnClickListener(new DismissComingSoonListener(this, dialog));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                  ViewGroup viewGroup,
                  Bundle bundle) {
        // Runs before inflate so the layout's resources resolve in the saved language.
        loadLanguage();
        rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        bindViews();
        return rootView;
    }

    /**
     * Opens the URL in a Custom Tab with the app's toolbar color and a default share menu item;
     * the register-on button uses it.
     */
    void openUrl(String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.appColor));
        builder.addDefaultShareMenuItem();
        builder.build().launchUrl(getContext(), Uri.parse(url));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Card ids are matched first; anything else falls to the nested switch for the two
        // register buttons, and unknown ids do nothing.
        switch (v.getId()) {
            case R.id.id_card_balance:
                // Dials the USSD code *804#
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // Runtime permissions apply above LOLLIPOP_MR1; on older versions CALL_PHONE
                    // is granted at install, so the path below dials directly.
                    FragmentActivity activity = requireActivity();
                    Objects.requireNonNull(activity);
                    if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Requests CALL_PHONE with request code 101 and returns, so this tap does
                        // not dial.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 101);
                        return;
                    }
                    intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "*" + "804" + Uri.encode("#")));
                    startActivity(intent);
                    return;
                }
                intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + "*" + "804" + Uri.encode("#")));
                startActivity(intent);
                return;
            case R.id.id_card_datapkg:
                intent = new Intent(requireActivity(), Datapkg.class);
                startActivity(intent);
                return;
            case R.id.id_card_history:
                showComingSoonDialog();
                return;
            case R.id.id_card_recharge:
                showRechargeDialog();
                return;
            case R.id.id_card_smspkg:
                intent = new Intent(requireActivity(), Smspkg.class);
                startActivity(intent);
                return;
            case R.id.id_card_voicepkg:
                intent = new Intent(requireActivity(), Voicepkg.class);
                startActivity(intent);
                return;
            default:
                switch (v.getId()) {
                    case R.id.id_register_off:
                        // Same permission gate as the balance card, but it then calls a fixed tel
                        // number rather than a USSD code.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 101);
                                return;
                            }
                            intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:0123456789"));
                            startActivity(intent);
                            return;
                        }
                        intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:0123456789"));
                        startActivity(intent);
                        return;
                    case R.id.id_register_on:
                        openUrl("https://portal.example/register/retailer/index");
                        return;
                    default:
                        return;
                }
        }
    }
}
