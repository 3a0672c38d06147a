/*
 * Holds the app's shared constants and a few UI and network helpers. Most fields are endpoint URL
 * templates whose angle-bracket tokens such as <usnm>, <pass> and <mob> mark the values to fill in
 * before a request. Other fields are string keys whose names mark them as preference keys. A few
 * are mutable static lists and strings, which act as process-wide state visible to every class.
 * The static methods show a fixed-layout dialog or a styled toast, or check connectivity. Each of
 * them catches every exception itself and returns quietly, so a failure shows nothing and signals
 * nothing to the caller.
 */
package com.VelriVan;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members are declared, and the class keeps no per-instance state. Mutable statics
 * here are shared by every caller in the process until something reassigns them.
 */
public class AppUtils 
{
	public static final String APP_NAME="VelriVan";

	/**
	 * The query is identical to BALANCE_URL below, so the login check and the balance lookup send
	 * the same request to the same balance endpoint.
	 */
	public static final String LOGIN_URL="https://topuphub.example/appapi_new/balance?username=<usnm>&pwd=<pass>";
	public static final String FCM_URL="https://topuphub.example/appapi_new/notifyparams?username=<usnm>&pwd=<pass>&key=<key>&imei=<imei>";
	/**
	 * The circlecode value is fixed in the template rather than a token. Every recharge therefore
	 * sends the same circle whatever number or operator is filled in.
	 */
	public static final String RECHARGE_URL="https://topuphub.example/appapi_new/recharge?username=<usnm>&pwd=<pass>&operatorcode=<opcd>&circlecode=4&number=<mob>&amount=<amt>";
	public static final String RECHARGESUMMARY_URL="https://topuphub.example/appapi_new/rechargesum?username=<usnm>&pwd=<pass>";
	public static final String BALANCE_URL="https://topuphub.example/appapi_new/balance?username=<usnm>&pwd=<pass>";
	/**
	 * Date-range templates share the <frdt> and <todt> tokens. The wallet selector token is <wl12>
	 * here but <w12> in the transfer templates, so substitution must use the exact token spelled
	 * in each string.
	 */
	public static final String LADGERREPORT_URL="https://topuphub.example/appapi_new/getLedgerReport?username=<usnm>&pwd=<pass>&from=<frdt>&to=<todt>&transaction_type=<ttyp>&wtype=<wl12>";
	/**
	 * This template has the same query shape as PAYMENTTRANSFER_URL on the next line; the two
	 * differ only in the revertBalance and addBalance path segment.
	 */
	public static final String PAYMENTREVERT_URL="https://topuphub.example/appapi_new/fund_transfer/revertBalance?username=<usnm>&pwd=<pass>&OthersId=<mob>&amount=<amt>&remark=<rmk>&type=<w12>";
	public static final String PAYMENTTRANSFER_URL="https://topuphub.example/appapi_new/fund_transfer/addBalance?username=<usnm>&pwd=<pass>&OthersId=<mob>&amount=<amt>&remark=<rmk>&type=<w12>";
	public static final String DAILYREPORT_URL="https://topuphub.example/appapi_new/getSummary?username=<usnm>&pwd=<pass>";
	/**
	 * The password goes in a parameter named password here, while many other templates use pwd.
	 * The server-side name differs per endpoint, so each template must keep its own spelling.
	 */
	public static final String RECHARGEREPORTDATE_URL="https://topuphub.example/appapi_new/getlist?username=<usnm>&password=<pass>&from=<frdt>&to=<todt>";

    public static final String RECHARGEREPORTDOWNLINE_URL="https://topuphub.example/appapi_new/getDownlineRecharge?from=<frdt>&to=<todt>&username=<usnm>&password=<pass>";

