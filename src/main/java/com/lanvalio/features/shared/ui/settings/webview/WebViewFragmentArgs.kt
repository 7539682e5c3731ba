/*
 * Holds the two required, non-null navigation arguments of the web view screen, the URL and the
 * title, and moves them to and from a Bundle or SavedStateHandle. The URL is stored under the key
 * "arg_url" while the property is argUrl, and the title under "title"; the writing and reading
 * methods must keep these keys in step.
 */
package com.lanvalio.features.shared.ui.settings.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val argUrl: String,
    val title: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("arg_url", this.argUrl)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("arg_url", this.argUrl)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // Lets the bundle resolve its contents with this class's loader before any value is read.
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __argUrl : String?
      if (bundle.containsKey("arg_url")) {
        __argUrl = bundle.getString("arg_url")
        // A key present with a null value gets its own message, separate from a missing key; both
        // cases throw IllegalArgumentException.
        if (__argUrl == null) {
          throw IllegalArgumentException("Argument \"arg_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_url\" is missing and does not have an android:defaultValue")
      }
      // The title is checked after the URL, so when both are missing only the URL error is
      // reported.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__argUrl, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      // Applies the same presence and non-null checks, in the same order, as fromBundle.
      val __argUrl : String?
      if (savedStateHandle.contains("arg_url")) {
        __argUrl = savedStateHandle["arg_url"]
        if (__argUrl == null) {
          throw IllegalArgumentException("Argument \"arg_url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_url\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__argUrl, __title)
    }
  }
}
