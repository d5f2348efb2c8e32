/*
 * Shows a screen of payment actions and carries each out. onCreateView inflates the layout, and
 * bindViews sends every button tap to onClick. onClick then starts an activity, places a phone
 * call, opens a web page in a Custom Tab, or shows the bill enquiry or bill payment dialog. The
 * PIN dialogs and USSD dial methods are private, and the package-private static *For methods let
 * other classes in app.home reach them. Every phone call path checks CALL_PHONE first on API 23
 * and later. If the permission is missing, it requests it and stops. serviceCode is fragment-wide
 * state that each bill dialog overwrites when it opens.
 */
package app.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsalor.yimulu.R;
import com.telsalor.yimulu.activity.options.OptionsWs;
import com.telsalor.yimulu.activity.recharge.Recharge;
import com.telsalor.yimulu.activity.recharge.Transfer;
import com.telsalor.yimulu.activity.reports.Reports;
import com.telsalor.yimulu.activity.reports.ReportsWs;

/**
 * The fragment is itself the click listener for all twelve buttons, so onClick must dispatch on
 * the view id.
 */
public class RechargeFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	private FloatingActionButton rechargeButton;
	private FloatingActionButton billEnquiryButton;
	private FloatingActionButton billPaymentButton;
	private FloatingActionButton reportButton;
	private FloatingActionButton optionButton;
	private FloatingActionButton helpButton;
	private FloatingActionButton transferButton;
	private FloatingActionButton reportWsButton;
	private FloatingActionButton optionWsButton;
	private FloatingActionButton helpWsButton;
	private Button registerOnButton;
	private Button registerOffButton;
	/**
	 * Start of every USSD string the dial methods build. ussdSuffix is private and read only by
	 * dialUssdWithSuffix, so dialUssd strings never carry it.
	 */
	private String ussdPrefix = "*922*";
	private String ussdSuffix = "*1";

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them, for
	 * example after a configuration change.
	 */
	public RechargeFragment() {
	}

	// Static accessors used by the dialog listeners
	static void showPinDialogFor(RechargeFragment fragment, String code, String subscriber) {
		// Private methods can't be called from other classes, so these package-private static
		// wrappers are how app.home classes reach them.
		fragment.showPinDialog(code, subscriber);
	}

	static void dialUssdFor(RechargeFragment fragment, String code, String subscriber, String pin) {
		fragment.dialUssd(code, subscriber, pin);
	}

	static void dialUssdWithSuffixFor(RechargeFragment fragment, String code, String subscriber, String amount, String pin) {
		fragment.dialUssdWithSuffix(code, subscriber, amount, pin);
	}

	/**
	 * Builds a full-width PIN dialog. Send passes code, subscriber and the typed PIN to
	 * PinSubmitListener, and cancel goes to DismissPinListener.
	 */
	private void showPinDialog(final String code, final String subscriber) {
		// Uses getContext(), which is null once the fragment is detached, so this must run while
		// the fragment is attached.
		final Dialog dialog = new Dialog(getContext());
		// requestWindowFeature has to come before setContentView, because Android rejects window
		// features requested after content is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_pin);
		dialog.setCancelable(true);

		// Starting from a copy of the window's current attributes means only width and height
		// change; every other attribute keeps its default.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		// The EditText itself goes to the listener, not its text, because nothing has been typed
		// yet when the dialog is built.
		final EditText pinEditText = (EditText) dialog.findViewById(R.id.id_pin);
		View sendButton = dialog.findViewById(R.id.id_send);

		sendButton.setOnClickListener(new PinSubmitListener(this,pinEditText,dialog,code,subscriber));

		View dialogButton = dialog.findViewById(R.id.id_cancel);
		dialogButton.setOnClickListener(new DismissPinListener(this,dialog));

		dialog.show();
		// The attributes are set after show() so the full width replaces the size the dialog
		// window takes by default.
		dialog.getWindow().setAttributes(lp);
	}

	// Places a call to the USSD code built from the prefix, the code, the subscriber and the PIN
	private void dialUssd(String code, String subscriber, String pin) {
		// Above LOLLIPOP_MR1, meaning API 23 and later, CALL_PHONE is a runtime permission and has
		// to be checked before each call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 101);
				// The method returns right after the request and nothing here retries the dial, so
				// the user must tap again once permission is granted.
				return;
			}
			Intent intent = new Intent(Intent.ACTION_CALL);
			// code and subscriber are joined with no separator, so any "*" between them must come from
			// code. Example: code "3*", subscriber "0911", pin "1234" gives tel:*922*3*0911*1234%23.
			// Uri.encode turns "#" into "%23" because a raw "#" would be parsed as the URI
			// fragment and dropped.
			intent.setData(Uri.parse("tel:" + ussdPrefix + code + subscriber + "*" + pin + Uri.encode("#")));
			startActivity(intent);
		} else {
			// On API 22 and lower, CALL_PHONE is granted at install time, so the same URI is
			// dialed with no check.
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + ussdPrefix + code + subscriber + "*" + pin + Uri.encode("#")));
			startActivity(intent);
		}
	}

	/**
	 * Like dialUssd, but it adds amount before the PIN and ussdSuffix after it. An empty amount
	 * still keeps its own '*'. With code "4*", subscriber "0911", amount "" and pin "1234", the
	 * URI is tel:*922*4*0911**1234*1%23.
	 */
	private void dialUssdWithSuffix(String code, String subscriber, String amount, String pin) {
		// The same permission gate as dialUssd.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 101);
				return;
			}
			Intent intent = new Intent(Intent.ACTION_CALL);
			// code and subscriber are joined directly, and the suffix goes before the encoded "#".
			// Example: code "4*", subscriber "0911", amount "50", pin "1234" gives
			// tel:*922*4*0911*50*1234*1%23.
			intent.setData(Uri.parse("tel:" + ussdPrefix + code + subscriber + "*" + amount + "*" + pin + ussdSuffix + Uri.encode("#")));
			startActivity(intent);
		} else {
			// Same URI as the gated branch; pre-23 devices need no runtime check.
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + ussdPrefix + code + subscriber + "*" + amount + "*" + pin + ussdSuffix + Uri.encode("#")));
			startActivity(intent);
		}
	}

	/**
	 * Looks up the twelve buttons in rootView, so it must run after inflation. If an id is missing
	 * from the layout, findViewById returns null and setOnClickListener throws.
	 */
	private void bindViews() {
		rechargeButton = (FloatingActionButton) rootView.findViewById(R.id.id_recharge);
		billEnquiryButton = (FloatingActionButton) rootView.findViewById(R.id.id_billenq);
		billPaymentButton = (FloatingActionButton) rootView.findViewById(R.id.id_billpay);
		reportButton = (FloatingActionButton) rootView.findViewById(R.id.id_report);
		optionButton = (FloatingActionButton) rootView.findViewById(R.id.id_option);
		helpButton = (FloatingActionButton) rootView.findViewById(R.id.id_help);
		transferButton = (FloatingActionButton) rootView.findViewById(R.id.id_transfer);
		reportWsButton = (FloatingActionButton) rootView.findViewById(R.id.id_report_ws);
		optionWsButton = (FloatingActionButton) rootView.findViewById(R.id.id_option_ws);
		helpWsButton = (FloatingActionButton) rootView.findViewById(R.id.id_help_ws);
		registerOffButton =(Button)rootView.findViewById(R.id.id_register_off);
		registerOnButton =(Button)rootView.findViewById(R.id.id_register_on);

		rechargeButton.setOnClickListener(this);
		billEnquiryButton.setOnClickListener(this);
		billPaymentButton.setOnClickListener(this);
		reportButton.setOnClickListener(this);
		optionButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		transferButton.setOnClickListener(this);
		reportWsButton.setOnClickListener(this);
		optionWsButton.setOnClickListener(this);
		helpWsButton.setOnClickListener(this);
		registerOffButton.setOnClickListener(this);
		registerOnButton.setOnClickListener(this);
	}

	/**
	 * Wrapper like showPinDialogFor, with the amount passed through as well.
	 */
	static void showTransferPinDialogFor(RechargeFragment fragment, String code, String subscriber, String amount) {
		fragment.showTransferPinDialog(code, subscriber, amount);
	}

	/**
	 * Uses the same dialog layout as showPinDialog. Only the listener differs: it carries code,
	 * subscriber and amount to TransferPinListener.
	 */
	private void showTransferPinDialog(final String code, final String subscriber, final String amount) {
		final Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_pin);
		dialog.setCancelable(true);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		final EditText pinEditText = (EditText) dialog.findViewById(R.id.id_pin);
		View sendButton = dialog.findViewById(R.id.id_send);

		sendButton.setOnClickListener(new TransferPinListener(this,pinEditText,dialog,code,subscriber,amount));

		View dialogButton = dialog.findViewById(R.id.id_cancel);
		// Cancel here uses DismissTransferListener rather than the DismissPinListener that
		// showPinDialog uses.
		dialogButton.setOnClickListener(new DismissTransferListener(this,dialog));

		dialog.show();
		dialog.getWindow().setAttributes(lp);
	}
	/**
	 * Package-private, so any class in app.home can read it. It holds the value set by whichever
	 * bill dialog opened last. Each value ends in '*' because the dial methods put no separator
	 * between code and subscriber.
	 */
	String serviceCode;
	/**
	 * Dialog holding only a subscriber field. Its send button gets the field and the dialog, and
	 * through the fragment it can also reach serviceCode.
	 */
	private void showBillEnquiryDialog() {
		final Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_bill_enquiry);
		dialog.setCancelable(true);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());

		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		final EditText num = (EditText) dialog.findViewById(R.id.id_subno);

		// Set before the dialog shows, so it is already in place when send is tapped. Opening the
		// payment dialog later replaces it with "4*".
		serviceCode="3*";

		Button sendButton = (Button) dialog.findViewById(R.id.id_send);
		sendButton.setOnClickListener(new InvalidSubscriberListener(this,num,dialog));

		Button dialogButton = (Button) dialog.findViewById(R.id.id_cancel);
		dialogButton.setOnClickListener(new DismissSubscriberListener(this,dialog));

		dialog.show();
		dialog.getWindow().setAttributes(lp);
	}

	/**
	 * Same dialog setup as bill enquiry, but the layout also has an amount field, and the action
	 * button is id_pay instead of id_send.
	 */
	private void showBillPaymentDialog() {
		final Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_bill_payment);
		dialog.setCancelable(true);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		//This makes the dialog take up the full width
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		final EditText activityNumEditText = (EditText) dialog.findViewById(R.id.id_subno);
		final EditText amountEditText = (EditText) dialog.findViewById(R.id.id_amount);

		// Replaces any "3*" left by an earlier bill enquiry dialog.
		serviceCode="4*";
		Button payButton = (Button) dialog.findViewById(R.id.id_pay);
		// Both EditTexts go to the listener, which can then read the subscriber and the amount
		// when pay is tapped.
		payButton.setOnClickListener(new AmountSubmitListener(this,activityNumEditText,amountEditText,dialog));

		Button dialogButton = (Button) dialog.findViewById(R.id.id_cancel);
		dialogButton.setOnClickListener(new DismissAmountListener(this,dialog));

		dialog.show();
		dialog.getWindow().setAttributes(lp);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself. Passing true would attach it twice.
		rootView = inflater.inflate(R.layout.fragment_pay_wth_yimulu, container, false);

		// bindViews reads rootView, so rootView must be assigned first.
		bindViews();

		return rootView;
	}

	/**
	 * Opens url in a Chrome Custom Tab. The toolbar takes the appColor resource and the tab has a
	 * share menu entry. It needs an attached fragment because the context comes from getContext().
	 */
	void openUrl(final String url) {
		CustomTabsIntent.Builder builder=new CustomTabsIntent.Builder();
		int colorInt = ContextCompat.getColor(getContext(), R.color.appColor);
		builder.setToolbarColor(colorInt);
		builder.addDefaultShareMenuItem();
		builder.build().launchUrl(getContext(), Uri.parse(url));
	}



	@Override
	public void onClick(View view) {
		Intent intent;
		// Both are tel: URIs for ACTION_CALL, which places the call at once instead of opening the
		// dialer for confirmation.
		String phoneCall = "tel:0900000000";
		String phoneCall2 = "tel:894";
		// Each case matches an id wired in bindViews. An id with no matching case falls through
		// and does nothing.
		switch (view.getId()) {
			case R.id.id_recharge:
				intent = new Intent(requireActivity(), Recharge.class);
				startActivity(intent);
				break;

			case R.id.id_transfer:
				intent = new Intent(requireActivity(), Transfer.class);
				startActivity(intent);
				break;

			case R.id.id_report:
				intent = new Intent(requireActivity(), Reports.class);
				startActivity(intent);
				break;

			case R.id.id_option:
				// id_option and id_option_ws both start OptionsWs.
				intent = new Intent(requireActivity(), OptionsWs.class);
				startActivity(intent);
				break;

			// Same permission gate as dialUssd, dialing phoneCall.
			case R.id.id_help:
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
					if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
						requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 101);
						// This return leaves onClick entirely, not just the switch, so nothing
						// after the request runs.
						return;
					}
					intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse(phoneCall));
					startActivity(intent);
				} else {
					intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse(phoneCall));
					startActivity(intent);
				}
				break;

			case R.id.id_report_ws:
				intent = new Intent(requireActivity(), ReportsWs.class);
				startActivity(intent);
				break;

			case R.id.id_option_ws:
				intent = new Intent(requireActivity(), OptionsWs.class);
				startActivity(intent);
				break;

			case R.id.id_help_ws:
				// Same gate as id_help, but it dials phoneCall2.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
					if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
						requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 101);
						return;
					}
					intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse(phoneCall2));
					startActivity(intent);
				} else {
					intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse(phoneCall2));
					startActivity(intent);
				}
				break;

			case R.id.id_register_off:
				// Dials the same phoneCall number as id_help, behind the same permission gate.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
					if (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
						requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 101);
						return;
					}
					intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse(phoneCall));
					startActivity(intent);
				} else {
					intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse(phoneCall));
					startActivity(intent);
				}
				break;

			case R.id.id_register_on:
				// Opens the external registration page through openUrl.
				openUrl("https://portal.example/register/retailer/index");
				break;

			case R.id.id_billenq:
				// Both bill actions open dialogs and start no activity; each dialog sets
				// serviceCode first.
				showBillEnquiryDialog();
				break;

			case R.id.id_billpay:
				showBillPaymentDialog();
				break;


		}
	}
}