    public static final String TOPUPRECEIVEREPORT_URL="https://topuphub.example/appapi_new/getTopupReprot?username=<usnm>&pwd=<pass>&from=<frdt>&to=<todt>&wtype=<wl12>";
	/**
	 * RPLAN_URL and ROFFER_URL both call getPlan. This one is keyed by circle, and ROFFER_URL is
	 * keyed by the subscriber number instead.
	 */
	public static final String RPLAN_URL="https://topuphub.example/appapi_new/getPlan?username=<usnm>&pwd=<pass>&circle=<cir>&operator=<opcd>";
	public static final String ROFFER_URL="https://topuphub.example/appapi_new/getPlan?username=<usnm>&pwd=<pass>&number=<mob>&operator=<opcd>";
	public static final String DTHINFO_URL="https://topuphub.example/appapi_new/getCustomerName?username=<usnm>&pwd=<pass>&number=<mob>&mcode=<opcd>";
	/**
	 * The path extends DEALERLIST_URL's path with another segment and adds a distid token that
	 * selects whose downline list is returned.
	 */
	public static final String CHILDDEALERLIST_URL="https://topuphub.example/appapi_new/getUserlist/getDownlineUserlist?username=<usnm>&password=<pass>&distid=<did>";
    public static final String DEALERLIST_URL="https://topuphub.example/appapi_new/getUserlist?username=<usnm>&password=<pass>";
    public static final String DISTLEDGERREPORT_URL="https://topuphub.example/appapi_new/getDistributorLedger?username=<usnm>&pwd=<pass>&fromdate=<frdt>&todate=<todt>&wtype=<wl12>";
    /**
     * The fetch and the payment template below share the operator, service number, customer
     * mobile, option and city tokens. The payment adds Amount and custname, so values fetched here
     * can be carried into that request.
     */
    public static final String BILLFETCH_URL="https://topuphub.example/appapi_new/getBillAmount?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&option2=<opt2>&ddlcity=<dcty>";
    public static final String ELERECHARGE_URL="https://topuphub.example/appapi_new/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>";
    public static final String BILLPAYREPORT_URL="https://topuphub.example/appapi_new/getbilllist?username=<usnm>&password=<pass>";
    public static final String LAST10_URL="https://topuphub.example/appapi_new/getlist/getlasttxns?username=<usnm>&password=<pass>";
    public static final String SALETARGET_URL="https://topuphub.example/appapi_new/getTarget?username=<usnm>&pwd=<pass>";
    public static final String UPDATE_BIRTHDATE_URL="https://topuphub.example/appapi_new/setbirthdate?username=<usnm>&pwd=<pass>&birthdate=<dob>";
    /**
     * No username or password token appears, so this request depends only on the mobile number.
     */
    public static final String FORGOTPASSWORD_URL="https://topuphub.example/appapi_new/forgot_password?mobile=<mob>";
    public static final String RESETPWD_URL="https://topuphub.example/appapi_new/reset_password?username=<usnm>&pwd=<pass>&OthersId=<usrmob>";
    public static final String CHGPASSWORD_URL="https://topuphub.example/appapi_new/change_password?username=<usnm>&pwd=<pass>&oldpwd=<opwd>&newpwd=<npwd>";
    public static final String CHGPIN_URL="https://topuphub.example/appapi_new/Change_pin?username=<usnm>&pwd=<pass>&oldpin=<opwd>&newpin=<npwd>";
    public static final String CHAT_URL="https://topuphub.example/appapi_new/chat?username=<usnm>&pwd=<pass>";

    /**
     * Unlike most endpoints, this template has no placeholder tokens.
     */
    public static final String APPLYLOAN_URL="http://topuphub.example/appapi_new/applyloan";

	public static final String PIN_EDIT_TEXT_PREFERENCE="pin";
	public static final String USER_NAME_EDIT_TEXT_PREFERENCE="username";
	public static final String  REMEMBER_PREFERENCE="rememberme";
	public static final String    UPDATE_PREFERENCE="updatepref";
	public static final String    RECHID_PREFERENCE="rechid_pref";
	/**
	 * These two strings are not final. Their value is whatever any class last assigned during the
	 * process.
	 */
	public static String    RECHARGE_REQUEST_MOBILENO="";
	public static String    RECHARGE_REQUEST_PIN="";

	public static final String UN_PREFERENCE = "un_name";
	public static final String UT_PREFERENCE = "ut_type";
	public static final String WELCOME_PREFERENCE = "welcomepref";
	public static final String BAL1_PREFERENCE = "bal1pref";
	public static final String BAL2_PREFERENCE = "bal2pref";
	public static final String CONSUMEDLIMIT_PREF = "consumlmtpref";
	public static final String REMAININGLIMIT_PREF = "remainlmtpref";
	public static final String LANGUAGE_PREFERENCE="languagepref";
	public static final String LANGUAGECHOOSE_PREFERENCE="languageprefchoos";
	/**
	 * A single static list shared across screens, kept for the life of the process. Entries added
	 * by one caller stay visible to all others until the list is cleared.
	 */
	public static List<ModelState> statelist = new ArrayList<ModelState>();
	
