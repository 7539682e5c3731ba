/*
 * Turns an EditText's edits into a cold Flow: each collector registers its own watcher, receives
 * the text after every change, and has the watcher removed when collection stops.
 */
package com.lanvalio.office.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun EditText.doAfterTextChangedFlow(): Flow<Editable> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Null text is skipped. trySend's result is ignored, so a value is dropped without
            // error when the buffer is full or the channel is closed.
            s?.let { trySend(it) }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    addTextChangedListener(watcher)
    // Keeps the flow open until the collector cancels, then takes the watcher off the field.
    awaitClose { removeTextChangedListener(watcher) }
}
