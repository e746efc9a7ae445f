// Stand-in for the Adobe Experience Platform Mobile SDK (not served): Campaign Classic device registration, sent as a campaign request event.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class CampaignClassic {
    private CampaignClassic() { }

    public static void registerDevice(String token, String userKey, Map<String, Object> additionalParameters) {
        Map<String, Object> data = new HashMap<>();
        data.put("registerdevice", true);
        data.put("devicetoken", token);
        data.put("userkey", userKey);
        data.put("additionalparameters", additionalParameters);
        MobileCore.dispatchEvent(new Event.Builder("CampaignClassic Register Device",
                "com.adobe.eventType.campaign", "com.adobe.eventSource.requestContent").setEventData(data).build());
    }
}
