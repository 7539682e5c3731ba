/*
 * A bottom sheet lets the user pick the camera or the gallery as an image source and reports the
 * choice to its caller through the Fragment Result API. Either choice stores the ImageSource value
 * as a Serializable under RESULT_ITEM_KEY in a bundle published under RESULT_KEY, then dismisses
 * the sheet. Cancel dismisses without publishing anything, so a listener must cope with receiving
 * no result at all.
 */
package com.selsano.client.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.selsano.client.databinding.DialogImageSourceBinding
import com.selsano.client.model.consts.ImageSource
import com.selsano.core.ui.base.BaseBottomSheetDialog

class ImageSourceDialogFragment : BaseBottomSheetDialog<DialogImageSourceBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogImageSourceBinding
        get() = DialogImageSourceBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.camera.setOnClickListener { returnResult(ImageSource.CAMERA) }
        binding.gallery.setOnClickListener { returnResult(ImageSource.GALLERY) }
        binding.cancelAction.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun returnResult(imageSource: ImageSource) {
        // The result is set before dismissal, so it is already delivered to the listener by the
        // time the sheet closes.
        setFragmentResult(RESULT_KEY, Bundle().apply {
            putSerializable(RESULT_ITEM_KEY, imageSource)
        })
        dismissAllowingStateLoss()
    }

    companion object {
        const val RESULT_KEY = "RESULT"
        const val RESULT_ITEM_KEY = "RESULT"
    }
}
