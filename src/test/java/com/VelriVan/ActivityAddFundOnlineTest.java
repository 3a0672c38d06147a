/*
 * Robolectric tests walk ActivityAddFundOnline through a top-up: fill in the amount and remark,
 * press load, confirm in an alert, receive the UPI app's result, then see a toast or a dialog with
 * the server's reply. Each test starts signed in through default shared preferences. Their UPI
 * fields feed the payment link, and their username and pin must match a user of
 * OnlinePaymentServer. The helpers build on each other: load fills the form and clicks load, press
 * answers a dialog, payByUpi does both with Yes, and reportAndReadMessage returns a result and
 * polls for the reply.
 */
package com.VelriVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.OnlinePaymentServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityAddFundOnlineTest {
	private Activity activity;

	@Before
	public void signIn() {
		// what the sign-in of the larger program leaves on the phone
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("username", "9876543210").putString("pin", "1234")
				.putString("UPI_ID", "velrivan@upi").putString("UPI_PARTY_NAME", "Velri Van Traders").commit();
		// Built after the commit, so the preferences are in place whenever the activity reads
		// them.
		activity = Robolectric.buildActivity(ActivityAddFundOnline.class).setup().get();
	}

	private void load(String amount, String remark) {
		((EditText) activity.findViewById(R.id.loadmoneyamt)).setText(amount);
		((EditText) activity.findViewById(R.id.loadmoneyremarks)).setText(remark);
		activity.findViewById(R.id.loadmoneybtnload).performClick();
		// Idling runs posted work, such as showing the toast or the confirmation, before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fills the form, says Yes, and returns the chooser started for the UPI app. */
	private IntentForResult payByUpi() {
		load("500", "topup");
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void incompleteOrOutOfRangeFormOpensNoDialog() {
		load("500", "");
		assertEquals("Please Enter All Details", ShadowToast.getTextOfLatestToast());
		load("449", "topup");
		assertEquals("Load Money With Minimum 10 Rs and Maximum 5000 Rs Amount!!", ShadowToast.getTextOfLatestToast());
		// Neither invalid form may open the confirmation.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void noClosesTheConfirmAndYesOpensTheUpiChooser() {
		load("500", "topup");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		press(confirm, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(confirm.isShowing());
		// Answering No starts nothing, so the UPI flow begins only on Yes.
		assertNull(shadowOf(activity).getNextStartedActivity());

		IntentForResult started = payByUpi();
		assertEquals(1, started.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		Intent upi = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, upi.getAction());
		// The link comes from signIn's preferences and the typed amount: UPI_ID gives pa,
		// UPI_PARTY_NAME with spaces encoded as plus signs gives pn, and 500 gives am.
		assertEquals("upi://pay?pa=velrivan@upi&pn=Velri+Van+Traders&tn=description&am=500&cu=INR",
				upi.getDataString());
	}

	/** Returns a UPI response to the app and waits for the message of the server's answer. */
	private String reportAndReadMessage(String response) throws InterruptedException {
		IntentForResult started = payByUpi();
		// receiveResult delivers RESULT_OK against the intent that was started, carrying the
		// response string as the response extra.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("response", response));
		// the report runs on a thread and comes back through the main looper
		Dialog info = ShadowDialog.getLatestDialog();
		// Polls at most 200 times, 50 ms apart (about 10 seconds), until the latest dialog holds
		// the message view.
		for (int i = 0; i < 200 && info.findViewById(R.id.message) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			info = ShadowDialog.getLatestDialog();
		}
		assertTrue(info.isShowing());
		return ((TextView) info.findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void successfulPaymentIsReportedAndTheServersMessageShown() throws Exception {
		// Port 0 lets the system choose a free port. The user and pin match those committed in
		// signIn.
		OnlinePaymentServer server = new OnlinePaymentServer(0, "9876543210:1234");
		// the app's https URL reaches the stand-in on this machine; a plain http URL would not
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				// Keeps the path and query, and swaps only the scheme, host and port.
				return new URL("http", "127.0.0.1", server.port(), url.getFile()).openConnection();
			}
		});
		try {
			assertEquals("500 added, balance 500", reportAndReadMessage("txnId=T1&responseCode=00&Status=SUCCESS&txnRef=R1"));
			assertEquals(500, server.balance("9876543210"));
			// The credit is keyed by txnRef R1. The stored remark is the response with each =
			// turned into @ and each & into a comma.
			assertEquals("txnId@T1,responseCode@00,Status@SUCCESS,txnRef@R1", server.remark("R1"));

			// a lone field with neither txnRef nor ApprovalRefNo: the server is asked and refuses
			activity = Robolectric.buildActivity(ActivityAddFundOnline.class).setup().get();
			assertEquals("Missing transaction id", reportAndReadMessage("Status=SUCCESS"));
			// The refusal credits nothing, so the balance stays at the first report's 500.
			assertEquals(500, server.balance("9876543210"));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop();
		}
	}

	@Test
	public void otherResponseSaysPaymentFailed() {
		IntentForResult started = payByUpi();
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
				new Intent().putExtra("response", "txnId=T2&responseCode=ZD&Status=FAILURE&txnRef=R2"));
		assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
		// Clears the recorded toasts so the next check cannot read this one.
		ShadowToast.reset();

		// back from the UPI app with no response at all, e.g. cancelled there
		started = payByUpi();
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
		assertEquals("null", ShadowToast.getTextOfLatestToast());

		started = payByUpi();
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("response", "Status=FAILURE"));
		assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyReturnsHome() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(ActivityHome.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
