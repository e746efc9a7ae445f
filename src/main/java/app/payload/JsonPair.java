/*
 * Carries a JSON object and a JSON array together as one value; both fields are final and set only
 * by the constructor.
 */
package app.payload;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonPair {
   @NotNull
   public final JSONObject metadata;
   @NotNull
   public final JSONArray items;

   public JsonPair(JSONObject metadata, JSONArray items) {
      this.metadata = metadata;
      this.items = items;
   }
}
