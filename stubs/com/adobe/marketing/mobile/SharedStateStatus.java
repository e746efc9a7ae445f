// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the status of a shared state.
package com.adobe.marketing.mobile;

public enum SharedStateStatus { SET, PENDING, NONE }
