package app.image.codec;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * encode declares no checked exception, so its boolean result is the caller's only sign of
 * success.
 */
public interface ResourceEncoder<T> {
  /**
   * Writes the given data to the given file.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   * @param options The set of options to apply when encoding.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
