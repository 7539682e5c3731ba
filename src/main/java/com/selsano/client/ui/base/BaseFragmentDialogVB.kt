package com.selsano.client.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment whose content is a view binding, built by the subclass's inflater in
 * onCreateView and released in onDestroyView. setFullScreenDialog, called before the dialog is
 * shown (e.g. from init), makes its window fill the screen.
 */
abstract class BaseFragmentDialogVB<V : ViewBinding> : DialogFragment() {

    abstract val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V

    private var _binding: V? = null

    /** Throws when read outside the view's lifetime. */
    val binding: V get() = _binding!!

    private var isFullScreen = false

    fun setFullScreenDialog() {
        isFullScreen = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = _ViewBindingInflater(inflater, container, false)
        return _binding?.root
    }

    override fun onStart() {
        super.onStart()
        if (isFullScreen) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
