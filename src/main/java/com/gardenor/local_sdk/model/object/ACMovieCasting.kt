/*
 * Holds a movie's cast parsed by Gson: a backlink plus edges whose nodes pair an actor's names
 * with a role, and flattens the actors into one display string.
 */
package com.gardenor.local_sdk.model.`object`

import com.google.gson.annotations.SerializedName

data class ACMovieCasting(
    @SerializedName("backlink")
    val backlink: CastingLongBacklink,
    @SerializedName("edges")
    val edges: List<CastingLongEdge>
) {
    data class CastingLongBacklink(
        @SerializedName("label")
        val label: String,
        @SerializedName("url")
        val url: String
    )

    data class CastingLongEdge(
        @SerializedName("node")
        val node: CastingLongNode
    ) {
        data class CastingLongNode(
            @SerializedName("actor")
            val actor: CastingLongActor,
            @SerializedName("role")
            val role: String
        ) {
            data class CastingLongActor(
                @SerializedName("firstName")
                val firstName: String,
                @SerializedName("lastName")
                val lastName: String
            )
        }
    }

    /**
     * Skips edges without an actor and joins first and last names with a space; e.g. Jane Doe and
     * John Smith give "Jane Doe, John Smith", and no edges give "".
     */
    fun getCasting() =
        edges
            .filter { it.node?.actor != null }
            .joinToString(separator = ", ") { "${it.node?.actor?.firstName ?: ""} ${it.node?.actor?.lastName ?: ""}" }
}
