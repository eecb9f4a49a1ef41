/*
 * Uses PairSerializer for every Pair in this file, so each entry in the three list fields of
 * Message is encoded as an object with "index" and "value" elements.
 */
@file:UseSerializers(PairSerializer::class)

package com.gardenor.analytics.logging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Dimensions and metrics are serialized under the keys customDim and customMetric.
 */
@Serializable
data class Message @JvmOverloads constructor(
    val type: String,
    val screen: String? = null,
    val category: String? = null,
    val action: String? = null,
    val label: String? = null,
    @SerialName("customDim") val dimens: List<Pair<String, String?>> = emptyList(),
    @SerialName("customMetric") val metrics: List<Pair<String, String?>> = emptyList(),
    val attributes: List<Pair<String, String?>> = emptyList()
)
