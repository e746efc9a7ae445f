/*
 * Sends a password change for one account as a POST and records the server's responseCode and
 * responseMessage without interpreting them. getDataPost assigns the email, old password and new
 * password before calling the inherited requestToServer, and getJson builds the body from exactly
 * those fields. The new password stays readable through getNewPassword after the call.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordParser extends ServerRequest {


    private String email, password,newPassword;

    private long responseCode = -1;
    private String responseMsg;

    public ChangePasswordParser(Context context) {
    }

    public void getDataPost(String url, String email, String password,String newPassword) {

        this.email = email;
        this.password = password;
        this.newPassword=newPassword;

        JSONObject json = null;
        try {
            json = requestToServer(url, HttpMethodEnum.POST);
        } catch (InvalidParameterException  e) {
            e.printStackTrace();
            responseMsg="Unable to connect with service, please try again later.";
        } catch (IOException e) {
            responseMsg="Unable to connect with service, please try again later.";
            e.printStackTrace();
        } catch (JSONException e) {
            responseMsg="Unable to connect with service, please try again later.";
            e.printStackTrace();
        }

        // Logs the raw reply, which is null after any request failure.
        Log.d("DATA", "---json- get result--change password to server---/" + json);
        if (json != null) {
            try {
                // No success code is checked here, so the caller compares getResponseCode itself.
                // A reply without responseCode leaves the code at -1 and skips responseMessage.
                responseCode = json.getLong("responseCode");
                responseMsg = json.getString("responseMessage");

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

    public String getNewPassword() {
        return newPassword;
    }

    @Override
    protected String getJson() {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("email", email);
            jsonObject.put("password", password);
            jsonObject.put("newPassword", newPassword);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


}
