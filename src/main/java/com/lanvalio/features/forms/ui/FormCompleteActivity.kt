package com.lanvalio.features.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.lanvalio.features.forms.databinding.ActivityFormCompleteBinding
import com.lanvalio.features.shared.ui.base.BaseActivity

/**
 * Completion screen for a form; the done button closes it.
 */
class FormCompleteActivity : BaseActivity<ActivityFormCompleteBinding>() {

    override val _ViewBindingInflater: (LayoutInflater) -> ActivityFormCompleteBinding
        get() = ActivityFormCompleteBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because back is ignored, the done button is what closes this screen.
        binding.formCompleteDoneButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Not calling super keeps the system back press from finishing this activity.
     */
    override fun onBackPressed() {
        //Back is disabled on this screen
    }
}
