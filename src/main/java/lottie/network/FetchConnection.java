/*
 * Wraps an open HttpURLConnection so it can be closed as a Closeable, and reports failed requests
 * as text. readErrorMessage returns null for any 2xx response. Otherwise it builds a message from
 * the URL, the status code and every line of the error stream. If reading throws IOException, it
 * logs and returns that exception's message.
 */
package lottie.network;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class FetchConnection implements Closeable {
  @NonNull
  public final HttpURLConnection connection;

  @Override // java.io.Closeable
  public final void close() {
    // Closing disconnects the connection, so a try-with-resources block releases it.
    this.connection.disconnect();
  }

  public FetchConnection(@NonNull HttpURLConnection httpURLConnection) {
    this.connection = httpURLConnection;
  }

  public final String readErrorMessage() {
    HttpURLConnection httpURLConnection = this.connection;
    try {
      // Integer division groups codes by hundred: e.g. 204 / 100 = 2 returns null, while 404 / 100
      // = 4 goes on to build the message.
      if (httpURLConnection.getResponseCode() / 100 == 2) {
        return null;
      }
    } catch (IOException ignored) {
      // An unreadable response code counts as a failed request.
    }
    try {
      StringBuilder message = new StringBuilder();
      message.append("Unable to fetch ");
      message.append(httpURLConnection.getURL());
      message.append(". Failed with ");
      // If this second status read throws, the outer catch returns the exception's message
      // instead.
      message.append(httpURLConnection.getResponseCode());
      message.append("\n");
      BufferedReader bufferedReader =
          new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
      StringBuilder body = new StringBuilder();
      while (true) {
        try {
          String readLine = bufferedReader.readLine();
          if (readLine == null) {
            break;
          }
          body.append(readLine);
          body.append('\n');
        } catch (Throwable throwable) {
          try {
            bufferedReader.close();
          } catch (Exception ignored) {
          }
          throw throwable;
        }
      }
      try {
        bufferedReader.close();
      } catch (Exception ignored) {
      }
      // Each error-body line keeps its newline, so the body follows the status line line for line.
      message.append(body.toString());
      return message.toString();
    } catch (IOException e) {
      com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
      return e.getMessage();
    }
  }
}
