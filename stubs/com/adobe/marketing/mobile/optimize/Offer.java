// Stand-in for the Adobe Experience Platform Mobile SDK (not served): one offer of an Optimize proposition.
package com.adobe.marketing.mobile.optimize;

public final class Offer {
    private final String id, content;

    public Offer(String id, String content) { this.id = id; this.content = content; }

    public String getId() { return id; }
    public String getContent() { return content; }
}
