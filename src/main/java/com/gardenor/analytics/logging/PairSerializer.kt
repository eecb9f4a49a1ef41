/*
 * Encodes and decodes a Pair as a two-element structure, writing first as "index" and second as
 * "value", each through its own serializer. The descriptor fixes these as elements 0 and 1, and
 * both directions depend on that numbering. Decoding reads both elements directly when the format
 * says they arrive in order. Otherwise it loops over whatever element indices the input reports.
 */
package com.gardenor.analytics.logging

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

class PairSerializer<A, B>(
    private val firstSerializer: KSerializer<A>,
    private val secondSerializer: KSerializer<B>
) : KSerializer<Pair<A, B>> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Pair") {
        element("index", firstSerializer.descriptor)
        element("value", secondSerializer.descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Pair<A, B> = with(decoder.beginStructure(descriptor)) {
        // When the format reads elements strictly in order, both are decoded by index with no loop
        // or presence checks.
        if (decodeSequentially()) {
            decodeSerializableElement(descriptor, 0, firstSerializer) to
                decodeSerializableElement(descriptor, 1, secondSerializer)
        } else {
            // Starts at the NULL sentinel rather than null, so a first element that decodes to
            // null can still be told apart from one that never appeared.
            var index : Any? = NULL
            var value : Any? = null
            while (true) {
                // Elements may come in any order or repeat, and a later occurrence overwrites an
                // earlier one. DECODE_DONE ends the structure, and any index other than 0 or 1 is
                // rejected.
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> index = decodeSerializableElement(descriptor, 0, firstSerializer)
                    1 -> value = decodeSerializableElement(descriptor, 1, secondSerializer)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Invalid index : $elementIndex")
                }
            }
            endStructure(descriptor)
            if (index == NULL) {
                throw SerializationException("Element 'index' is missing")
            }
            if ( value == NULL) {
                throw SerializationException("Element 'value' is missing")
            }
            // Both casts are unchecked, and each value was produced by the serializer for its own
            // position.
            index as A to value as B
        }
    }

    override fun serialize(encoder: Encoder, value: Pair<A, B>) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, firstSerializer, value.first)
            encodeSerializableElement(descriptor, 1, secondSerializer, value.second)
        }
    }
}