	public static final String GETVERSION_URL="http://topuphub.example/appapi_new/GetVersionCode";
	
	public static final String GETSTATE_URL="http://topuphub.example/appapi_new/add_retailer/getstate";
	/**
	 * The template ends at state_id=, so the state id is appended to the end rather than
	 * substituted for a token.
	 */
	public static final String GETCITY_URL="http://topuphub.example/appapi_new/add_retailer/getcity?state_id=";
	
	public static final String CREATEUSER_URL="https://topuphub.example/appapi_new/add_retailer?username=<usnm>&pwd=<pass>&name=<name>&mobile=<mob>&email=<eml>&state_id=<stid>&city_id=<ctid>&bdate=<dob>&usertype=<utyp>&adhar=<adh>&pan=<pan>";
	
	
	/**
	 * The PDF_ strings are plain mutable statics, so any class can change the values used wherever
	 * they are read.
	 */
	public static String PDF_COMPANY="TopupHub";
	public static String PDF_CALL="00000 00000";
	public static String PDF_WEBSITE="topuphub.example";
	public static final String COMPLAINT_URL="https://topuphub.example/appapi_new/complain?username=<usnm>&password=<pass>&recharge_id=<rid>&remark=<rmk>";
	public static final String PAYREQUESTNEW_URL="https://topuphub.example/appapi_new/payment_request2?username=<usnm>&pwd=<pass>&payment_type=<ptyp>&amount=<amt>&txnId=<txid>&Remark=<rmk>&type=<w12>";
	public static final String PAYREQLIST_URL="https://topuphub.example/appapi_new/payment_request_list?username=<usnm>&pwd=<pass>";

	/**
	 * This and TOLLFREE_URL call the same endpoint and differ only in their fixed service_id
	 * value.
	 */
	public static final String MOBILETOLLFREE_URL="http://topuphub.example/appapi_new/getTollFreeNumbers?service_id=1";
	public static final String TOLLFREE_URL="http://topuphub.example/appapi_new/getTollFreeNumbers?service_id=2";
	public static final String ONLINEPAYMENT_URL="https://topuphub.example/appapi_new/OnlinePayment?username=<usnm>&pwd=<pass>&amount=<amt>&txnid=<txnid>&remark=<remark>";

    public static final String BANNERLIST_URL="http://topuphub.example/appapi_new/getbannerlist";
	public static final String TRANSFERREPORT_URL="https://topuphub.example/appapi_new/getDmrList?from=<frdt>&to=<todt>&username=<usnm>&password=<pass>";
    public static final String TXNLAST10REPORT_URL="https://topuphub.example/appapi_new/getBalanceLedger?username=<usnm>&password=<pass>";
	public static final String DBRVTREPORT_URL="https://topuphub.example/appapi_new/getRevertReport?username=<usnm>&pwd=<pass>&from=<frdt>&to=<todt>&wtype=<wl12>";
    public static final String GETALERTMESSAGE_URL="https://topuphub.example/appapi_new/getalertmsg?username=<usnm>&pwd=<pass>";
    public static final String MYCOMMISSION_URL="https://topuphub.example/appapi_new/mycommission?username=<usnm>&password=<pass>";
    public static final String CALLREQUEST_URL="https://topuphub.example/appapi_new/callreq?username=<usnm>&pwd=<pass>";
	/**
	 * The path is the same as CALLREQUEST_URL's, but this query sends mobile, email and name in
	 * place of the username and password.
	 */
	public static final String NEWREGISTER_URL="http://topuphub.example/appapi_new/callreq?mobile=<mob>&EmailId=<email>&Name=<name>";
    public static final String COMPLAINTLIST_URL="https://topuphub.example/appapi_new/complain/getcomplainList?username=<usnm>&password=<pass>";

