// Stand-in for the OneTrust CMP SDK (not served): keeps consent per group in the app's preferences; no consent is given unless set.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.fragment.app.FragmentActivity;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class OTPublishersHeadlessSDK {
    private static final String PREFS = "OTStandIn";
    private static final List<OTEventListener> LISTENERS = new ArrayList<>();
    private static JSONObject offlineData = new JSONObject();
    private final SharedPreferences prefs;

    public OTPublishersHeadlessSDK(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setOTOfflineData(JSONObject data) {
        synchronized (OTPublishersHeadlessSDK.class) {
            JSONObject merged = new JSONObject();
            try {
                for (java.util.Iterator<String> it = offlineData.keys(); it.hasNext(); ) {
                    String k = it.next();
                    merged.put(k, offlineData.get(k));
                }
                if (data != null) {
                    for (java.util.Iterator<String> it = data.keys(); it.hasNext(); ) {
                        String k = it.next();
                        merged.put(k, data.get(k));
                    }
                }
            } catch (JSONException ignored) {
            }
            offlineData = merged;
        }
    }

    /** Loads the offline domain data as the consent configuration; fails when none was set. */
    public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
                         OTSdkParams params, boolean loadOffline, OTCallback callback) {
        JSONObject domain = offlineData.optJSONObject("otData");
        if (domainIdentifier == null || domainIdentifier.isEmpty() || domain == null) {
            prefs.edit().putBoolean("started", false).apply();
            if (callback != null) callback.onFailure(new OTResponse("OneTrust", 500, "No domain data for " + domainIdentifier, null));
            return;
        }
        prefs.edit().putBoolean("started", true).putString("domainData", domain.toString()).apply();
        if (callback != null) callback.onSuccess(new OTResponse("OneTrust", 200, "Success", domain.toString()));
    }

    /** 1 consent given, 0 refused, -1 no choice made yet. */
    public int getConsentStatusForGroupId(String groupId) {
        return prefs.getInt("consent_" + groupId, -1);
    }

    /** Sets a group's consent (what the banner/preference centre would store). */
    public void updatePurposeConsent(String groupId, boolean consent) {
        prefs.edit().putInt("consent_" + groupId, consent ? 1 : 0).putBoolean("choiceMade", true).apply();
    }

    public void addEventListener(OTEventListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    public boolean shouldShowBanner() {
        return prefs.getBoolean("started", false) && !prefs.getBoolean("choiceMade", false);
    }

    public JSONObject getBannerData() {
        return prefs.getBoolean("started", false) ? offlineData.optJSONObject("otData") : null;
    }

    public JSONObject getPreferenceCenterData() {
        return prefs.getBoolean("started", false) ? offlineData.optJSONObject("otData") : null;
    }

    /** No consent UI is drawn; the listeners hear that the banner was shown. */
    public void showBannerUI(FragmentActivity activity, OTConfiguration configuration) {
        for (OTEventListener l : listeners()) l.onShowBanner(new OTUIDisplayReason(200, "banner"));
    }

    public void showPreferenceCenterUI(FragmentActivity activity, OTConfiguration configuration) {
        for (OTEventListener l : listeners()) l.onShowPreferenceCenter(new OTUIDisplayReason(200, "preference center"));
    }

    /** Script that hands the stored consent groups to a web page. */
    public String getOTConsentJSForWebView() {
        JSONObject groups = new JSONObject();
        try {
            for (String key : prefs.getAll().keySet()) {
                if (key.startsWith("consent_")) groups.put(key.substring(8), prefs.getInt(key, -1));
            }
        } catch (JSONException ignored) {
        }
        return "window.OneTrustConsent=" + groups + ";";
    }

    private static List<OTEventListener> listeners() {
        synchronized (LISTENERS) {
            return new ArrayList<>(LISTENERS);
        }
    }
}
