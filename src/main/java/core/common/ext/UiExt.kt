/*
 * Posts block to the main thread after delay milliseconds, 300 by default.
 */
package core.common.ext

import android.os.Handler
import android.os.Looper

fun wait(delay: Long = 300, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delay)
}
