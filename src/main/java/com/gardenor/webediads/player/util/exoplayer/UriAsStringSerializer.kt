/*
 * Serializes an Android Uri as its plain string form and parses it back on decoding, so Uri fields
 * such as MediaItemInfo.uri appear as JSON strings.
 */
package com.gardenor.webediads.player.util.exoplayer

import android.net.Uri
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object UriAsStringSerializer : KSerializer<Uri> {

    /**
     * Declaring a primitive string kind makes formats encode the value inline as a string, not as
     * a structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Uri", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uri) =
        encoder.encodeString(value.toString())

    /**
     * The reverse of serialize: the stored string is handed directly to Uri.parse.
     */
    override fun deserialize(decoder: Decoder): Uri =
        Uri.parse(decoder.decodeString())
}
