// Stand-in for the Adobe Experience Platform Mobile SDK (not served): what an extension may ask of the event hub: listeners, dispatch, shared states.
package com.adobe.marketing.mobile;

import java.util.Map;

public abstract class ExtensionApi {
    public abstract void registerEventListener(String type, String source, ExtensionEventListener listener);
    public abstract void dispatch(Event event);
    public abstract void createSharedState(Map<String, Object> state, Event event);
    public abstract SharedStateResult getSharedState(String extensionName, Event event, boolean barrier, SharedStateResolution resolution);
    public abstract void startEvents();
    public abstract void stopEvents();
}
