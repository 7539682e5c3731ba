/*
 * Base for fragments that inflate a ViewBinding through a subclass-supplied inflater and hold it
 * only between onCreateView and onDestroyView. The observer and back-press helpers bind to
 * viewLifecycleOwner, so they must be called only after the view exists. Every onResume logs a
 * screen-view event named after the concrete subclass.
 */
package com.selsano.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseFragment<V : ViewBinding> : Fragment() {

    abstract val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V

    private var _binding: V? = null
    val baseBinding: V? get() = _binding
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView; use baseBinding
     * where the view may be gone.
     */
    val binding get() = _binding!!

    /**
     * The callback is tied to the view lifecycle and removed when that view is destroyed, so
     * calling this again after the view is recreated does not stack handlers.
     */
    fun initializeBackPressListener(listener: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    listener()
                }
            }
        )
    }

    fun <T> LiveData<T>.observe(observer: Observer<T>) {
        observe(viewLifecycleOwner, observer)
    }

    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner, observer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = _ViewBindingInflater.invoke(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        logScreenView()
    }

    private fun logScreenView() {
        val context = context ?: return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, this@BaseFragment::class.java.simpleName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseFragment::class.java.simpleName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
