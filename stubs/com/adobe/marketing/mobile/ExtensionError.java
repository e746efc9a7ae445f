// Stand-in for the Adobe Experience Platform Mobile SDK (not served): an error reported while registering an extension.
package com.adobe.marketing.mobile;

public final class ExtensionError {
    public static final ExtensionError UNEXPECTED_ERROR = new ExtensionError("extension.unexpected", 0);
    public static final ExtensionError BAD_NAME = new ExtensionError("extension.bad_extension_name", 1);

    private final String errorName;
    private final int errorCode;

    private ExtensionError(String errorName, int errorCode) { this.errorName = errorName; this.errorCode = errorCode; }

    public String getErrorName() { return errorName; }
    public int getErrorCode() { return errorCode; }
}
