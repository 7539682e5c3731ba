/*
 * Renders one category row of a lazy list: it takes the item at the given index, draws it with the
 * tap callback and puts a divider below it.
 */
package com.lanvalio.features.knowledgecenter.ui.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

import com.lanvalio.features.knowledgecenter.model.KCCategoryUiDto

public class KCCategoryItemsContentLambda(private val items: List<KCCategoryUiDto>,
    private val onCategoryTapped: (KCCategoryUiDto) -> Unit) {
  @Composable
  public operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // The index must be within items, or this throws.
    val category = items[index]
    KCCategoryListItem(category, onCategoryTapped)
    HorizontalDivider()
  }
}
