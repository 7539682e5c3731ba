/*
 * Binds a task header card's title and instructions, and adds a see-more toggle when either text
 * is longer than its limit: two lines for the title, three for the instructions. Line counts exist
 * only after layout, so the checks run in posted callbacks, which may call setupSeeMore. That
 * method draws the card collapsed or expanded according to a set of expanded task ids. Because the
 * set lives in this helper, a card's state survives rebinding as long as the same helper is
 * reused.
 */
package com.selsano.client.ui.booking.tasks

import android.text.TextUtils
import android.view.View
import com.selsano.client.databinding.ItemTaskHeaderBinding
import com.selsano.client.model.dto.booking.tasks.TaskUiHeaderDto
import com.selsano.client.mpluscare.R

class TasksSeeMoreHelper {
    
    // Ids of the tasks whose header card is expanded
    private val expandedCards = mutableSetOf<String>()
    
    fun setupHeaderSeeMoreLogic(
        headerDto: TaskUiHeaderDto,
        headerBinding: ItemTaskHeaderBinding,
        taskId: String
    ) {
        // Reset all views first
        resetViews(headerBinding)

        // Setup title and instructions text
        headerBinding.title.text = headerDto.title
        // Blank instructions stay hidden with empty text from the reset, so they can never go over
        // the limit.
        if (headerDto.instructions.isNotBlank()) {
            headerBinding.instructions.visibility = View.VISIBLE
            headerBinding.instructions.text = headerDto.instructions
        }

        // Line counts are only known once the text has been laid out
        headerBinding.instructions.post {
            // For example, instructions laid out over 5 lines exceed the limit of 3 and bring up
            // the toggle.
            if (headerBinding.instructions.lineCount > INSTRUCTIONS_LINE_COUNT_LIMIT) {
                setupSeeMore(headerBinding, taskId)
            }
        }
        // The title check runs on its own and may also call setupSeeMore; that method ignores the
        // second call.
        headerBinding.title.post {
            if (headerBinding.title.lineCount > TITLE_LINE_COUNT_LIMIT) {
                setupSeeMore(headerBinding, taskId)
            }
        }
    }
    
    private fun resetViews(binding: ItemTaskHeaderBinding) {
        binding.instructions.maxLines = Integer.MAX_VALUE
        binding.instructions.text = ""
        binding.title.maxLines = Integer.MAX_VALUE
        binding.title.text = ""
        binding.instructions.visibility = View.GONE
        binding.seeMore.visibility = View.GONE
    }
    
    private fun setupSeeMore(
        binding: ItemTaskHeaderBinding,
        taskId: String
    ) {
        // Stops a second setup when both texts overflow, which would otherwise redo the same state
        // and listener.
        if (binding.seeMore.visibility == View.VISIBLE) return

        binding.seeMore.visibility = View.VISIBLE
        // A card shows collapsed the first time, and expanded if its id was left in the set from
        // an earlier bind.
        val isExpanded = expandedCards.contains(taskId)
        handleHeaderExpansion(binding, isExpanded)

        binding.seeMore.setOnClickListener {
            // The next state comes from the set, not from the views, so the toggle stays right
            // after the card is rebound.
            val newState = !expandedCards.contains(taskId)
            if (newState) {
                expandedCards.add(taskId)
            } else {
                expandedCards.remove(taskId)
            }
            handleHeaderExpansion(binding, newState)
        }
    }

    private fun handleHeaderExpansion(
        itemTaskHeaderBinding: ItemTaskHeaderBinding,
        isExpanded: Boolean
    ) {
        if (isExpanded) {
            // Show expanded state
            itemTaskHeaderBinding.seeMore.setIconResource(R.drawable.ic_chevron_up)
            itemTaskHeaderBinding.seeMore.setText(com.selsano.client.R.string.task_action_see_less)
            itemTaskHeaderBinding.instructions.maxLines = Integer.MAX_VALUE
            itemTaskHeaderBinding.title.maxLines = Integer.MAX_VALUE
        } else {
            // Show collapsed state
            itemTaskHeaderBinding.seeMore.setIconResource(R.drawable.ic_chevron_down)
            itemTaskHeaderBinding.seeMore.setText(com.selsano.client.R.string.task_action_see_more)
            itemTaskHeaderBinding.instructions.maxLines = INSTRUCTIONS_LINE_COUNT_LIMIT
            itemTaskHeaderBinding.title.maxLines = TITLE_LINE_COUNT_LIMIT
            // Ellipsize is only set here; once expanded, unlimited maxLines means nothing is cut,
            // so there is no need to reset it.
            itemTaskHeaderBinding.instructions.ellipsize = TextUtils.TruncateAt.END
            itemTaskHeaderBinding.title.ellipsize = TextUtils.TruncateAt.END
        }
    }
    
    companion object {
        private const val INSTRUCTIONS_LINE_COUNT_LIMIT = 3
        private const val TITLE_LINE_COUNT_LIMIT = 2
    }
}
