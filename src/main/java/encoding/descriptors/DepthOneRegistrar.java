/*
 * Exposes one ValueEncoder instance for TypeMessageThree, created when the class loads; its static
 * block wraps a single FieldConfig numbered 1 with EventRecord.class, and encode throws
 * NullPointerException after casting.
 */
package encoding.descriptors;

import app.monitor.Utils;
import consent.ui.ComposableScopeEnd;
import serialization.EncodingContext;
import com.google.firebase.encoders.ValueEncoder;

public final class DepthOneRegistrar implements ValueEncoder {
    public static final DepthOneRegistrar INSTANCE;

    static {
        DepthOneRegistrar depthOneRegistrar = new DepthOneRegistrar();
        INSTANCE = depthOneRegistrar;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Class<EventRecord> field = EventRecord.class;
        Utils.unmodifiableCopy(ComposableScopeEnd.propertyMap(field, new FieldConfig(1, encodingMode)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        TypeMessageThree input = (TypeMessageThree) obj;
        EncodingContext output = (EncodingContext) obj2;
        // Wrong argument types fail earlier, at the casts, with ClassCastException.
        throw null;
    }
}
