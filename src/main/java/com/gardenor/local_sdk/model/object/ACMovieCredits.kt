/*
 * Holds a movie's credits parsed by Gson as edges whose nodes pair a person's names with a
 * position, and picks out the directors as one display string.
 */
package com.gardenor.local_sdk.model.`object`

import com.google.gson.annotations.SerializedName

data class ACMovieCredits(
    @SerializedName("edges")
    val edges: List<ACMovieCreditsEdge>
) {
    data class ACMovieCreditsEdge(
        @SerializedName("node")
        val node: ACMovieCreditsNode
    ) {
        data class ACMovieCreditsNode(
            @SerializedName("person")
            val person: ACMovieCreditsPerson,
            @SerializedName("position")
            val position: ACMovieCreditsPosition
        ) {
            data class ACMovieCreditsPerson(
                @SerializedName("firstName")
                val firstName: String,
                @SerializedName("lastName")
                val lastName: String
            )

            data class ACMovieCreditsPosition(
                @SerializedName("name")
                val name: String
            )
        }
    }

    /**
     * Keeps only edges whose position name is exactly "DIRECTOR" (case-sensitive); e.g. directors
     * Ann Lee and Bo Kim give "Ann Lee, Bo Kim", and none gives "".
     */
    fun getDirectors() =
        edges
            .filter { it.node?.position?.name == "DIRECTOR" }
            .joinToString(separator = ", ") { "${it.node?.person?.firstName ?: ""} ${it.node?.person?.lastName ?: ""}" }
}