	/**
	 * The money-transfer templates come in two families, with dmr2_ and dmr_ path prefixes. This
	 * list and banklist2 are separate static lists, so they can hold different bank lists.
	 */
	public static List<ModelBank> banklist = new ArrayList<ModelBank>();
	public static final String BANK_LIST_URL="https://topuphub.example/appapi_new/dmr2_getbanklist?username=<usnm>&pwd=<pass>";
    public static final String DMR_VALIDATE_URL="https://topuphub.example/appapi_new/dmr2_getsenderinfo?username=<usnm>&password=<pass>&sendermobile=<valimob>";
    public static final String DMR_SUGESTIONLIST_URL="https://topuphub.example/appapi_new/Dmr2_getbene_suggestion?username=<usnm>&password=<pass>&sendermobile=<valimob>";
    /**
     * The dmr2_ add-beneficiary template carries an extra verified token that DMR_ADDBENE_URL2
     * lacks.
     */
    public static final String DMR_ADDBENE_URL="https://topuphub.example/appapi_new/dmr2_addbene?username=<usnm>&password=<pass>&remitter_id=<rmtid>&benificiary_name=<benename>&benificiary_mobile=<benemob>&benificiary_ifsc=<beneifsc>&benificiary_account_no=<beneacc>&bank_id=<bkid>&verified=<veryn>";
    /**
     * The string is identical to DMR_DELETEBENE_URL2, so both constants reach the same dmr_
     * endpoint.
     */
    public static final String DMR_DELETEBENE_URL="https://topuphub.example/appapi_new/dmr_deletebene?username=<usnm>&password=<pass>&remitter_id=<rmtid>&bene_id=<beneid>";
    /**
     * The two account-validation templates have the same query and differ only in the dmr2_ and
     * dmr_ path prefix.
     */
    public static final String DMR_ACCVALIDATE_URL1="https://topuphub.example/appapi_new/dmr2_account_validation?username=<usnm>&password=<pass>&remitter_id=<rmtid>&bank_id=<bkid>&benificiary_account_no=<beneacc>&benificiary_ifsc=<beneifsc>";
    public static final String DMR_ACCVALIDATE_URL2="https://topuphub.example/appapi_new/dmr_account_validation?username=<usnm>&password=<pass>&remitter_id=<rmtid>&bank_id=<bkid>&benificiary_account_no=<beneacc>&benificiary_ifsc=<beneifsc>";
    public static final String DMR_REGISTER_URL="https://topuphub.example/appapi_new/dmr2_sender_registration?username=<usnm>&password=<pass>&sendermobile=<valimob>&Name=<stnm>&lastname=<lstnm>&pincode=<pincd>";
    public static final String DMR_OTPREGISTER_URL="https://topuphub.example/appapi_new/dmr2_sender_otpvalidation?username=<usnm>&password=<pass>&sendermobile=<valimob>&otp=<otp>";
    /**
     * The path matches TRANSFERREPORT_URL's, but this query has no from and to dates.
     */
    public static final String DMR_REPORT_URL="https://topuphub.example/appapi_new/getDmrList?username=<usnm>&password=<pass>";
    public static final String DMR_FINALSCREEN_URL="https://topuphub.example/appapi_new/getDmrList/getDmtDetail?username=<usnm>&password=<pass>&UId=<uid>";

	public static final String DMR_VALIDATE_URL2="https://topuphub.example/appapi_new/dmr_getsenderinfo?username=<usnm>&password=<pass>&sendermobile=<valimob>";
	public static final String DMR_ADDBENE_URL2="https://topuphub.example/appapi_new/dmr_addbene?username=<usnm>&password=<pass>&remitter_id=<rmtid>&benificiary_name=<benename>&benificiary_mobile=<benemob>&benificiary_ifsc=<beneifsc>&benificiary_account_no=<beneacc>&bank_id=<bkid>";
	public static final String DMR_DELETEBENE_URL2="https://topuphub.example/appapi_new/dmr_deletebene?username=<usnm>&password=<pass>&remitter_id=<rmtid>&bene_id=<beneid>";

