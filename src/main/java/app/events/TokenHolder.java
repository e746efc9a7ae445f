/*
 * Holds one token string, fixed when the object is constructed.
 */
package app.events;

public final class TokenHolder {
   public final String token;

   public TokenHolder(String token) {
      this.token = token;
   }
}
