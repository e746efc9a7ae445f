/*
 * Provides the shared half of a combined reader and writer: each per-element call is mapped onto a
 * single-value primitive call that a subclass supplies. Encoding an element first passes its
 * descriptor and index to encodeElement and then writes the value. Decoding an element ignores the
 * descriptor and index and simply reads the next value. For a nullable element, a null mark is
 * read only when the element's serializer is non-nullable; a nullable serializer is called
 * directly and must handle null itself.
 */
package encoding

import kotlinx.serialization.descriptors.SerialDescriptor
import format.ValueReader
import kotlinx.serialization.internal.PrimitiveArrayDescriptor
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder as CompositeCoder

/**
 * A concrete subclass must implement every abstract primitive and encodeElement, and must also be
 * a ValueReader, or the cast in beginStructure fails.
 */
internal abstract class AbstractCodec : Decoder, CompositeDecoder, Encoder, CompositeEncoder {

    /**
     * The index is never checked on decode, so elements must be read in the same order they were
     * written.
     */
    override fun decodeCharElement(descriptor: PrimitiveArrayDescriptor, index: Int): Char =
        decodeChar()

    /**
     * encodeElement runs first so the subclass sees the element's position before its value; every
     * encode*Element method here follows these same two steps.
     */
    override fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        decodeString()

    override fun encodeLongElement(descriptor: PrimitiveArrayDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeShortElement(descriptor: PrimitiveArrayDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
        decodeBoolean()

    override fun encodeFloatElement(descriptor: PrimitiveArrayDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    // Structure handling is done by the concrete writer subclass.
    override fun beginStructure(descriptor: SerialDescriptor): CompositeCoder =
        (this as ValueReader).beginValue(descriptor)

    override fun encodeByteElement(descriptor: PrimitiveArrayDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    /**
     * Nested values keep the same order: encodeElement marks the slot, then the serializer writes
     * through this encoder.
     */
    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun decodeDoubleElement(descriptor: PrimitiveArrayDescriptor, index: Int): Double =
        decodeDouble()

    override fun encodeDoubleElement(descriptor: PrimitiveArrayDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    // A non-nullable type followed by a null mark decodes to null.
    override fun <T> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<T>,
        previousValue: T?
    ): T? =
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) null
        else decodeSerializableValue(deserializer)

    /**
     * Booleans, ints and strings take a plain SerialDescriptor, while the other primitive
     * overloads take the narrower PrimitiveArrayDescriptor.
     */
    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeCharElement(descriptor: PrimitiveArrayDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun decodeByteElement(descriptor: PrimitiveArrayDescriptor, index: Int): Byte =
        decodeByte()

    override fun decodeShortElement(descriptor: PrimitiveArrayDescriptor, index: Int): Short =
        decodeShort()

    override fun decodeFloatElement(descriptor: PrimitiveArrayDescriptor, index: Int): Float =
        decodeFloat()

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        decodeInt()

    override fun decodeLongElement(descriptor: PrimitiveArrayDescriptor, index: Int): Long =
        decodeLong()

    /**
     * These primitives are the subclass's whole contract; each per-element method above reaches
     * the stream only through them.
     */
    abstract override fun encodeChar(value: Char)

    abstract override fun decodeString(): String

    abstract override fun decodeNotNullMark(): Boolean

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeLong(value: Long)

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeFloat(): Float

    abstract override fun encodeString(value: String)

    abstract override fun decodeDouble(): Double

    /**
     * This is called before every encoded element and has no decode counterpart.
     */
    abstract fun encodeElement(descriptor: SerialDescriptor, index: Int)

    abstract override fun decodeBoolean(): Boolean

    abstract override fun decodeChar(): Char

    abstract override fun encodeDouble(value: Double)

    abstract override fun encodeShort(value: Short)

    /**
     * Nested and nullable element decoding both use this, so it must read exactly one complete
     * value.
     */
    abstract override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeBoolean(value: Boolean)

    abstract override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    abstract override fun encodeFloat(value: Float)

    abstract override fun decodeInt(): Int
}
