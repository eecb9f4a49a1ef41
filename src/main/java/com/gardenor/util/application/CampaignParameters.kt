/*
 * Holds optional UTM campaign fields and renders them once into a query-string fragment.
 */
package com.gardenor.util.application

import java.net.URLEncoder

data class CampaignParameters(
	private val source: String? = null,
	private val medium: String? = null,
	private val content: String? = null,
	private val campaign: String? = null
) {
	/**
	 * Null fields are dropped and values URL-encoded. Example: source "a b" with campaign "x"
	 * gives utm_source=a+b&utm_campaign=x.
	 */
	val params = sequenceOf(
		"utm_source" to source,
		"utm_medium" to medium,
		"utm_content" to content,
		"utm_campaign" to campaign
	)
		.filter { (_, value) -> value != null }
		.joinToString("&") { (key, value) ->
			"$key=${URLEncoder.encode(value, Charsets.UTF_8.name())}"
		}
}
