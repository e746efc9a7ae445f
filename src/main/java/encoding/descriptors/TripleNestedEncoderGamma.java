/*
 * Provides one shared ObjectEncoder, INSTANCE, whose encode casts its arguments to SessionInfo and
 * ObjectEncoderContext. Class initialization creates INSTANCE and then runs the static block once.
 */
package encoding.descriptors;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.FieldDescriptor;
import properties.PropertyMaps;
import unnamed.ProtoTags;

public final class TripleNestedEncoderGamma implements ObjectEncoder {

    public static final TripleNestedEncoderGamma INSTANCE = new TripleNestedEncoderGamma();

    static {
        // Builds the field descriptors for tags 1 to 3; the result is not kept.
        Class<ProtoTag> tagType1 = ProtoTag.class;
        Class<ProtoTag> tagType2 = ProtoTag.class;
        Class<ProtoTag> tagType3 = ProtoTag.class;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        // From the inside out: tag 1 in DEFAULT mode is wrapped under tagType1, and chain adds tag
        // 2 under tagType2. A second chain adds tag 3 and wraps it under tagType3, the outermost
        // map given to build.
        FieldDescriptor.build(PropertyMaps.with(tagType3, ProtoTags.chain(PropertyMaps.with(tagType2, ProtoTags.chain(PropertyMaps.with(tagType1, new ProtoTagValue(1, encodingMode)), 2, encodingMode)), 3, encodingMode)));
    }

    @Override
    public final void encode(Object value, Object context) {
        SessionInfo sessionInfo = (SessionInfo) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