	public static final String DMR_REGISTER_URL2="https://topuphub.example/appapi_new/dmr_sender_registration?username=<usnm>&password=<pass>&sendermobile=<valimob>&Name=<stnm>&lastname=<lstnm>&pincode=<pincd>";
	public static final String DMR_OTPREGISTER_URL2="https://topuphub.example/appapi_new/dmr_sender_otpvalidation?username=<usnm>&password=<pass>&sendermobile=<valimob>&otp=<otp>";
	public static final String DMR_TRANSFER_URL2="https://topuphub.example/appapi_new/dmr_transfer?username=<usnm>&password=<pass>&remittermobile=<valimob>&bank_id=<bkid>&bene_id=<beneid>&amount=<amt>&mode=<impsneft>";

	public static final String DMR_TRANSFER_URL1="https://topuphub.example/appapi_new/dmr2_transfer?username=<usnm>&password=<pass>&remittermobile=<valimob>&bank_id=<bkid>&bene_id=<beneid>&amount=<amt>&mode=<impsneft>&txnpwd=<txpw>";

	public static final String  BANK_LIST_URL2="https://topuphub.example/appapi_new/dmr_getbanklist?username=<usnm>&pwd=<pass>";


	public static List<ModelBank> banklist2 = new ArrayList<ModelBank>();
	public static List<ModelBanner> bannerlist = new ArrayList<ModelBanner>();
	public static final String OPTRPOSITION_PREFERENCE="operatorpospref";


	public static final String REMITERNAME_PREF = "remitnamepref";
	public static final String REMITERMOBILE_PREF = "remitmobilepref";
	public static final String VALIDATE_MOB_PREF = "valimobpref";
	public static final String VALIDATE_NAME_PREF = "valinamepref";
    public static final String REMITTERID_PREF = "remitteridpref";
    public static final String COMPREMK_PREFERENCE = "complaintrmk_pref";

    public static List<ModelCompany> compinfolist = new ArrayList<ModelCompany>();
    public static List<ModelDTHToll> dthtolllist = new ArrayList<ModelDTHToll>();
    public static List<ModelDTHToll> mobiletolllist = new ArrayList<ModelDTHToll>();
    public static final String FCM_PREFERENCE="fcmpref";

    public static final String BALTFRMOBILE_PREFERENCE="baltfrmobilepref";
    public static final String BALTFRNAME_PREFERENCE="baltfrnamepref";
    public static final String BALTFRBALANCE_PREFERENCE="baltfrbalancepref";

    public static final String  UPI_ID_PREFERENCE = "UPI_ID";
    public static final String  UPI_PARTYNAME_PREFERENCE = "UPI_PARTY_NAME";
	
