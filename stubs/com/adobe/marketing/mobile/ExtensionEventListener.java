// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a listener for events of one type and source.
package com.adobe.marketing.mobile;

public interface ExtensionEventListener {
    void hear(Event event);
}
