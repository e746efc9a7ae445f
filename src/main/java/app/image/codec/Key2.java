package app.image.codec;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key2 {

  /**
   * A fixed charset keeps key bytes, and thus digests, independent of the platform default
   * charset.
   */
  Charset CHARSET = Charset.forName("UTF-8");

  /**
   * Adds all uniquely identifying information to the given digest.
   */
   void updateDigest(@NonNull MessageDigest digest);

   @Override
   boolean equals(Object o);

   @Override
   int hashCode();
}
