/*
 * Callback receiving a key, status, error, body bytes and headers.
 */
package app.events;

import java.util.List;
import java.util.Map;

public interface ResponseCallback {
   void onComplete(String key, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
