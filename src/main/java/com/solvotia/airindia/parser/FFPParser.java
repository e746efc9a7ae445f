/*
 * Downloads the FFP list, with an airline code, airline name and ffpName for each entry, through a
 * guest POST and replaces the FFPDB table with it. getDataPost opens FFPDB before the request and
 * parses every entry into an in-memory list. Only then does it delete and reinsert, so a malformed
 * entry leaves the stored rows unchanged. The response code is exposed through getResponseCode.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.FFPDB;
import com.solvotia.airindia.model.FFP;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FFPParser extends ServerRequest {

    /**
     * Stays -1 until a reply is read, and is forced back to -1 if the list fails to parse.
     */
    private long responseCode = -1;
    private Context context;

    private String responseMsg;

    public FFPParser(Context context) {
        this.context = context;
    }

    public void getDataPost(String url) {

        JSONObject json = null;
        FFPDB ffpDB =new FFPDB(context);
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

        Log.d("DATA", "---json- get result--register to server---/" + json);
        if (json != null) {
            try {
                responseCode = json.getLong("responseCode");
                responseMsg = json.getString("responseMessage");
                // Only FFP_FOUND triggers the refresh; other codes leave the stored entries
                // intact.
                if (ServerConstant.ResponseCode.FFP_FOUND.compareTo(responseCode) == 0) {

                    JSONArray arrAirPort = json.getJSONArray("ffpDetailsList");
                    // Building the list first means a missing airlineCode, airlineName or ffpName
                    // key throws before deleteAllFFP, so the old rows survive.
                    List<FFP> ffpList = new ArrayList<FFP>();
                    for (int i = 0; i < arrAirPort.length(); i++) {
                        JSONObject jObject =arrAirPort.getJSONObject(i);
                        String airLineCode =jObject.getString("airlineCode");
                        String airLineName =jObject.getString("airlineName");
                        String ffpName =jObject.getString("ffpName");
                        FFP ffp =new FFP(airLineCode,airLineName,ffpName);
                        ffpList.add(ffp);
                    }
                    // This is a full replacement: entries absent from the reply are removed, and
                    // an empty ffpDetailsList clears the table.
                    ffpDB.deleteAllFFP();
                    for (FFP ffp : ffpList) {
                        ffpDB.createFFP(ffp);
                    }
                    // Prints the stored entries after insertion as a check.
                    System.out.println("FROM DB " + ffpDB.getAllFFP());
                }
            } catch (JSONException e) {
                // A partly parsed reply is reported as failure here, even though the code read
                // earlier matched FFP_FOUND.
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
