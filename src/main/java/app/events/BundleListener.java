package app.events;

import android.os.Bundle;

/**
 * Receives a bundle together with two strings.
 */
public interface BundleListener {
  /**
   * @param bundle - Bundle of primitives
   * @param name - first string argument
   * @param origin - second string argument
   */
  void onEvent(Bundle bundle, String name, String origin);
}
