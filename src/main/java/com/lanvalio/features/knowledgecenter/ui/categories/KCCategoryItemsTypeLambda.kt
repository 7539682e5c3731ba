package com.lanvalio.features.knowledgecenter.ui.categories

import com.lanvalio.features.knowledgecenter.model.KCCategoryUiDto

// Items have no content type; the lookup only validates the index.
public class KCCategoryItemsTypeLambda(private val items: List<KCCategoryUiDto>) : Function1<Int, Any?> {
  public override fun invoke(index: Int): Any? {
    items[index]
    // Null places every item in one shared default content type.
    return null
  }
}
