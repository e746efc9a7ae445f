/*
 * Groups a title, a body and a map of extra values; the constructor takes a LinkedHashMap, so
 * iterating the entries follows their insertion order.
 */
package app.payload;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class KeyedRecord {
   @NotNull
   public final String title;
   @NotNull
   public final String body;
   public final Map<String, Object> data;

   public KeyedRecord(String title, String body, LinkedHashMap data) {
      this.title = title;
      this.body = body;
      this.data = data;
   }
}
