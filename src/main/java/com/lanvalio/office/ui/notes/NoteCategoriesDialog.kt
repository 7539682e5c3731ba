package com.lanvalio.office.ui.notes

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.core.model.office.network.NoteCategory
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogNoteCategoriesBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.model.dto.notes.NoteCategoryDto
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class NoteCategoriesDialog : Hilt_NoteCategoriesDialog<DialogNoteCategoriesBinding>() {

    // Set in onCreateDialog when the sticky button is added to the dialog.
    private lateinit var confirmButton: MaterialButton
    internal val vM by hiltNavGraphViewModels<NoteEditViewModel>(R.id.edit_note_graph)
    private val factory = NoteUiFactory()
    /**
     * Replaced in onViewCreated by a copy of the rough edits, so toggling never changes the view
     * model until confirmChanges runs.
     */
    internal var selectedCategories = mutableSetOf<NoteCategory>()
    private var categoryAdapter: NoteCategoryDtoAdapter? = null

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogNoteCategoriesBinding
        get() = DialogNoteCategoriesBinding::inflate


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modalBottomSheet = super.onCreateDialog(savedInstanceState)
        val stickyButtonBinding = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)
        // Relies on the base dialog being a BottomSheetDialog; any other type throws here.
        addStickyButton(modalBottomSheet as BottomSheetDialog, stickyButtonBinding.root)
        // DialogFragment builds the dialog before onViewCreated runs, so the button is assigned
        // before it is used there.
        confirmButton = stickyButtonBinding.root
        return modalBottomSheet
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Selected Categories
        selectedCategories = vM.roughEdits.categories.toMutableSet()
        val onSelectCallback: (oppositeCurrentState: NoteCategoryDto.Category, isSelected: Boolean) -> Unit = { selectedCategoryDTO: NoteCategoryDto.Category, isSelected: Boolean -> toggleCategory(selectedCategoryDTO, isSelected) }
        // The adapter receives the same set instance that toggleCategory mutates.
        categoryAdapter = NoteCategoryDtoAdapter(selectedCategories, onSelectCallback)


        // Header
        with(binding.dialogNoteCategoriesHeader) {
            label.text = root.context.getString(R.string.edit_note_category_dialog_title)
            currentValueContainer.isVisible = selectedCategories.isNotEmpty()
            // Only the first letter of each name is raised. Example: "work" and "home" become
            // "Work, Home".
            currentValue.text = selectedCategories.joinToString { it.text.replaceFirstChar { firstLetter -> firstLetter.uppercaseChar() } }
            closeBtn.setOnClickListener { this@NoteCategoriesDialog.dismiss() }
        }


        // Search
        with(binding.dialogNoteCategoriesSearchField) {
            // Uses the current value once so visibility is right before the first collection.
            this@NoteCategoriesDialog.setSearchVisibility(selectedCategories, vM.categories.value) // Initialize the default state
            this.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is treated as empty search text, which gives the default
                    // list.
                    val searchText = s?.toString() ?: ""
                    this@NoteCategoriesDialog.populateList(
                        selectedCategories,
                        vM.categories.value,
                        searchText)  // Filters against the current categories value
                }
            })
        }


        // Confirm Button
        with(confirmButton) {
            text = getString(R.string.edit_note_field_dialog_confirm_button)
            icon = ContextCompat.getDrawable(context, com.selsano.core.designsystem.R.drawable.fa_check_solid)
            // Starts disabled because the selection equals the rough edits until the first toggle.
            isEnabled = false
            setOnClickListener { confirmChanges() }
        }


        // Category List
        with(binding.dialogNoteCategoriesList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = categoryAdapter
        }

        // Subscriptions
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.categories.collect { allCategories ->
                    // Set the visibility of the search field.
                    this@NoteCategoriesDialog.setSearchVisibility(
                        selectedCategories,
                        allCategories
                    )       // Even if the viewModel list changes, the visibility variable should be reset and give the default state
                    // A new category list resets rows to the unfiltered default, even if search
                    // text is present.
                    this@NoteCategoriesDialog.populateList(
                        selectedCategories,
                        allCategories,
                        ""
                    ) // Even if the viewModel list changes, the list should be reset and give the default state
                }
            }
        }
    }


    /**
     * Show the "search" UI only if the selected and available categories together hold at least 10 distinct ids
     */
    internal fun setSearchVisibility(
        selectedCategories: Set<NoteCategory>,
        categories: List<NoteCategory>
    ) {
        // Union by id so selected categories that are no longer in the available list still count.
        // Example: 2 such selected plus 8 available gives 10 distinct ids and shows search; 4
        // selected that are among 8 available gives 8 and hides it.
        val combinedCategories = (selectedCategories + categories).distinctBy { it.id }
        val numberOfCategories = combinedCategories.size
        binding.dialogNoteCategoriesSearchField.isVisible = (numberOfCategories >= 10)
    }


    /**
     * Populate the RV with default list (or a filtered list from the search text)
     */
    internal fun populateList(
        selectedCategories: Set<NoteCategory>,
        categories: List<NoteCategory>,
        searchText: String
    ) {
        val categoryAdapterDTOList =
            if (searchText.isNotEmpty()) factory.createFilteredNoteCategoryList(
                selectedCategories,
                categories,
                searchText
            )
            else factory.createDefaultNoteCategoryList(selectedCategories, categories)
        categoryAdapter?.submitList(categoryAdapterDTOList)
    }


    /**
     * Add or remove the tapped category from the selection and update the confirm button state
     */
    internal fun toggleCategory(categoryDTO: NoteCategoryDto.Category, isSelected: Boolean ) {
        // Resolved against the current view model list, not the adapter row, so a category that
        // has left the list since the rows were built cannot be selected.
        // A deselected category that is no longer available is taken from the current selection.
        val category = vM.categories.value.firstOrNull { it.id == categoryDTO.id }
            ?: if (!isSelected) this.selectedCategories.firstOrNull { it.id == categoryDTO.id } else null
        if(category == null) {
            Toast.makeText(
                /* context = */ this.requireContext(),
                /* text = */ R.string.edit_note_category_dialog_error,
                /* duration = */ Toast.LENGTH_LONG
            ).show()

            // The category can't be resolved, so close the dialog
            this.dismiss()
            // Returns before touching the selection, so nothing is written to the view model.
            return
        }


        if (isSelected) {
            this.selectedCategories.add(category)
        } else {
            this.selectedCategories.remove(category)
        }

        // Update the categoryAdapter
        categoryAdapter?.selectedCategories = this.selectedCategories

        // Enable the button only when the selection differs from the current categories
        val categoriesHaveChanged =
            this.selectedCategories.size != vM.roughEdits.categories.size ||
                this.selectedCategories.map { it.id }.toSet() != vM.roughEdits.categories.map { it.id }.toSet()
        // Compared by id set, so a reordered selection with the same ids leaves the button
        // disabled. The size check only short-circuits the common case.
        confirmButton.isEnabled = categoriesHaveChanged
    }


    /**
     * Listener method for when the button is clicked
     */
    private fun confirmChanges() {
        // Stores a list copy so later edits to the dialog's set do not leak into the view model.
        vM.roughEdits.categories = selectedCategories.toList()
        vM.updateUI()

        // Finalize
        dismiss()
    }
}
