// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a request to count matching events in the event history.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class EventHistoryRequest {
    private final Map<String, Object> map;
    private final long fromDate, toDate;

    public EventHistoryRequest(Map<String, Object> map, long fromDate, long toDate) {
        this.map = map; this.fromDate = fromDate; this.toDate = toDate;
    }

    public Map<String, Object> getMap() { return map; }
    public long getFromDate() { return fromDate; }
    public long getToDate() { return toDate; }
}
