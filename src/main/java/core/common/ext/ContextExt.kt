/*
 * Context helpers that resolve the small progress bar's indeterminate drawable from the current
 * theme, open the dialer for a number, and restart an activity.
 */
package core.common.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue

fun Context.getProgressBarDrawable(): Drawable? {
    val attrs: IntArray = intArrayOf(android.R.attr.indeterminateDrawable)
    val typedValue = TypedValue().also { theme.resolveAttribute(android.R.attr.progressBarStyleSmall, it, false) }
    val typedArray = obtainStyledAttributes(typedValue.data, attrs)
    return typedArray.getDrawable(0).also { typedArray.recycle() }
}

fun Context.callNumber(phoneNumber: String?): Boolean {
    // A null number becomes "tel:", so the dialer opens empty. False means no activity handles
    // dialing.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber ?: ""}"))
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        return true
    }
    return false
}

fun Activity.restart() {
    finish()
    startActivity(intent)
}
