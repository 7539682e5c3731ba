package com.lanvalio.features.knowledgecenter.ui.categories

import com.lanvalio.features.knowledgecenter.model.KCCategoryUiDto

// Resolves the lazy list key of the item at the given index.
public class KCCategoryItemsKeyLambda(private val key: (Int, KCCategoryUiDto) -> Any, private val items: List<KCCategoryUiDto>) :
    Function1<Int, Any> {
  /**
   * Throws for an index outside items; the key function receives both the index and the item.
   */
  public override fun invoke(index: Int): Any = key(index, items[index])
}
