package com.lanvalio.features.knowledgecenter.ui.articles

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the article list screen. category, the name of the chosen category, is
 * required and non-null. Both readers reject a missing key and also a key stored with a null value.
 */
public data class KnowledgeCenterArticleListFragmentArgs(
  public val category: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("category", this.category)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["category"] = this.category
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): KnowledgeCenterArticleListFragmentArgs {
      // The class loader is set before any key is read from the bundle.
      bundle.classLoader = KnowledgeCenterArticleListFragmentArgs::class.java.classLoader
      val __category : String?
      if (bundle.containsKey("category")) {
        __category = bundle.getString("category")
        // containsKey is true even when the stored value is null, so null needs its own check.
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      return KnowledgeCenterArticleListFragmentArgs(__category)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KnowledgeCenterArticleListFragmentArgs {
      val __category : String?
      if (savedStateHandle.contains("category")) {
        __category = savedStateHandle["category"]
        // contains is true for a key holding null, so the value is checked separately here too.
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      return KnowledgeCenterArticleListFragmentArgs(__category)
    }
  }
}
