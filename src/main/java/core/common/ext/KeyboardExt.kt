/*
 * Shows and hides the soft keyboard through InputMethodManager, and wraps each call in runCatching
 * so any exception is swallowed.
 */
package core.common.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Hiding needs the view's window token. If the service is missing or is not an InputMethodManager,
 * nothing happens.
 */
fun View.hideKeyboard() {
    runCatching {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Hides the keyboard that [view]'s window shows; screens call it with their root view.
 */
fun Fragment.hideKeyboard(view: View) = view.hideKeyboard()

@Deprecated(
    message = "Replace with general View-based ext and confirm equivalent function."
)
fun EditText.hideKeyboard() {
    runCatching {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun EditText.showKeyboardWithFocus() {
    runCatching {
        requestFocus()
        // The toggle is posted to the main thread 64 ms after focus is requested. runCatching
        // therefore covers only requestFocus and the posting, not the toggle itself.
        wait(64) { (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0) }
    }
}
