// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a network request: URL, method, body, headers and timeouts in seconds.
package com.adobe.marketing.mobile.services;

import java.util.Map;

public final class NetworkRequest {
    private final String url;
    private final HttpMethod method;
    private final byte[] body;
    private final Map<String, String> headers;
    private final int connectTimeout, readTimeout;

    public NetworkRequest(String url, HttpMethod method, byte[] body, Map<String, String> headers, int connectTimeout, int readTimeout) {
        this.url = url; this.method = method; this.body = body; this.headers = headers;
        this.connectTimeout = connectTimeout; this.readTimeout = readTimeout;
    }

    public String getUrl() { return url; }
    public HttpMethod getMethod() { return method; }
    public byte[] getBody() { return body; }
    public Map<String, String> getHeaders() { return headers; }
    public int getConnectTimeout() { return connectTimeout; }
    public int getReadTimeout() { return readTimeout; }
}
