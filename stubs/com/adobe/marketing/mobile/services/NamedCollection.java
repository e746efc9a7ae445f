// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a named key-value store.
package com.adobe.marketing.mobile.services;

public interface NamedCollection {
    void setString(String key, String value);
    String getString(String key, String defaultValue);
    boolean contains(String key);
    void remove(String key);
}
