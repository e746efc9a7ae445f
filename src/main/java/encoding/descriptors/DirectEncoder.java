/*
 * Provides one shared ObjectEncoder, INSTANCE, whose encode casts its arguments to
 * NetworkConnectionInfo and ObjectEncoderContext. Class initialization creates INSTANCE and then
 * runs the static block once.
 */
package encoding.descriptors;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.FieldDescriptor;
import properties.PropertyMaps;

public final class DirectEncoder implements ObjectEncoder {

    public static final DirectEncoder INSTANCE = new DirectEncoder();

    static {
        // Builds the field descriptor for tag 1; the result is not kept.
        Class<ProtoTag> tagType1 = ProtoTag.class;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        // Passes the ProtoTag class and a ProtoTagValue of tag 1 in DEFAULT mode to
        // PropertyMaps.with, then hands that map to FieldDescriptor.build.
        FieldDescriptor.build(PropertyMaps.with(tagType1, new ProtoTagValue(1, encodingMode)));
    }

    @Override
    public final void encode(Object value, Object context) {
        NetworkConnectionInfo networkConnectionInfo = (NetworkConnectionInfo) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
