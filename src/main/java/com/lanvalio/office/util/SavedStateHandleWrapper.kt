/*
 * Keeps one nullable value under a fixed key in a SavedStateHandle, with reads, writes and a
 * lazily created StateFlow of it.
 */
package com.lanvalio.office.util

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

class SavedStateHandleWrapper<E>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    /** Used by [savedStateHandle] to initialize [stateFlow] on initialization */
    private val initialValue: E? = null,
) {
    init {
        initialValue?.let(::set)
    }

    val stateFlow: StateFlow<E?> by lazy { savedStateHandle.getStateFlow(key, initialValue) }

    val value: E? get() = savedStateHandle[key]
    fun requireValue(): E = value!!

    fun set(value: E?) =
        savedStateHandle.set(key, value)

    /**
     * Applies predicate to the current value; when nothing is stored, null is written back.
     */
    fun update(predicate: E.() -> E) =
        savedStateHandle.set(key, value?.predicate())
}
