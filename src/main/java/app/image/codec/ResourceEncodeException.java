/*
 * An IOException for encoding failures that carries a message plus its underlying cause.
 */
package app.image.codec;

import java.io.IOException;

public final class ResourceEncodeException extends IOException {

  public ResourceEncodeException(String detailMessage, Throwable cause) {
    super(detailMessage, cause);
  }

}
