/*
 * Pairs a non-empty string key with a default value and an Updater that writes a value into a
 * MessageDigest; equality, hashing and toString depend on the key alone.
 */
package app.image.codec;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class Option<T> {

  public static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
    @Override
    public void update(
        @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
      // Do nothing.
    }
  };

  public final T value;
  public final Updater<T> updater;
  public final String key;

  /**
   * Cached UTF-8 bytes of key, filled in lazily by Options.updateDigest; volatile so a write on
   * one thread is seen by others, and a repeated fill is harmless because it yields the same
   * bytes.
   */
  public volatile byte[] keyBytes;

  public Option(@NonNull String key, T value, @NonNull Updater<T> updater) {
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  @NonNull
  public static Option of(@NonNull Object value, @NonNull String key) {
    return new Option<>(key, value, NO_OP_UPDATER);
  }

  public interface Updater<T> {

    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);

  }

  @Override
  public boolean equals(Object o) {
    // Two options with the same key are equal even when their defaults or updaters differ.
    if (o instanceof Option) {
      Option<?> other = (Option) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
