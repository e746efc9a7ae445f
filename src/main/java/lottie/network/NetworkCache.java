/*
 * Names and writes cached network files under a lottie_network_cache directory inside a cache
 * folder reached through the provider. cacheFileName turns a key into a filesystem-safe name, and
 * cacheDir makes sure the directory exists. writeToCache streams input into a temp-marked file
 * there and returns that file.
 */
package lottie.network;

import drarador.DeviceLayoutHelper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import s6.a_2;
import unnamed.ResponseCallback;

public final class NetworkCache {

  @NonNull public final C6.d_2 provider;

  public NetworkCache(@NonNull a_2.a aVar) {
    this.provider = aVar;
  }

  /**
   * Builds the name from the lottie_cache_ prefix, the key with non-word characters stripped, and
   * the extension, with .temp combined in when isTemp is set.
   */
  public static String cacheFileName(
      String str, FileExtension fileExtension, boolean isTemp) {
    String extension = fileExtension.extension;
    if (isTemp) {
      extension = DeviceLayoutHelper.concatStrings(".temp", extension);
    }
    String replaceAll = str.replaceAll("\\W+", "");
    // The key budget is 242 minus the extension length, e.g. 237 for .json.
    int length = 242 - extension.length();
    if (replaceAll.length() > length) {
      MessageDigest messageDigest;
      try {
        messageDigest = MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException unused) {
        // Without MD5, the cleaned key is simply cut to the budget.
        replaceAll = replaceAll.substring(0, length);
        return ResponseCallback.concat3("lottie_cache_", replaceAll, extension);
      }

      // Names that are too long are replaced by their MD5 hex digest.
      byte[] digest = messageDigest.digest(replaceAll.getBytes());
      // The digest is taken over the cleaned key, not the raw string.
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        // Each byte becomes two lowercase hex digits, negative bytes included, so the 16 MD5 bytes
        // give a 32-character name.
        hex.append(String.format("%02x", Byte.valueOf(b)));
      }
      replaceAll = hex.toString();
    }

    return ResponseCallback.concat3("lottie_cache_", replaceAll, extension);
  }

  public final File cacheDir() {
    a_2.a aVar = (a_2.a) this.provider;
    File file = new File(aVar.val$a.getCacheDir(), "lottie_network_cache");

    // A plain file at the directory's path is deleted first, because mkdirs cannot create the
    // directory while that file exists.
    if (file.isFile()) {
      file.delete();
    }
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  public final File writeToCache(
      String str, InputStream inputStream, FileExtension fileExtension)
      throws IOException {
    // isTemp is true, so the written file always carries the .temp marker in its name.
    String fileName = cacheFileName(str, fileExtension, true);
    File file = new File(cacheDir(), fileName);
    try {
      OutputStream fileOutputStream = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[1024];
        while (true) {
          int read = inputStream.read(buffer);
          if (read == -1) {
            break;
          }
          fileOutputStream.write(buffer, 0, read);
        }
        fileOutputStream.flush();
      } finally {
        fileOutputStream.close();
      }
    } finally {
      // This method closes the caller's stream in every case, even if opening or writing the file
      // throws.
      inputStream.close();
    }
    return file;
  }
}
