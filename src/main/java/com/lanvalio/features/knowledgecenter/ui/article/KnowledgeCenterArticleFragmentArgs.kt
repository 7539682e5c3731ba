/*
 * Holds the article screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the same two keys in each. Both readers treat "title" as optional and
 * fall back to null when the key is absent. They treat "articleId" as required: a missing key and
 * a stored null both throw IllegalArgumentException. Both writers always put both keys, so reading
 * back what they wrote gives an equal object.
 */
package com.lanvalio.features.knowledgecenter.ui.article

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class KnowledgeCenterArticleFragmentArgs(
  val articleId: String,
  val title: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key is written even when title is null, so a reader finds it and reads null rather than
    // taking the absent-key path.
    result.putString("title", this.title)
    result.putString("articleId", this.articleId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("articleId", this.articleId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): KnowledgeCenterArticleFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(KnowledgeCenterArticleFragmentArgs::class.java.getClassLoader())
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      // Presence is checked first, so an absent key gets the "missing" message and a stored null
      // gets the "non-null" message.
      if (bundle.containsKey("articleId")) {
        val articleId : String?
        articleId = bundle.getString("articleId")
        if (articleId == null) {
          throw IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.")
        }
        return KnowledgeCenterArticleFragmentArgs(articleId, __title)
      } else {
        throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KnowledgeCenterArticleFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      // Same rules as fromBundle: absent title becomes null, while an absent or null articleId
      // throws.
      if (savedStateHandle.contains("articleId")) {
        val articleId : String?
        articleId = savedStateHandle["articleId"]
        if (articleId == null) {
          throw IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value")
        }
        return KnowledgeCenterArticleFragmentArgs(articleId, __title)
      } else {
        throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
