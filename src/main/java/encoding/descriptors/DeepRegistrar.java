/*
 * Exposes one ValueEncoder instance for Generic6Type values, created when the class loads. The
 * static block nests EventRecord.class with FieldConfig four levels deep and passes the result to
 * Utils.unmodifiableCopy; encode casts its two arguments, then throws NullPointerException.
 */
package encoding.descriptors;

import app.monitor.Utils;
import consent.ui.ComposableScopeEnd;
import serialization.EncodingContext;
import com.google.firebase.encoders.ValueEncoder;
import unnamed.LayoutHelper;

public final class DeepRegistrar implements ValueEncoder {
    public static final DeepRegistrar INSTANCE;

    static {
        DeepRegistrar deepRegistrar = new DeepRegistrar();
        INSTANCE = deepRegistrar;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Class<EventRecord> field = EventRecord.class;
        // Built inside out: FieldConfig(1, DEFAULT) is evaluated first, then each LayoutHelper
        // bundle adds level 2, then 3, then 4, all with the DEFAULT mode.
        Utils.unmodifiableCopy(
                ComposableScopeEnd.propertyMap(field, LayoutHelper.newUnmodifiableBundle(
                ComposableScopeEnd.propertyMap(field, LayoutHelper.newUnmodifiableBundle(
                ComposableScopeEnd.propertyMap(field, LayoutHelper.newUnmodifiableBundle(
                ComposableScopeEnd.propertyMap(field, new FieldConfig(1, encodingMode)), 2, encodingMode)), 3, encodingMode)), 4, encodingMode)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Generic6Type input = (Generic6Type) obj;
        EncodingContext output = (EncodingContext) obj2;
        throw null;
    }
}
