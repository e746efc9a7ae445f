// Stand-in for the Adobe Experience Platform Mobile SDK (not served): an event with name, type, source and data.
package com.adobe.marketing.mobile;

import java.util.Map;
import java.util.UUID;

public final class Event {
    private final String name, type, source, uniqueIdentifier = UUID.randomUUID().toString();
    private final String[] mask;
    private Map<String, Object> eventData;
    private final long timestamp = System.currentTimeMillis();

    private Event(String name, String type, String source, String[] mask) {
        this.name = name; this.type = type; this.source = source; this.mask = mask;
    }

    public String getName() { return name; }
    public String getType() { return type; }
    public String getSource() { return source; }
    public String getUniqueIdentifier() { return uniqueIdentifier; }
    public long getTimestamp() { return timestamp; }
    public String[] getMask() { return mask; }
    public Map<String, Object> getEventData() { return eventData; }

    public static final class Builder {
        private final Event event;

        public Builder(String name, String type, String source) { this(name, type, source, null); }

        public Builder(String name, String type, String source, String[] mask) {
            event = new Event(name, type, source, mask);
        }

        public Builder setEventData(Map<String, ?> data) {
            event.eventData = data == null ? null : new java.util.HashMap<String, Object>(data);
            return this;
        }

        public Event build() { return event; }
    }
}
