/*
 * Asks for the outcome of a payment by posting the user's email, mobile, amount and trace number
 * under billdeskresponse, together with the stored login or guest credentials. getParsedData
 * stores the inputs and posts. On a BILL_DESK_RES_FOUND reply it reads the status, and when that
 * status is SUCCESS in any letter case it also reads the transaction reference. Callers read the
 * outcome through getStatus and getTransectionrefId. The status becomes "ERROR" when the request
 * itself throws.
 */
package com.solvotia.airindia.parser;

import android.content.Context;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

public class BillDeskResponseParser extends ServerRequest {

	private String userEmail, userMobile, amount, traceNum;
	private Context activity;

	/**
	 * Stays -1 until a reply containing responseCode is parsed.
	 */
	private Long responseCode = (long) -1;

	private String responseMsg;


	/**
	 * These start as "" so the getters never return null; they are not reset on each call, so a
	 * reused instance keeps values from its previous call unless they are overwritten.
	 */
	private String status = "";
	private String txnreferenceno = "";
	String bankid = "";
	String traceno = "";
	String email = "";
	String mobile = "";
	private String password="a";
	private String os="Android";
	private String token="guest";
	
	/**
	 * Static, so it counts getParsedData calls across every instance in the process.
	 */
	public static int counter=0;
	public void getParsedData(Context activity, String userEmail,
			String userMobile, String amount, String traceNo,String url,String password) {
		this.activity=activity;
		JSONObject _obj = null;
		counter++;
		
		this.userEmail = userEmail;
		this.userMobile = userMobile;
		this.amount = amount;
		this.traceNum = traceNo;
		this.password=password;
		// An empty password becomes "guest"; a null password makes length() throw.
		if(this.password.length()<1)
		this.password="guest";

		try {
			_obj = requestToServer(url, HttpMethodEnum.POST);
		} catch (InvalidParameterException e) {
			e.printStackTrace();
			// "ERROR" lets callers tell a failed request apart from a reply with no status.
			status = "ERROR";
		} catch (IOException e) {
			e.printStackTrace();
			status = "ERROR";
		} catch (JSONException e) {

			e.printStackTrace();
			status = "ERROR";
		}
		System.out.println("---json- get result--billDesk hit---/" + _obj);

		if (_obj != null) {

			try {

				responseCode = _obj.getLong("responseCode");
				responseMsg = _obj.getString("responseMessage");

				// Any other code leaves status and txnreferenceno unchanged.
				if (responseCode.equals(ServerConstant.ResponseCode.BILL_DESK_RES_FOUND))	{

					final String JTraceBillDeskTraceResponse = "billdeskresponse";
					JSONObject jBDObj = _obj.getJSONObject(JTraceBillDeskTraceResponse);

					status = jBDObj.getString("status");

					// Only a SUCCESS status carries a transaction reference; for "success" this
					// also matches, while "FAILURE" leaves the reference at "".
					if (status.equalsIgnoreCase("SUCCESS")){

						txnreferenceno = jBDObj.getString("txnreferenceno");
					}

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		System.out.println("---responseMsg---/" + responseMsg);
		System.out.println("---responsetoken---/" + token);
	}

	public Long getResponceCode() {

		if (responseCode == null) {
			return responseCode;
		}
		return responseCode;

	}

	public String getResponceMsg() {

		if (responseMsg == null) {
			responseMsg = "";
		}
		return responseMsg;

	}


	public String getStatus() {

		return status;

	}

	public String getBANKid() {

		return bankid;

	}

	public String getTransectionrefId() {

		return txnreferenceno;

	}

	@Override
	protected String getJson() {

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			SharedPrefDB spDb= new SharedPrefDB(activity);
			// Same choice as the other parsers: the saved login is used only when the stored email
			// has more than one character, otherwise the guest pair.
			if(spDb.getEmailId().length() > 1){

				jsonObject.put("email", spDb.getEmailId());
				jsonObject.put("password", spDb.getPassword());
				jsonObject.put("os", "android");
				jsonObject.put("token", "guest");

			}else{

				jsonObject.put("email", "guest@guest.com");
				jsonObject.put("password", "guest");
				jsonObject.put("os", "android");
				jsonObject.put("token", "guest");

			}

			JSONObject billDeskResOption = new JSONObject();
			billDeskResOption.put("useremail", userEmail);
			billDeskResOption.put("usermobile", userMobile);
			billDeskResOption.put("amount", amount);
			billDeskResOption.put("traceno", traceNum);

			jsonObject.put("billdeskresponse", billDeskResOption);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();

	}




}
