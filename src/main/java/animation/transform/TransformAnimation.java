/*
 * Builds one keyframe animation per transform property from an AnimatableTransform, leaving a
 * property null when the transform lacks it. addAnimationsToLayer and addListeners hook the
 * animations into a layer and an update listener. getMatrix composes their current values into the
 * shared matrix field. getMatrixForProgress scales position, scale and rotation by a progress
 * fraction into that same field. Both reset and return that one Matrix, so each call overwrites
 * the result of the previous one.
 */
package animation.transform;

import android.graphics.Matrix;
import android.graphics.PointF;

import animation.ScaleXY;

import animation.layer.AnimationLayer;

import animation.model.AnimatableTransform;

public final class TransformAnimation {
  public final Matrix matrix = new Matrix();

  public final BaseKeyframeAnimation<PointF, PointF> anchorPoint;
  public final BaseKeyframeAnimation<?, PointF> position;
  public final BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
  public final BaseKeyframeAnimation<Float, Float> rotation;
  public final FloatKeyframeAnimation skew;
  public final FloatKeyframeAnimation skewAngle;
  /**
   * Not final and only assigned when the transform has opacity, so it stays null otherwise.
   */
  public BaseKeyframeAnimation<Integer, Integer> opacity;

  public final BaseKeyframeAnimation<?, Float> startOpacity;
  public final BaseKeyframeAnimation<?, Float> endOpacity;

  public TransformAnimation(AnimatableTransform transform) {
    anchorPoint =
        transform.anchorPoint == null ? null : transform.anchorPoint.a();
    position =
        transform.position == null ? null : transform.position.createAnimation();
    scale = transform.scale == null ? null : transform.scale.createAnimation();
    rotation =
        transform.rotation == null ? null : transform.rotation.createAnimation();

    // Cast because getMatrix reads skew through getFloatValue.
    skew = transform.skew == null ? null : (FloatKeyframeAnimation)transform.skew.createAnimation();
    // The scratch matrices and value array are only needed by the skew branch of getMatrix, so
    // they are allocated only when skew exists and are reused on every call.
    if (skew != null) {
      rotationMatrix = new Matrix();
      skewMatrix = new Matrix();
      skewTransformMatrix = new Matrix();
      matrixValues = new float[9];
    } else {
      rotationMatrix = null;
      skewMatrix = null;
      skewTransformMatrix = null;
      matrixValues = null;
    }
    skewAngle =
        transform.skewAngle == null ? null : (FloatKeyframeAnimation)transform.skewAngle.createAnimation();
    if (transform.opacity != null) {
      opacity = transform.opacity.createAnimation();
    }
    startOpacity = transform.startOpacity != null ? transform.startOpacity.createAnimation() : null;
    endOpacity = transform.endOpacity != null ? transform.endOpacity.createAnimation() : null;
  }

  public void addAnimationsToLayer(AnimationLayer layer) {
    layer.addAnimation(opacity);
    layer.addAnimation(startOpacity);
    layer.addAnimation(endOpacity);
    layer.addAnimation(anchorPoint);
    layer.addAnimation(position);
    layer.addAnimation(scale);
    layer.addAnimation(rotation);
    layer.addAnimation(skew);
    layer.addAnimation(skewAngle);
  }

  /**
   * Null animations are skipped, so only properties present in the transform notify the listener.
   */
  public void addListeners(BaseKeyframeAnimation.AnimationListener listener) {
    if (opacity != null) {
      opacity.addUpdateListener(listener);
    }
    if (startOpacity != null) {
      startOpacity.addUpdateListener(listener);
    }
    if (endOpacity != null) {
      endOpacity.addUpdateListener(listener);
    }
    if (anchorPoint != null) {
      anchorPoint.addUpdateListener(listener);
    }
    if (position != null) {
      position.addUpdateListener(listener);
    }
    if (scale != null) {
      scale.addUpdateListener(listener);
    }
    if (rotation != null) {
      rotation.addUpdateListener(listener);
    }
    if (skew != null) {
      skew.addUpdateListener(listener);
    }
    if (skewAngle != null) {
      skewAngle.addUpdateListener(listener);
    }
  }

  /**
   * Scratch 3x3 values in Matrix.setValues row-major order (index 0 to 2 is the first row); null
   * when skew is absent.
   */
  public final float[] matrixValues;

  public final Matrix rotationMatrix;
  public final Matrix skewMatrix;
  public final Matrix skewTransformMatrix;

  /**
   * Precondition: skew is non-null, since matrixValues is null otherwise.
   */
  public void resetMatrixValues() {
    for (int i = 0; i < matrixValues.length; i++) {
      matrixValues[i] = 0;
    }
  }

