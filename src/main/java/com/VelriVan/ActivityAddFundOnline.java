/*
 * Collects an amount and remarks, hands a UPI payment URI to a payment app the user picks, and
 * reports the returned result to a server. onCreate loads the UPI payee id and name from default
 * shared preferences. The confirm dialog starts the chooser with request code 1 and shows mDialog,
 * which onActivityResult dismisses. When the result contains SUCCESS, the reference is parsed out
 * and sent, with the stored username and pin, in an HTTP GET on a worker thread; a handler then
 * shows the reply. RechargeProccess is a separate task that turns a JSON status reply into
 * dialogs.
 */
package com.VelriVan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityAddFundOnline extends Activity {
    /**
     * Progress dialog shared between the confirm dialog, which replaces and shows it before the
     * chooser, and onActivityResult and RechargeProccess, which dismiss it.
     */
    ProgressDialog mDialog;
    Button btnloadmoney;
    EditText refid, txid,amt,remarks;
    AlertDialog.Builder builder;
    TextToSpeech t1;
    String response = null;
    JSONArray jArray = null;
    JSONObject json_data = null;
    String returnString;
    
    /**
     * Payee address and display name for the UPI URI, loaded once in onCreate; both stay empty
     * strings when no value is stored.
     */
    String SP_UPI_ID = "", SP_UPI_PARTYNAME = "";    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_createuser);
        // The second setContentView replaces the first layout, so every view looked up below comes
        // from the load-money layout.
        setContentView(R.layout.activity_load_money);


        mDialog = new ProgressDialog(this);
        builder = new AlertDialog.Builder(this);

        btnloadmoney = (Button) findViewById(R.id.loadmoneybtnload);
        amt = (EditText) findViewById(R.id.loadmoneyamt);
        remarks = (EditText) findViewById(R.id.loadmoneyremarks);
        refid = (EditText) findViewById(R.id.loadmoneyrefid);
        txid = (EditText) findViewById(R.id.loadmoneytxid);
             
        SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(ActivityAddFundOnline.this);
        SP_UPI_ID = sp1.getString("UPI_ID", "");             
        SP_UPI_PARTYNAME = sp1.getString("UPI_PARTY_NAME", "");


        btnloadmoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both remarks and amount must be non-empty, though the remarks text is not used
                // when building the payment. parseInt throws NumberFormatException for text that
                // is not a whole int.
                if ((remarks.getText().toString().length() > 0) && (amt.getText().toString().length() > 0)) {
                    int amount = Integer.parseInt(amt.getText().toString());
                    // Accepts 450 through 99999 inclusive: 449 is rejected, 450 passes, and 100000
                    // is rejected.
                    if (amount > 449 && amount < 100000) {
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityAddFundOnline.this);
                        alertDialog.setCancelable(false);
                        alertDialog.setTitle("Are You Want To Load Money?");
                        alertDialog.setMessage("Amt:" + amt.getText().toString());
                        alertDialog.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        System.out.println("upi://pay?pa="+SP_UPI_ID+"&pn="+URLEncoder.encode(SP_UPI_PARTYNAME)+"&tn=description&am="+amt.getText().toString()+"&cu=INR");    
                                                                                                                
                                        Uri uri = Uri.parse("upi://pay?pa="+SP_UPI_ID+"&pn="+URLEncoder.encode(SP_UPI_PARTYNAME)+"&tn=description&am="+amt.getText().toString()+"&cu=INR");

                        	            // Create the intent with the action type as ACTION_VIEW
                        	            Intent intent = new Intent();
                        	            intent.setAction(Intent.ACTION_VIEW);

                        	            // Set the data for the intent as the UPI URI
                        	            intent.setData(uri);

                        	            // Let the user pick a UPI app
                        	            Intent chooser = Intent.createChooser(intent, "Load Money with...");
                        	            // Below Jelly Bean the Yes button builds the intent but
                        	            // neither shows the progress dialog nor starts the
                        	            // chooser.
                        	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            mDialog = new ProgressDialog(ActivityAddFundOnline.this);
                                            mDialog.setMessage("Loading..Money.!!Wait..");
                                            mDialog.setIndeterminate(false);
                                            mDialog.setCancelable(false);
                                            mDialog.setCanceledOnTouchOutside(false);
                                            mDialog.show();                            		                        
                        	            	// onActivityResult receives request code 1; the
                        	            	// progress dialog stays up until that callback
                        	            	// dismisses it.
                        	            	startActivityForResult(chooser, 1);
                        	            	}	                
                                    }
                                });

                        alertDialog.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // mDialog here is whichever progress dialog was last
                                        // assigned, normally the one created in onCreate, which
                                        // was never shown.
                                        mDialog.dismiss();

                                    }
                                });

                        alertDialog.create().show();

                    } else {
                        Toast.makeText(getApplicationContext(), "Load Money With Minimum 10 Rs and Maximum 5000 Rs Amount!!",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter All Details", Toast.LENGTH_LONG).show();
                }

            }
        });

    }


    /**
     * Builds a UPI pay URI from the address, name, description, amount and currency, then turns
     * each space into '+'. The merchant code, transaction reference, org id and reference URL
     * arguments are not placed in the string.
     */
    private String getUPIString(String payeeAddress, String payeeName, String payeeMerchantCode, String transactionRef, String description, String orgId, String editableAmount, String currency, String referenceUrl) {
        return new StringBuilder()
                .append("upi://pay?")
                .append("pa=" + payeeAddress)
                .append("&pn=" + payeeName)
                .append("&tn=" + description)
                .append("&am=" + editableAmount)
                .append("&cu=" + currency)
                .toString().replace(" ","+");
    }    
    /**
     * Parsed from the payment app's reply: trid and trref hold the transaction id and reference,
     * resstatus holds SUCCESS or FAILURE, and fullresponce holds the raw reply text, which is
     * later rewritten for the remark.
     */
    String trid, trref, resstatus;
    String fullresponce;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request and result code. The toast shows the "response" extra, or the text
        // "null" when there is no data or no such extra.
        mDialog.dismiss();
        Toast.makeText(getApplicationContext(), (data != null ? data.getStringExtra("response") : null)+"", Toast.LENGTH_LONG).show();    
        if (data != null && data.getStringExtra("response") != null) {
            try {
                Log.d("activity result", "onActivityResult: data: " + data.getStringExtra("response"));
            } catch (Exception e) {
            }
            String trxt = data.getStringExtra("response");
            fullresponce = trxt.toString();

            // The test ignores case, so a reply such as "txnId=T9&txnRef=R1&Status=SUCCESS" counts
            // as success wherever the word appears in it.
            if (trxt.toLowerCase().contains("SUCCESS".toLowerCase())) {
                String[] dataArray = fullresponce.split("&");
                int trid_start = fullresponce.indexOf("=");
                int trid_end = fullresponce.indexOf("&");
                // With that example, indexOf("=") is 5 and indexOf("&") is 8, so trid becomes
                // "=T9" and keeps the equals sign; when there is no '&', the substring runs to the
                // end.
                trid = fullresponce.substring(trid_start, trid_end < 0 ? fullresponce.length() : trid_end);

                // Splits each key=value pair and keeps the value of the last ApprovalRefNo or
                // txnRef key, compared without case; pairs without '=' are skipped. For the
                // example, trref is "R1".
                for (int i = 0; i < dataArray.length; i++) {
                    String[] individualDataArray = dataArray[i].split("=");
                    if (individualDataArray.length >= 2) {
                        if (individualDataArray[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || individualDataArray[0].toLowerCase().equals("txnRef".toLowerCase())) {
                            trref = individualDataArray[1];
                        }
                    }
                }

                resstatus = "SUCCESS";
                SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(ActivityAddFundOnline.this);
                AppUtils.RECHARGE_REQUEST_MOBILENO = sp1.getString("username", "");
                AppUtils.RECHARGE_REQUEST_PIN = sp1.getString("pin", "");

                // replaceAll fills the placeholders. The username and pin are copied from default
                // shared preferences into AppUtils fields first. The amount is inserted trimmed
                // but not encoded, and a missing reference becomes an empty txnid.
                String requrl = "https://api-host.example/appapi_new/OnlinePayment?username=<usnm>&pwd=<pass>&amount=<amt>&txnid=<txnid>&remark=<remark>";
                requrl = requrl.replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
                requrl = requrl.replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
                requrl = requrl.replaceAll("<amt>", amt.getText().toString().trim());
                requrl = requrl.replaceAll("<txnid>", URLEncoder.encode(trref == null ? "" : trref));

                // The reply is sent as the remark with '&' turned into ',' and '=' into '@', so
                // the example becomes "txnId@T9,txnRef@R1,Status@SUCCESS" before URL encoding.
                fullresponce=fullresponce.replace("&",",");
                fullresponce=fullresponce.replace("=","@");
                final String fnlurl = requrl.replaceAll("<remark>", URLEncoder.encode(fullresponce));


                SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(ActivityAddFundOnline.this);
                defaultSharedPrefs.getString("ut_type","");

                try {

                    // A title-less, transparent dialog pushed down by a quarter of the screen
                    // height (a y offset of 480 on a 1920-pixel-tall display). It cannot be
                    // cancelled and is dismissed only by the handler below.
                    final Dialog progressDialog = new Dialog(this, R.style.TransparentProgressDialogWithPngImage);
                    LayoutInflater l = LayoutInflater.from(this);
                    View rootView = l.inflate(R.layout.remove_border_pdialog, null);
                    progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    progressDialog.setContentView(rootView);
                    WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    int windowheight = metrics.heightPixels;
                    wmlp.y = windowheight / 4;
                    progressDialog.getWindow().setAttributes(wmlp);
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // The GET runs off the main thread. Its result, or an empty string on any
                    // exception, is stored in res and in the message bundle, and a message with
                    // what 2 is sent in both cases.
                    Thread thread = new Thread() {
                        String res = "";

                        @Override
                        public void run() {

                            Message msg = Message.obtain();
                            msg.what = 2;
                            try {
                                res = CustomHttpClient.executeHttpGet(fnlurl).toString();

                                System.out.println("res=" + res);
                                Bundle bundle = new Bundle();
                                bundle.putString("text", res);
                                msg.setData(bundle);
                            } catch (Exception e) {
                                res = "";
                                Bundle bundle = new Bundle();
                                bundle.putString("text", res);
                                msg.setData(bundle);
                                e.printStackTrace();
                            }
                            grpmessageHandler2.sendMessage(msg);
                        }

                        // This field initializer runs while the anonymous Thread is constructed in
                        // onActivityResult on the main thread, so the handler binds to the main
                        // looper and handleMessage can show dialogs. It reads res directly rather
                        // than the bundle.
                        private Handler grpmessageHandler2 = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 2) {

                                    progressDialog.dismiss();
                                    String msgID = "";
                                    String tt = res;
                                    try {
                                        // When the reply is JSON with message and status, the
                                        // dialog shows the message; otherwise tt keeps the raw
                                        // reply and msgID stays empty, so the dialog still
                                        // appears. Only status "0" suppresses it; for example,
                                        // {"status":"1","message":"Added"} shows "Added".
                                        JSONObject jObject = new JSONObject(res);
                                        tt = jObject.getString("message");
                                        msgID = jObject.getString("status");
                                    } catch (Exception ss) {
                                    }

                                    if (!(msgID.equalsIgnoreCase("0"))) {
                                        AppUtils.getInfoDialog1(ActivityAddFundOnline.this, "Response : ", tt);
                                    }


                                }
                            }
                        };
                    };
                    thread.start();


                } catch (Exception ex) {
                    // Reached when building or showing the progress dialog, or starting the
                    // thread, throws; errors from the network call itself are caught inside the
                    // thread.
                    AppUtils.getInfoDialog1(this, getString(R.string.err_msg_sorry), ex.getMessage());
                }
            } else {
                // For a failed reply, trid first takes the same substring as above, then the whole
                // first pair, and then the value of any txnLd key; trref takes ApprovalRefNo or
                // txnRef. For example, "txnLd=T9&Status=FAILURE" leaves trid as "T9". Only a toast
                // reports the failure, and nothing is sent to the server.
                int trid_start = fullresponce.indexOf("=");
                int trid_end = fullresponce.indexOf("&");
                trid = fullresponce.substring(trid_start, trid_end < 0 ? fullresponce.length() : trid_end);
                String[] dataArray = fullresponce.split("&");
                trid = dataArray[0];
                for (int i = 0; i < dataArray.length; i++) {
                    String[] individualDataArray = dataArray[i].split("=");
                    if (individualDataArray.length >= 2) {
                        if (individualDataArray[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || individualDataArray[0].toLowerCase().equals("txnRef".toLowerCase())) {
                            trref = individualDataArray[1];
                        } else if (individualDataArray[0].toLowerCase().equals("txnLd".toLowerCase())) {
                            trid = individualDataArray[1];
                        }
                    }
                }
                resstatus = "FAILURE";
                Toast.makeText(this, "Payment Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Reads the JSON in the response field on the UI thread after doInBackground, which only
     * returns that same field. A "failure" status shows infomsg in a dialog whose OK button resets
     * the fields. A "success" status clears the amount and remarks and shows infomsg. Other
     * statuses do nothing.
     */
    public class RechargeProccess extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            mDialog.dismiss();
            // A null result skips everything, including the toast. A reply that is not JSON, or
            // that lacks status or infomsg, lands in the catch and shows the generic error toast.
            if (result != null) {
                try {
                    json_data = new JSONObject(response);
                    final String checkStatus = json_data.getString("status");
                    if (checkStatus.equals("failure")) {
                        final String infomsg = json_data.getString("infomsg");
                        t1.speak("" + infomsg, TextToSpeech.QUEUE_FLUSH, null);
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityAddFundOnline.this);
                        alertDialog.setTitle("Failure");
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage("" + infomsg);
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        amt.setText("");
                                        remarks.setText("");
                                        amt.setFocusable(true);
                                        dialog.dismiss();

                                    }
                                });
                        alertDialog.create().show();

                    }
                    else if (checkStatus.equals("success")) {

                        final String infomsg = json_data.getString("infomsg");
                        amt.setText("");
                        remarks.setText("");
                        amt.setFocusable(true);
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityAddFundOnline.this);
                        alertDialog.setTitle("Success");
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage("" + infomsg);
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        amt.setText("");
                                        remarks.setText("");
                                        amt.setFocusable(true);
                                        dialog.dismiss();

                                    }
                                });
                        alertDialog.create().show();
                    }

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Invalid User Id Or Password Or Check Internet Connection!!", Toast.LENGTH_LONG).show();

                }

            }
        }

    }

    @Override
    public void onBackPressed() {
        // Same sequence as elsewhere: finish this screen, then open ActivityHome with the
        // slide-right transition.
        finish();
        Intent intent = new Intent(this, ActivityHome.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
