// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a result callback that can also fail.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
