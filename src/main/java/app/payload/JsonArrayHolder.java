/*
 * Holds a single JSONArray in a final field; the array's contents can still change.
 */
package app.payload;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public final class JsonArrayHolder {
   @NotNull
   public final JSONArray entries;

   public JsonArrayHolder(JSONArray entries) {
      this.entries = entries;
   }
}
