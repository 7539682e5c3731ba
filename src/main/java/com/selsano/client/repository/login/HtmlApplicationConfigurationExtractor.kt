/*
 * Pulls JSON embedded in an HTML page through HtmlJsonExtractor and parses it with the shared
 * Moshi instance into one ApplicationConfiguration or a list of them, wrapping parse failures in
 * Result.
 */
package com.selsano.client.repository.login

import com.selsano.client.util.HtmlJsonExtractor
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.json.getMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

@JvmInline
value class HtmlApplicationConfigurationExtractor(val html: String) {
    fun getSingleApplicationConfiguration(): Result<ApplicationConfiguration> {
        // getJson runs before runCatching, so its exceptions escape, while a JSON null becomes a
        // NullPointerException through the !! and ends as a failed Result.
        return HtmlJsonExtractor(html).getJson().runCatching {
            getMoshi().adapter(ApplicationConfiguration::class.java).fromJson(this)!!
        }
    }

    fun getApplicationConfigurationList(): Result<List<ApplicationConfiguration>> {
        val json = HtmlJsonExtractor(html).getJson()
        return runCatching {
            val type = Types.newParameterizedType(
                List::class.java,
                ApplicationConfiguration::class.java
            )
            // Only the list parse is lenient, and here too extraction runs outside runCatching.
            val adapter: JsonAdapter<List<ApplicationConfiguration>> =
                getMoshi().adapter<List<ApplicationConfiguration>>(type).lenient()
            adapter.fromJson(json)!!
        }
    }
}
