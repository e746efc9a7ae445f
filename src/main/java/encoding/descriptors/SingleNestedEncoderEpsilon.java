/*
 * Provides one shared ObjectEncoder, INSTANCE, whose encode casts its arguments to
 * AndroidClientInfo and ObjectEncoderContext. Class initialization creates INSTANCE and then runs
 * the static block once.
 */
package encoding.descriptors;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.FieldDescriptor;
import properties.PropertyMaps;
import unnamed.ProtoTags;

public final class SingleNestedEncoderEpsilon implements ObjectEncoder {

    public static final SingleNestedEncoderEpsilon INSTANCE = new SingleNestedEncoderEpsilon();

    static {
        // Builds the field descriptors for tags 1 and 2; the result is not kept.
        Class<ProtoTag> tagType1 = ProtoTag.class;
        Class<ProtoTag> tagType2 = ProtoTag.class;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        // From the inside out: tag 1 in DEFAULT mode is wrapped under tagType1. ProtoTags.chain
        // then adds tag 2, and that result is wrapped under tagType2 before build.
        FieldDescriptor.build(PropertyMaps.with(tagType2, ProtoTags.chain(PropertyMaps.with(tagType1, new ProtoTagValue(1, encodingMode)), 2, encodingMode)));
    }

    @Override
    public final void encode(Object value, Object context) {
        AndroidClientInfo androidClientInfo = (AndroidClientInfo) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
