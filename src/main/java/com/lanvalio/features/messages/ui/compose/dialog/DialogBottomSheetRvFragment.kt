package com.lanvalio.features.messages.ui.compose.dialog

import androidx.viewbinding.ViewBinding
import com.selsano.core.ui.base.BaseBottomSheetDialog

/**
 * A bottom sheet holding a searchable list; it opens at the full height of the screen so the
 * search field and the list are usable at once.
 */
abstract class DialogBottomSheetRvFragment<V : ViewBinding> : BaseBottomSheetDialog<V>() {
    init {
        setFullScreenDialog()
    }
}