	/**
	 * Builds a non-cancelable dialog from the fancyalertdialog layout with a title, a message and
	 * two buttons, both of which only dismiss it. The caller receives no result. Any exception,
	 * including a failed lookup of a view in the layout, is swallowed, so the dialog is simply not
	 * shown.
	 */
	public static void getInfoDialog1(final Context cntx,String title,String msg)
	{
		try
	    {
	    	final Dialog alertDialog = new Dialog(cntx);
	    	alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	alertDialog.setContentView(R.layout.fancyalertdialog);
	    	try
			{
				// This has its own try so that failing to make the background transparent still
				// lets the dialog be built and shown.
				alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}catch(Exception e){}
	    	// With cancelable off, the back key and touches outside do not close the dialog; only
	    	// the two buttons do.
	    	alertDialog.setCancelable(false);
			alertDialog.getWindow().setLayout(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			// The animation is written into the window attributes before show(), so it takes
			// effect when the dialog appears.
			alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
			
			TextView titlet=(TextView) alertDialog.findViewById(R.id.title);
			TextView message=(TextView) alertDialog.findViewById(R.id.message);
			Button cancelbtn=(Button) alertDialog.findViewById(R.id.negativeBtn);
			Button okbtn=(Button) alertDialog.findViewById(R.id.positiveBtn);
			 
			// String concatenation turns a null title or message into the literal text "null"
			// instead of throwing.
			titlet.setText(""+title);
			message.setText(""+msg);
			
			cancelbtn.setOnClickListener(new View.OnClickListener() {
            	 @Override
            	 public void onClick(View v) 
            	 {
            		 alertDialog.dismiss();
            	 }
             });
			
			okbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) 
				{   
					alertDialog.dismiss();
	   		 	}
			});
			// If showing fails, for example because the context cannot host a window, the outer
			// catch swallows the error and nothing appears.
			alertDialog.show();
			
	    }catch(Exception e){} 
	}

	/**
	 * The body matches getInfoDialog1 step for step: same layout, non-cancelable, and both buttons
	 * only dismiss. Changing one does not change the other.
	 */
	public static void getInfoDialog1_recharge(final Context cntx,String title,String msg)
	{
		try
		{
			final Dialog alertDialog = new Dialog(cntx);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setContentView(R.layout.fancyalertdialog);
			try
			{
				alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}catch(Exception e){}
			alertDialog.setCancelable(false);
			alertDialog.getWindow().setLayout(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

			TextView titlet=(TextView) alertDialog.findViewById(R.id.title);
			TextView message=(TextView) alertDialog.findViewById(R.id.message);
			Button cancelbtn=(Button) alertDialog.findViewById(R.id.negativeBtn);
			Button okbtn=(Button) alertDialog.findViewById(R.id.positiveBtn);

			titlet.setText(""+title);
			message.setText(""+msg);

			cancelbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					alertDialog.dismiss();
				}
			});

			okbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					alertDialog.dismiss();
				}
			});
			alertDialog.show();

		}catch(Exception e){}
	}



	/**
	 * Returns true when there is an active network that is connected or connecting. Otherwise it
	 * shows the internetdialog layout and returns false at once, without waiting for the user to
	 * answer. If an exception occurs, false is returned as well, and the dialog may not have been
	 * shown.
	 */
	public static boolean isOnline(final Context cntx) 
    {
		try
		{
			ConnectivityManager cm = (ConnectivityManager) cntx.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
	        // Counting a connecting network as online means that a network still coming up returns
	        // true even though requests may not get through yet.
	        if (netInfo != null && netInfo.isConnectedOrConnecting()) 
	        {
	            return true;
	        }

	        // Offline: tell the user before reporting failure
	        final Dialog alertDialog = new Dialog(cntx);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setContentView(R.layout.internetdialog);
			try
			{
				alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}catch(Exception e){}
			alertDialog.setCancelable(false);
			// Both dimensions wrap content here, unlike the info dialogs, which fill the width.
			alertDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
			
			Button closebtn=(Button) alertDialog.findViewById(R.id.btninternetcancel);
			Button okbtn=(Button) alertDialog.findViewById(R.id.btninternetok);
			 
			
			 
			closebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) 
				{
					alertDialog.dismiss();
				}
			});
			
			 okbtn.setOnClickListener(new View.OnClickListener() {
            	 @Override
            	 public void onClick(View v) 
            	 {
            		 alertDialog.dismiss();
            	 }
             });

			alertDialog.show();
			
	        // The method returns false while the dialog is still on screen. Both buttons only
	        // dismiss it, so the caller must run the check again to retry.
	        return false;
		}catch(Exception e){} return false;
    }
	
	/**
	 * Shows a short toast whose background is tinted with a fixed colour and whose text is white,
	 * when the toast exposes a view. Toast.getView() may return null, and then the toast is shown
	 * unstyled.
	 */
	public static void showToastBlue(final Context cntx,String msg)
	{
		try
		{
			Toast mToast = Toast.makeText(cntx, msg, Toast.LENGTH_SHORT);
			View vv = mToast.getView();
			if (vv != null)
			{
				// If the view has no background drawable, this line throws before mToast.show(),
				// and the catch then drops the toast entirely.
				vv.getBackground().setColorFilter(Color.parseColor("#555156"), PorterDuff.Mode.SRC_IN);
				TextView message = (TextView) vv.findViewById(android.R.id.message);
				message.setTextColor(Color.WHITE);
			}
			mToast.show();
		}catch(Exception e){}
	}
	
	/**
	 * Performs the same connectivity test as isOnline but shows no UI. It returns false when
	 * offline and also when any exception occurs, such as a missing connectivity service.
	 */
	public static boolean isOnlinenodialog(final Context cntx)
	{
		try
		{
			ConnectivityManager cm = (ConnectivityManager) cntx.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
	        if (netInfo != null && netInfo.isConnectedOrConnecting()) 
	        {
	            return true;
	        }
		}catch(Exception e){} return false;
	}


}
