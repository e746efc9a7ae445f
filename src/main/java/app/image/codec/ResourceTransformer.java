package app.image.codec;

import Va.x_2;

import androidx.annotation.NonNull;

/**
 * Transforms a {@link x_2} for a given output width and height.
 *
 * @param <T> The type handled by this transformer.
 */
public interface ResourceTransformer<T> extends Key2 {
  /**
   * Returns the transformed resource.
   *
   * @param context The context to transform with.
   * @param resource The {@link x_2} to transform.
   * @param outWidth The ideal width of the transformed resource.
   * @param outHeight The ideal height of the transformed resource.
   */
  @NonNull
  x_2 transform(@NonNull com.bumptech.glide.d_2 context, @NonNull x_2 resource, int outWidth,
      int outHeight);
}
