package app.events;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Mutable holder; the fields are marked non-null, but fromRaw copies whatever the RawEvent holds
 * without checking.
 */
public final class EventEnvelope {
  @NonNull
  public String name;
  @NonNull
  public String origin;
  @NonNull
  public Bundle params;
  public long timestamp;

   /**
   * Copies a RawEvent into a mutable EventEnvelope.
   * @param raw - RawEvent
   * @return EventEnvelope - Event envelope object containing name/origin/params/timestamp
   */
  public static EventEnvelope fromRaw(RawEvent raw) {
    String name = raw.name;
    Bundle params = raw.params.getBundle();
    EventEnvelope envelope = new EventEnvelope();
    envelope.name = name;
    envelope.origin = raw.origin;
    envelope.params = params;
    envelope.timestamp = raw.timestamp;
    return envelope;
  }

 /**
   * Converts this envelope back to a RawEvent.
   * @return RawEvent - Converted raw event for use.
   */
  public final RawEvent toRaw() {
    // Shallow copy, so later puts or removes on params do not reach the returned event. Nested
    // objects inside the bundle are still shared.
    Bundle copied = new Bundle(params);
    NetworkMonitor bundle = new NetworkMonitor(copied); /* Prevent mutation */
    String origin = this.origin;
    long timestamp = this.timestamp;
    String name = this.name;
    return new RawEvent(name, bundle, origin, timestamp);
  }

  @Override
  public final String toString() {
    String paramsAsString = String.valueOf(params);
    // The timestamp is left out, so envelopes that differ only in time print the same.
    return "origin=" + origin + ",name=" + name + ",params=" + paramsAsString;
  }
}
