/*
 * Base class for server calls. requestToServer builds a GET or POST, sends it with a new
 * DefaultHttpClient and parses the response body as a JSON object. Subclasses supply the POST body
 * through getJson; when it is null, the POST is sent without content. The result is returned and
 * also kept in the static jsonObject, which all instances share.
 */
package com.solvotia.airindia.businesslogic;

import android.util.Log;

import app.di.modules.BackendUrl;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ServerRequest {

	static JSONObject jsonObject = null;
	private String jsonValueString;

	protected JSONObject requestToServer(String pURL, HttpMethodEnum httpMethodEnum)
			throws InvalidParameterException, IOException, JSONException {

		pURL = BackendUrl.INSTANCE.of(pURL); // the one setting that points the app at another back end
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpUriRequest request;
		if (httpMethodEnum == HttpMethodEnum.GET) {
			request = new HttpGet(pURL);
		} else if (httpMethodEnum == HttpMethodEnum.POST) {
			request = new HttpPost(pURL);
			if (getJson() != null) {
				System.out.println("---- request url ----" + pURL);
				StringEntity se = new StringEntity(getJson());
				((HttpPost) request).setEntity(se);
			}
		} else {
			// This branch is reached only by a null method, since the enum holds just GET and
			// POST.
			throw new InvalidParameterException("Method Not Supported");
		}

		request.setHeader("Content-type", "application/json");

		try {
			HttpResponse httpResponse = httpClient.execute(request);

			jsonValueString = EntityUtils.toString(httpResponse.getEntity());

			jsonObject = new JSONObject(jsonValueString);
			Log.e("@json to response", jsonObject.toString());
			return jsonObject;
		} finally {
			// This runs whether execute and parsing succeed or throw, so the connections are
			// released on every path.
			httpClient.getConnectionManager().shutdown();
		}
	}

	protected abstract String getJson();
}
