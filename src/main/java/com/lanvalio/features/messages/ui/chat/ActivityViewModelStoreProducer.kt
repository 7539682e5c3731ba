/*
 * Returns the host activity's ViewModel store, so view models resolved through it are shared at
 * activity scope.
 */
package com.lanvalio.features.messages.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
