// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a result callback.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
