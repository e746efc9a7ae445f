// Stand-in for the Adobe Experience Platform Mobile SDK (not served): HTTP methods of a network request.
package com.adobe.marketing.mobile.services;

public enum HttpMethod { GET, POST }
