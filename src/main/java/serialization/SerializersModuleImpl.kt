package serialization

import kotlinx.serialization.modules.ContextualProvider as a_2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

/**
 * Lookup only, over maps supplied by the caller; every getter returns null when nothing is
 * registered.
 */
internal class SerializersModuleImpl(
    private val class2ContextualFactory: Map<KClass<*>, a_2>,
    private val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    private val polyBase2DefaultSerializerProvider: Map<KClass<*>, (Nothing) -> SerializationStrategy<*>?>,
    private val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    private val polyBase2DefaultDeserializerProvider: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>,
) : SerializersModule() {
    // Looks up the contextual provider registered for [kClass]; the type argument serializers are not used.
    override fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>>,
    ): KSerializer<T>? =
        class2ContextualFactory[kClass]?.a() as? KSerializer<T>

    // Serializer registered under [serializedClassName], else the base class's default deserializer provider.
    override fun getPolymorphic(
        baseClass: KClass<*>,
        serializedClassName: String?,
    ): DeserializationStrategy<*>? =
        polyBase2NamedSerializers[baseClass]?.get(serializedClassName)
            ?: polyBase2DefaultDeserializerProvider[baseClass]?.invoke(serializedClassName)

    /*
     * Returns null when [value] is not an instance of [baseClass]; otherwise the serializer registered
     * for the runtime class of [value], else the result of the base class's default serializer provider.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getPolymorphic(
        baseClass: KClass<in T>,
        value: T,
    ): SerializationStrategy<T>? {
        // This check guards the unchecked casts below, so a value outside baseClass gets null
        // rather than a serializer for another type.
        if (!baseClass.java.isInstance(value)) return null
        // Matches the exact runtime class only, so a serializer registered for a superclass of
        // value::class is not found here.
        polyBase2Serializers[baseClass]?.get(value::class)?.let { return it as SerializationStrategy<T> }
        // The provider is stored as (Nothing) -> ..., so it is recast to take T before it can be
        // called with value.
        val provider = polyBase2DefaultSerializerProvider[baseClass] as? (T) -> SerializationStrategy<T>?
        return provider?.invoke(value)
    }
}
