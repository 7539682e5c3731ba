/*
 * Hosts the form screens and customizes back handling. On creation it passes the navigation
 * arguments' form and read-only flag to a FormViewModel obtained through viewModels(). When a
 * fragment tagged as the fullscreen question is present, back uses the default handling. Otherwise
 * back empties the whole fragment back stack and asks the view model to notify its observers. If
 * the stack is already empty, the default handling runs.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.navigation.navArgs
import com.lanvalio.features.forms.databinding.ActivityFormBinding
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import com.lanvalio.features.shared.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
open class FormActivity : Hilt_FormActivity<ActivityFormBinding>() {

    private val args: FormActivityArgs by navArgs()
    private val formViewModel: FormViewModel by viewModels()

    companion object {
        // Fragments showing a fullscreen question must be added with this tag, or onBackPressed
        // will clear the whole stack instead.
        const val fullscreenQuestionTag = "fullscreen"
    }

    override val _ViewBindingInflater: (LayoutInflater) -> ActivityFormBinding
        get() = ActivityFormBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Assign form object & editable status
        formViewModel.setForm(args.form)
        // Editable is the inverse of readOnly, which is false when the arguments carry no readOnly
        // entry.
        formViewModel.editable = !args.readOnly
    }

    override fun onBackPressed() {
        //If a fullscreen question is showing, use the default back handling
        val fullscreenFragment = supportFragmentManager.findFragmentByTag(fullscreenQuestionTag)
        if (fullscreenFragment != null) {
            super.onBackPressed()
            return
        }

        //Otherwise clear the whole fragment back stack
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Passing null together with POP_BACK_STACK_INCLUSIVE pops every entry at once, so a
            // single press undoes all pushed screens.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            //Notify viewmodel observers
            formViewModel.notifyObservers()
            return
        }

        super.onBackPressed()
    }
}
