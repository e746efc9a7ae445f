// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the base class of an extension registered with MobileCore.
package com.adobe.marketing.mobile;

public abstract class Extension {
    private final ExtensionApi api;

    protected Extension(ExtensionApi api) { this.api = api; }

    public final ExtensionApi getApi() { return api; }

    protected abstract String getName();
    protected String getFriendlyName() { return getName(); }
    protected String getVersion() { return null; }
    protected void onRegistered() { }
    protected void onUnregistered() { }
    public boolean readyForEvent(Event event) { return true; }
}
