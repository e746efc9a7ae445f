/*
 * Asks the server to email the ticket for one booking reference and records the response code and
 * message. Credentials come from SharedPrefDB when getJson runs, with guest values used when the
 * stored email or password is empty, so a logged-in member and a guest use the same class.
 * getDataPost sends the request through the inherited requestToServer, and callers read the
 * outcome through getResponseCode and getResponseMsg afterward.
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

public class EmailTicketParser extends ServerRequest {

    private String url, referenceNumber;
    private long responseCode = -1;
    private String responseMsg;
    private Context context;
    private SharedPrefDB sharedPrefDB;

    /**
     * The argument order is url, context, reference. The SharedPrefDB is opened once here and read
     * on each getJson call.
     */
    public EmailTicketParser(String url, Context context, String referenceNumber) {
        this.referenceNumber = referenceNumber;
        this.context = context;
        this.url = url;
        sharedPrefDB = new SharedPrefDB(context);
    }

    /**
     * A request failure sets only the generic message. A reply sets both code and message, and
     * nothing else is read from it.
     */
    public void getDataPost() {

        JSONObject json = null;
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

        if (json != null) {

            try {
                responseCode = json.getLong("responseCode");
                responseMsg = json.getString("responseMessage");
                if (ServerConstant.ResponseCode.EMAIL_TICKET.compareTo(responseCode) == 0) {

                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public long getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    @Override
    protected String getJson() {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Each field falls back on its own: an empty stored email with a stored password sends
            // the guest email together with the stored password.
            jsonObject.put("email", sharedPrefDB.getEmailId().isEmpty()?"guest@guest.com":sharedPrefDB.getEmailId());
            jsonObject.put("password", sharedPrefDB.getPassword().isEmpty()?"guest":sharedPrefDB.getPassword());
            jsonObject.put("os", "android");
            jsonObject.put("token", "guest");
            jsonObject.put("pnrId", referenceNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
