/*
 * Changes the value stored under key in place, then assigns it back. Absent or null values are
 * skipped.
 */
package core.common.ext

import androidx.lifecycle.SavedStateHandle

fun <T : Any?> SavedStateHandle.update(key: String, predicate: T.() -> Unit) {
    (this[key] as? T)?.apply {
        predicate()
        this@update[key] = this
    }
}
