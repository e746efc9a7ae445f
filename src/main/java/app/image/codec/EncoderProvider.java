/*
 * Encodes x_2-wrapped data and supplies the Encoder to use for the given Options.
 */
package app.image.codec;

import Va.x_2;

import androidx.annotation.NonNull;

public interface EncoderProvider<DataType>
    extends ResourceEncoder<x_2<DataType>> {

  @NonNull
  Encoder getEncoder(@NonNull Options options);
}
