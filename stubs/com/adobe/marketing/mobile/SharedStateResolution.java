// Stand-in for the Adobe Experience Platform Mobile SDK (not served): which shared state to read.
package com.adobe.marketing.mobile;

public enum SharedStateResolution { ANY, LAST_SET }
