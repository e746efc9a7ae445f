/*
 * Downloads the list of special service request codes and names and replaces the local copy with
 * it. getDataPost posts fixed guest credentials built by getJson and reads the response code and
 * message. On SSR_FOUND it parses ssrDetailsList into SSR objects, then clears SpecialReqDB and
 * refills it.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SpecialReqDB;
import com.solvotia.airindia.model.SSR;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SSRParser extends ServerRequest {

	private long responseCode = -1;
	private String responseMsg;
	private Context context;

	public SSRParser(Context context) {
		this.context = context;
	}

	public void getDataPost(String url) {
		JSONObject json = null;
		// Opened before the request, but used only when the reply code is SSR_FOUND.
		SpecialReqDB ssrDb = new SpecialReqDB(context);
		try {

			json = requestToServer(url, HttpMethodEnum.POST);

		} catch (InvalidParameterException e) {
			e.printStackTrace();
			responseMsg = "Unable to connect with service, please try again later.";
		} catch (IOException e) {
			responseMsg = "Unable to connect with service, please try again later.";
			e.printStackTrace();
		} catch (JSONException e) {
			responseMsg = "Unable to connect with service, please try again later.";
			e.printStackTrace();
		}

		Log.d("DATA", "---json- get result--register to server---/" + json);

		if (json != null) {
			try {

				responseCode = json.getLong("responseCode");
				responseMsg = json.getString("responseMessage");

				/*
				 * On SSR_FOUND replace the stored special requests with the
				 * received list
				 */
				if (ServerConstant.ResponseCode.SSR_FOUND.compareTo(responseCode) == 0) {
					JSONArray arrAirPort = json
							.getJSONArray("ssrDetailsList");
					// Every entry is parsed into memory first. A missing ssrCode or ssrName throws
					// before deleteAllSSR runs, which keeps the previously stored rows.
					List<SSR> ssrs = new ArrayList<SSR>();
					for (int i = 0; i < arrAirPort.length(); i++) {
						JSONObject jObject = arrAirPort.getJSONObject(i);

						String ssrCode = jObject.getString("ssrCode");
						String ssrName = jObject.getString("ssrName");
						
						SSR ssr = new SSR(ssrCode, ssrName);
						ssrs.add(ssr);
					}
					// Even an empty ssrDetailsList reaches this call and then inserts nothing.
					ssrDb.deleteAllSSR();
					for (SSR ssr : ssrs) {
						ssrDb.createSSR(ssr);
					}
					System.out.println("FROM DB "+ssrDb.getAllSSR());
				}
			} catch (JSONException e) {
				// A JSON error resets responseCode to -1 even after a code was read. For example,
				// a reply coded SSR_FOUND but without ssrDetailsList ends with getResponseCode()
				// returning -1.
				responseCode = -1;
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	protected String getJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();

			jsonObject.put("email", "guest@guest.com");
			jsonObject.put("password", "guest");
			jsonObject.put("os", "android");
			jsonObject.put("token", "guest");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}
	
	public long getResponseCode() {
		return responseCode;
	}

}
