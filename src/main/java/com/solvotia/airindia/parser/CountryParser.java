/*
 * Downloads the country code list with a guest-credential POST and replaces the local CountryDB
 * table with it. getDataPost requests the data through the inherited requestToServer and builds
 * every Country in memory first. Only then does it delete the stored rows and insert the new ones,
 * so a malformed entry leaves the old table untouched. The response code and message are kept for
 * the caller, who reads them after getDataPost returns.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.CountryDB;
import com.solvotia.airindia.model.Country;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryParser extends ServerRequest {

    /**
     * -1 means either no usable reply or a malformed country list; in the second case the
     * JSONException handler forces it back to -1.
     */
    private long responseCode = -1;
    private Context context;

    private String responseMsg;

    public CountryParser(Context context) {
        this.context = context;
    }

    public void getDataPost(String url) {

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

        Log.d("DATA", "---json- get result--register to server---/" + json);
        if (json != null) {
            try {
                responseCode = json.getLong("responseCode");
                responseMsg = json.getString("responseMessage");
                // Only GET_COUNTRY triggers the refresh; any other code leaves the stored
                // countries as they were.
                if (ServerConstant.ResponseCode.GET_COUNTRY.compareTo(responseCode) == 0) {
                    CountryDB countryDB = new CountryDB(context);
                    JSONArray arrCountry = json.getJSONArray("countryCodeList");
                    // Collecting into a list before touching the database means a missing
                    // countryCode or country key throws before deleteAllCountry runs.
                    List<Country> countries = new ArrayList<Country>();
                    for (int i = 0; i < arrCountry.length(); i++) {
                        JSONObject jObject =arrCountry.getJSONObject(i);
                        String  code =jObject.getString("countryCode");
                        String name =jObject.getString("country");
                        Country country =new Country(code,name);
                        countries.add(country);
                    }
                    // Delete-then-insert replaces the whole table, so entries the server no longer
                    // sends disappear locally, and an empty countryCodeList empties the table.
                    countryDB.deleteAllCountry();
                    for (Country country : countries) {
                        countryDB.createCountry(country);
                    }
                    // Prints the stored countries after insertion as a check.
                    System.out.println("FROM DB " + countryDB.getAllCountry());
                }
            } catch (JSONException e) {
                // A reply that matched GET_COUNTRY but failed to parse is reported as failure
                // here, even though responseCode was already set from the reply.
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
    public String getResponseMessage() {
        return responseMsg;
    }
}
