/*
 * Two cache file kinds, each holding its dot-prefixed suffix; toString returns that suffix, so ZIP
 * prints .zip.
 */
package lottie.network;

public enum FileExtension {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  FileExtension(String extension) {
    this.extension = extension;
  }

  @Override
  public final String toString() {
    return this.extension;
  }
}
