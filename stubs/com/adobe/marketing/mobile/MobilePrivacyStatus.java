// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the user's privacy status.
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN("optedin"), OPT_OUT("optedout"), UNKNOWN("optunknown");

    private final String value;

    MobilePrivacyStatus(String value) { this.value = value; }

    public String getValue() { return value; }

    public static MobilePrivacyStatus fromString(String text) {
        for (MobilePrivacyStatus s : values()) if (s.value.equalsIgnoreCase(text)) return s;
        return UNKNOWN;
    }
}
