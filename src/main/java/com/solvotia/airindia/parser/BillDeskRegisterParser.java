/*
 * Registers a payment by posting the user's email, mobile, amount, trace number and booking id
 * under billdeskoption, together with the stored login or guest credentials. On a BILL_DESK_FOUND
 * reply it reads the nested billdeskresponse object into result fields. getParsedData copies its
 * arguments into fields, posts the request, then fills the results that the getters expose. The
 * string getters turn null into "", so they return "" until a reply has been parsed. responseCode
 * starts at -1 and keeps that value when no reply arrives.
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

public class BillDeskRegisterParser extends ServerRequest {

	public BillDeskRegisterParser() {

	}

	/**
	 * Request inputs copied in by getParsedData and read by getJson; on success traceNum is
	 * replaced by the server's traceno.
	 */
	private String userEmail, userMobile, amount, traceNum, pnrId;
	private Context activity;
	
	private Long responseCode = (long) -1;
	
	/**
	 * Filled only from a BILL_DESK_FOUND reply; otherwise these fields keep their earlier values.
	 */
	private String responseMsg, newToken, status, msg, errorDescription,errorCode,mobile,newAmount;

	private String password="a";
	private String os="Android";
	private String token="guest";

	public void getParsedData(Context activity, String userEmail,
			String userMobile, String amount, String traceNo, String pnrid,String url,String password) {
		JSONObject _obj = null;
		this.activity = activity;
		this.userEmail = userEmail;
		this.userMobile = userMobile;
		this.amount = amount;
		this.traceNum = traceNo;
		this.pnrId = pnrid;
		this.password=password;
		// An empty password becomes "guest"; the argument must not be null, or length() throws.
		if (this.password.length() < 1) {
			this.password = "guest";
		}

		try {
			_obj = requestToServer(url, HttpMethodEnum.POST);
		} catch (InvalidParameterException e) {
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		// _obj is null here if the request threw, and then no result field changes.
		System.out.println("---json- get result--billDesk hit---/" + _obj);

		if (_obj != null) {

			try {

				responseCode = _obj
						.getLong("responseCode");
				responseMsg = _obj
						.getString("responseMessage");

				// Only this code leads to reading the nested object; any other code leaves the
				// result fields as they were.
				if (responseCode
						.equals(ServerConstant.ResponseCode.BILL_DESK_FOUND)) {

					final String JTraceBillDeskTraceResponse = "billdeskresponse";

					JSONObject jBDObj = _obj
							.getJSONObject(JTraceBillDeskTraceResponse);
					

					// Each getString throws JSONException when its key is missing, which stops
					// parsing at that key; fields assigned before it keep their new values and
					// later ones keep their old values.
					newAmount = jBDObj.getString("amount");
					errorDescription = jBDObj.getString("errordescription");
					status = jBDObj.getString("status");
					newToken = jBDObj.getString("token");
					traceNum = jBDObj.getString("traceno");
					jBDObj.getString("email");
					errorCode = jBDObj.getString("errorcode");
					msg = jBDObj.getString("msg");
					mobile = jBDObj.getString("mobile");
					
					

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}
		System.out.println("---responseMsg---/" + responseMsg);
		System.out.println("---responsetoken---/" + token);
	}

	/**
	 * Returns -1 until a reply containing responseCode has been read.
	 */
	public Long getResponceCode() {

		if (responseCode == null) {
			return responseCode;
		}
		return responseCode;

	}

	/**
	 * A null message is replaced by "" and stored, so later calls also see "".
	 */
	public String getResponceMsg() {

		if (responseMsg == null) {
			responseMsg = "";
		}
		return responseMsg;

	}

	/**
	 * Returns the email passed to getParsedData, not one from the server reply.
	 */
	public String getEmailId() {

		if (userEmail == null) {
			userEmail = "";
		}
		return userEmail;

	}
	
	public String getStatus() {

		if (status == null) {
			status = "";
		}
		return status;

	}
	
	public String getToken() {

		if (newToken == null) {
			newToken = "";
		}
		return newToken;

	}
	
	public String getMessage() {

		if (msg == null) {
			msg = "";
		}
		return msg;

	}
	
	public String getDescription() {

		if (errorDescription == null) {
			errorDescription = "";
		}
		return errorDescription;

	}
	
	public String getAmount() {

		if (newAmount == null) {
			newAmount = "";
		}
		return newAmount;

	}
	
	/**
	 * The server's traceno after a successful reply, otherwise the trace number passed in.
	 */
	public String getTraceNum() {

		if (traceNum == null) {
			traceNum = "";
		}
		return traceNum;

	}

	@Override
	protected String getJson() {		
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();

			SharedPrefDB spDb= new SharedPrefDB(activity);
			
			// The saved login is used only when the stored email is longer than one character; for
			// "" or a single character the guest pair is sent instead.
			if(spDb.getEmailId().length() > 1){
				
				jsonObject.put("email", spDb.getEmailId());
				jsonObject.put("password", spDb.getPassword());
				jsonObject.put("os", "android");
				jsonObject.put("token", "guest");
				
			}else
			{
				jsonObject.put("email", "guest@guest.com");
				jsonObject.put("password", "guest");
				jsonObject.put("os", "android");
				jsonObject.put("token", "guest");
				
			}

			// Keys of the nested object match the names the server echoes back under
			// billdeskresponse.
			JSONObject billdeskoption = new JSONObject();
			
			billdeskoption.put("useremail", userEmail);
			billdeskoption.put("usermobile", userMobile);
			billdeskoption.put("amount", amount);
			billdeskoption.put("traceno", traceNum);
			billdeskoption.put("bookpnrid", pnrId);
			
			jsonObject.put("billdeskoption", billdeskoption);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();

	}

	

}
