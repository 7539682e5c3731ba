package com.selsano.core.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates a binding the way the generated XxxBinding::inflate does.
 */
typealias ViewBindingInflater<V> = (LayoutInflater, ViewGroup?, Boolean) -> V

/**
 * Other names under which screens extend [BaseFragment].
 */
typealias BaseViewBindingFragment<V> = BaseFragment<V>

typealias ViewBindingFragment<V> = BaseFragment<V>

/**
 * Another name under which bottom sheets extend [BaseBottomSheetDialog].
 */
typealias BaseBottomSheetDialogFragment<V> = BaseBottomSheetDialog<V>
