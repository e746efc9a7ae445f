/*
 * Keyframe animation whose getValue always throws NullPointerException; its constructor passes
 * null to the base class.
 */
package animation.transform;

public final class PlaceholderKeyframe<K, A> extends BaseKeyframeAnimation<K, A> {

    @Override
    public final A getValue() {
        throw new NullPointerException();
    }

    protected PlaceholderKeyframe() {
        super(null);
    }

}
