/*
 * Holds one knowledge-center article's display fields; only date and imageURI may be null.
 */
package com.lanvalio.features.knowledgecenter.model

data class KCArticleDto (val id : String,
                         val title : String,
                         val summary : String,
                         val organization : String,
                         val date : String?,
                         val imageURI : String?)
