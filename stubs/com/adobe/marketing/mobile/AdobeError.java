// Stand-in for the Adobe Experience Platform Mobile SDK (not served): an error passed to AdobeCallbackWithError.fail.
package com.adobe.marketing.mobile;

public final class AdobeError {
    public static final AdobeError UNEXPECTED_ERROR = new AdobeError("general.unexpected", 0);
    public static final AdobeError CALLBACK_TIMEOUT = new AdobeError("general.callback.timeout", 1);
    public static final AdobeError EXTENSION_NOT_INITIALIZED = new AdobeError("extension.not.initialized", 11);

    private final String errorName;
    private final int errorCode;

    private AdobeError(String errorName, int errorCode) { this.errorName = errorName; this.errorCode = errorCode; }

    public String getErrorName() { return errorName; }
    public int getErrorCode() { return errorCode; }
}