  /**
   * Each pre call multiplies on the right, so points are transformed in reverse order: shifted by
   * minus the anchor point, scaled, skewed, rotated, then translated by position.
   */
  public Matrix getMatrix() {
    matrix.reset();
    PointF translationValue;
    float rotation;

    if (position != null) {
      translationValue = position.getValue();
      if (translationValue != null) {
        float dx = translationValue.x;
        float dy = translationValue.y;
        // A zero offset is skipped because translating by it leaves the matrix unchanged.
        if (dx != 0 || dy != 0) {
          matrix.preTranslate(dx, dy);
        }
      }
    }
    if (this.rotation != null) {
      // Rotation is read in degrees; any non-placeholder rotation must be a FloatKeyframeAnimation
      // or the cast throws ClassCastException.
      if (this.rotation instanceof PlaceholderKeyframe) {
        rotation = this.rotation.getValue();
      } else {
        FloatKeyframeAnimation floatRotation = (FloatKeyframeAnimation) this.rotation;
        rotation = floatRotation.getFloatValue();
      }

      if (rotation != 0f) {
        matrix.preRotate(rotation);
      }
    }
    if (skew != null) {
      // The skew axis angle is 90 minus skewAngle degrees. Without skewAngle the defaults cos 0
      // and sin 1 equal skewAngle 0, since cos 90 is 0 and sin 90 is 1.
      float cosAngle = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float sinAngle = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
      // Skew is in degrees; for example a skew of 45 gives a shear factor of 1.
      float tan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

      resetMatrixValues();
      // Rotation matrix with rows [c, s] and [-s, c].
      matrixValues[0] = cosAngle;
      matrixValues[1] = sinAngle;
      matrixValues[3] = -sinAngle;
      matrixValues[4] = cosAngle;
      matrixValues[8] = 1f;

      rotationMatrix.setValues(matrixValues);

      resetMatrixValues();
      // Shear matrix with tan in row 1 column 0, so y becomes y + tan * x.
      matrixValues[0] = 1f;
      matrixValues[3] = tan;
      matrixValues[4] = 1f;
      matrixValues[8] = 1f;

      skewMatrix.setValues(matrixValues);

      resetMatrixValues();
      // Transpose of the first matrix, which is its inverse rotation.
      matrixValues[0] = cosAngle;
      matrixValues[1] = -sinAngle;
      matrixValues[3] = sinAngle;
      matrixValues[4] = cosAngle;
      matrixValues[8] = 1f;

      skewTransformMatrix.setValues(matrixValues);
      // The result is inverse(R) * S * R: rotate the skew axis onto x, shear, then rotate back.
      // The order of these two preConcat calls gives that product.
      skewMatrix.preConcat(rotationMatrix);
      skewTransformMatrix.preConcat(skewMatrix);
      matrix.preConcat(skewTransformMatrix);
    }
    if (this.scale != null) {
      ScaleXY scale = this.scale.getValue();
      // A scale of exactly 1 on both axes is skipped because it leaves the matrix unchanged.
      if (scale.scaleX != 1f || scale.scaleY != 1f) {
        matrix.preScale(scale.scaleX, scale.scaleY);
      }
    }

    if (anchorPoint != null) {
      PointF anchorPoint = this.anchorPoint.getValue();
      if (anchorPoint != null && (anchorPoint.x != 0 || anchorPoint.y != 0)) {
        matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
      }
    }
    return matrix;
  }

  /**
   * Interpolates from identity at progress 0 to the full value at progress 1. Translation is
   * linear, scale is geometric (scale 4 at progress 0.5 gives 2), and rotation is linear about the
   * anchor point. Skew and the anchor offset are not applied.
   */
  public Matrix getMatrixForProgress(float progress) {
    PointF position = this.position == null ? null : this.position.getValue();
    ScaleXY scale = this.scale == null ? null : this.scale.getValue();

    matrix.reset();
    if (position != null) {
      matrix.preTranslate(position.x * progress, position.y * progress);
    }
    if (scale != null) {
      matrix.preScale(
          (float) Math.pow(scale.scaleX, progress), (float) Math.pow(scale.scaleY, progress));
    }
    if (rotation != null) {
      float rotation = this.rotation.getValue();
      PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
      // The pivot falls back to the origin when there is no anchor point.
      matrix.preRotate(
          rotation * progress, anchorPoint == null ? 0 : anchorPoint.x, anchorPoint == null ? 0 : anchorPoint.y);
    }
    return matrix;
  }
}
