/*
 * Exposes one ValueEncoder instance for TypeMessageFour, created when the class loads. The static
 * block nests EventRecord.class with FieldConfig three levels deep and passes the result to
 * Utils.unmodifiableCopy; encode casts its two arguments, then throws NullPointerException.
 */
package encoding.descriptors;

import app.monitor.Utils;
import consent.ui.ComposableScopeEnd;
import serialization.EncodingContext;
import com.google.firebase.encoders.ValueEncoder;
import unnamed.LayoutHelper;

public final class DepthTwoTypeRegistrar implements ValueEncoder {
    public static final DepthTwoTypeRegistrar INSTANCE;

    static {
        DepthTwoTypeRegistrar depthTwoTypeRegistrar = new DepthTwoTypeRegistrar();
        INSTANCE = depthTwoTypeRegistrar;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Class<EventRecord> field = EventRecord.class;
        // The inner call runs first, so level numbers grow outward: 1, then 2, then 3, each using
        // DEFAULT.
        Utils.unmodifiableCopy(
                ComposableScopeEnd.propertyMap(field, LayoutHelper.newUnmodifiableBundle(
                ComposableScopeEnd.propertyMap(field, LayoutHelper.newUnmodifiableBundle(
                ComposableScopeEnd.propertyMap(field, new FieldConfig(1, encodingMode)), 2, encodingMode)), 3, encodingMode)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        TypeMessageFour input = (TypeMessageFour) obj;
        EncodingContext output = (EncodingContext) obj2;
        throw null;
    }
}
