/*
 * Opens a GET connection for a URL string and wraps it in a FetchConnection that the caller
 * closes; a malformed URL or a failed connect throws IOException before any wrapper is made.
 */
package lottie.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkFetcher {
  @NonNull
  public static FetchConnection open(@NonNull String str) throws IOException {
    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
    httpURLConnection.setRequestMethod("GET");
    httpURLConnection.connect();
    return new FetchConnection(httpURLConnection);
  }
}
