/*
 * Shows one knowledge-center article as a Compose screen hosted in a fragment. The navigation
 * arguments supply two values: the title, which goes to the activity-wide toolbar model once the
 * view exists, and the article id, which is passed to the article model's load call on every
 * start. Each emission of the model's error flow becomes a long toast.
 */
package com.lanvalio.features.knowledgecenter.ui.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.selsano.common.R
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
internal class KnowledgeCenterArticleFragment : Hilt_KnowledgeCenterArticleFragment() {

    private val args: KnowledgeCenterArticleFragmentArgs by navArgs()

    private val articleVM: KnowledgeCenterArticleViewModel by viewModels()
    /**
     * Activity-scoped, so the title set here reaches the host's toolbar and any other fragment
     * sharing this model.
     */
    private val toolbarVM: ToolbarViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { KCArticleScreen() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarVM.setToolbarInfo(ToolbarInfo(args.title, null))
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                articleVM.articleError.collect {
                    // Every emission shows the same generic message, and the emitted value is
                    // ignored.
                    showErrorToast()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen reloads the article.
        articleVM.loadArticle(args.articleId)
    }

    private fun showErrorToast() {
        Toast.makeText(requireContext(), R.string.general_error, Toast.LENGTH_LONG).show()
    }
}
