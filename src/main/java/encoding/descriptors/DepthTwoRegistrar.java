/*
 * Exposes one ValueEncoder instance for TypeMessageI, created when the class loads. The static
 * block nests EventRecord.class with FieldConfig three levels deep, numbered 1 to 3, and passes
 * the result to Utils.unmodifiableCopy; encode casts its arguments, then throws
 * NullPointerException.
 */
package encoding.descriptors;

import app.monitor.Utils;
import consent.ui.ComposableScopeEnd;
import serialization.EncodingContext;
import com.google.firebase.encoders.ValueEncoder;
import unnamed.LayoutHelper;

public final class DepthTwoRegistrar implements ValueEncoder {
    public static final DepthTwoRegistrar INSTANCE;

    static {
        DepthTwoRegistrar depthTwoRegistrar = new DepthTwoRegistrar();
        INSTANCE = depthTwoRegistrar;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Class<EventRecord> field = EventRecord.class;
        // The innermost FieldConfig(1, DEFAULT) is evaluated first, then the bundles add levels 2
        // and 3, all with DEFAULT mode.
        Utils.unmodifiableCopy(
                ComposableScopeEnd.propertyMap(field, LayoutHelper.newUnmodifiableBundle(
                ComposableScopeEnd.propertyMap(field, LayoutHelper.newUnmodifiableBundle(
                ComposableScopeEnd.propertyMap(field, new FieldConfig(1, encodingMode)), 2, encodingMode)), 3, encodingMode)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        TypeMessageI input = (TypeMessageI) obj;
        EncodingContext output = (EncodingContext) obj2;
        throw null;
    }
}
