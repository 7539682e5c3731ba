package com.lanvalio.features.pto.ui.dialogs.reasontype

import androidx.viewbinding.ViewBinding
import com.selsano.core.ui.base.BaseBottomSheetDialog

/**
 * Base of the PTO reason bottom sheets: a view-binding bottom sheet whose save button can be kept
 * stuck to the bottom with setStickyButton.
 */
abstract class BasePTOReasonBottomSheet<V : ViewBinding> : BaseBottomSheetDialog<V>()
