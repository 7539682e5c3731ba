/*
 * Each success message resource is sent back as a fragment result, and then the screen navigates
 * up.
 */
package com.lanvalio.features.pto.ui.editing

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

internal suspend fun PTORequestEditingFragment.collectSuccessMessageFlow() {
    viewModel.successMessageFlow.collect { successMessageRes ->
        if (navArgs.loadAssociatedObject.not())
            parentFragmentManager.clearFragmentResultListener(
                "SUCCESS_REQUEST"
            )

        setFragmentResult(
            "SUCCESS_REQUEST",
            Bundle().apply {
                putInt("SUCCESS_RESULT_KEY", successMessageRes)
            }
        )

        findNavController().navigateUp()
    }
}
