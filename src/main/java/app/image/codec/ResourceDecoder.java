/*
 * handles tells whether a source suits this decoder under the Options; decode then builds a result
 * for the given width and height.
 */
package app.image.codec;

import Va.x_2;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

  boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

  x_2<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
      throws IOException;

}
