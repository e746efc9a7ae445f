/*
 * Provides one shared ObjectEncoder, INSTANCE, whose encode casts its arguments to ClientInfo and
 * ObjectEncoderContext. Class initialization creates INSTANCE and then runs the static block once,
 * nesting six ProtoTag levels into a single descriptor.
 */
package encoding.descriptors;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.FieldDescriptor;
import properties.PropertyMaps;
import unnamed.ProtoTags;

public final class SextupleNestedEncoder implements ObjectEncoder {

    public static final SextupleNestedEncoder INSTANCE = new SextupleNestedEncoder();

    static {
        // Builds the field descriptors for tags 1 to 6; the result is not kept.
        Class<ProtoTag> tagType1 = ProtoTag.class;
        Class<ProtoTag> tagType2 = ProtoTag.class;
        Class<ProtoTag> tagType3 = ProtoTag.class;
        Class<ProtoTag> tagType4 = ProtoTag.class;
        Class<ProtoTag> tagType5 = ProtoTag.class;
        Class<ProtoTag> tagType6 = ProtoTag.class;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        // Read from the inside out: tag 1 in DEFAULT mode is wrapped under tagType1.
        // ProtoTags.chain adds tag 2 and the result is wrapped under tagType2, and so on through
        // tag 5. Finally tag 6 is chained and wrapped under tagType6, giving the outermost map
        // passed to build.
        FieldDescriptor.build(PropertyMaps.with(tagType6,
                ProtoTags.chain(PropertyMaps.with(tagType5,
                ProtoTags.chain(PropertyMaps.with(tagType4,
                ProtoTags.chain(PropertyMaps.with(tagType3,
                ProtoTags.chain(PropertyMaps.with(tagType2, ProtoTags.chain(PropertyMaps.with(tagType1, new ProtoTagValue(1, encodingMode)), 2, encodingMode)), 3, encodingMode)), 4, encodingMode)), 5, encodingMode)),
                6, encodingMode)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ClientInfo clientInfo = (ClientInfo) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
