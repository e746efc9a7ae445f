// Stand-in for the Adobe Experience Platform Mobile SDK (not served): gives named key-value stores.
package com.adobe.marketing.mobile.services;

public interface DataStoring {
    NamedCollection getNamedCollection(String name);
}
