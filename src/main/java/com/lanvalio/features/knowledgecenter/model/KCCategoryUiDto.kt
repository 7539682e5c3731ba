/*
 * Category name, optional description, and the color resource id for its tag.
 */
package com.lanvalio.features.knowledgecenter.model

import androidx.annotation.ColorRes

data class KCCategoryUiDto (val name : String,
                            val description : String?,
                            @ColorRes val tagColorRes : Int)
