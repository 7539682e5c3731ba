/*
 * Shows the user's expenses in one RecyclerView built from a ConcatAdapter: a header row with the
 * total amount and an add action, then one row per expense, plus an empty-state row appended only
 * while the list is empty. Two LiveData streams are observed, the list load and the cancel action,
 * and both pass successful data to onExpensesLoaded, so a cancel redraws the list from its own
 * response. Failures of either show the same generic error alert.
 */
package com.selsano.client.ui.expenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.selsano.client.databinding.ExpensesFragmentBinding
import com.selsano.client.model.consts.expenses.ExpenseDetailsDisplayMode
import com.selsano.client.model.dto.expenses.ExpensesUiState
import com.selsano.client.mpluscare.R
import com.selsano.client.ui.dialogs.ProgressDialog
import com.selsano.client.ui.expenses.adapters.rv.ExpensesAdapter
import com.selsano.client.ui.expenses.adapters.rv.ExpensesHeaderAdapter
import com.selsano.client.ui.expenses.adapters.rv.NoExpensesAdapter
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ResponseWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class ExpensesFragment : Hilt_ExpensesFragment<ExpensesFragmentBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ExpensesFragmentBinding
        get() = ExpensesFragmentBinding::inflate

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    private val expensesViewModel: ExpensesViewModel by viewModels()

    private val loadingDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }

    private val noExpensesAdapter = NoExpensesAdapter()

    /**
     * Adding passes no expense, so the details screen opens in ADD mode with nothing prefilled;
     * duplicate and details below reuse the same destination with an expense and another mode.
     */
    private val expensesHeaderAdapter = ExpensesHeaderAdapter {
        ExpensesFragmentDirections.actionExpenseDetails(
            expense = null,
            displayMode = ExpenseDetailsDisplayMode.ADD
        ).navigateWith(this@ExpensesFragment)
    }

    /**
     * Lazy because appUserConfigRepository is a lateinit injected field, which is not yet set when
     * property initializers run at construction.
     */
    private val expensesAdapter: ExpensesAdapter by lazy {
        ExpensesAdapter(
            appUserConfigRepository.appConfig,
            onDuplicate = {
                ExpensesFragmentDirections.actionExpenseDetails(
                    expense = it,
                    displayMode = ExpenseDetailsDisplayMode.DUPLICATE
                ).navigateWith(this@ExpensesFragment)
            }, onCancel = {
                expensesViewModel.cancelExpense(it)
            }, onShowDetails = {
                ExpensesFragmentDirections.actionExpenseDetails(
                    expense = it,
                    displayMode = ExpenseDetailsDisplayMode.DETAILS
                ).navigateWith(this@ExpensesFragment)
            })
    }

    /**
     * The empty-state adapter is not part of the initial list; showNoExpensesView and
     * hideNoExpensesView add or remove it at the end.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(expensesHeaderAdapter, expensesAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.expenses.initAdapter(concatAdapter)
        // Runs on each view creation, so a recreated view triggers a fresh load.
        expensesViewModel.getExpenses()

        expensesViewModel.expensesObservable.observe(viewLifecycleOwner) { wrapper ->
            binding.swipeRefreshLayout.isRefreshing = wrapper is ResponseWrapper.Loading

            if (wrapper is ResponseWrapper.Success) {
                wrapper?.data?.let { onExpensesLoaded(it) }
            }

            if (wrapper is ResponseWrapper.Failure) {
                DialogsConsolidator.showErrorAlert(
                    requireActivity(),
                    "",
                    getString(R.string.general_error)
                )
            }
        }

        expensesViewModel.cancelExpensesObserver.observe(viewLifecycleOwner) { response ->
            loadingDialog.showDialog(response is ResponseWrapper.Loading)

            if (response is ResponseWrapper.Success) {
                response?.data?.let { onExpensesLoaded(it) }
            }

            if (response is ResponseWrapper.Failure) {
                DialogsConsolidator.showErrorAlert(
                    requireActivity(),
                    "",
                    getString(R.string.general_error)
                )
            }

        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            expensesViewModel.getExpenses()
        }
    }

    private fun onExpensesLoaded(expensesUiState: ExpensesUiState) {
        val expenses = expensesUiState.expenses

        // The header always gets a one-item list with the total amount, so it renders exactly one
        // row.
        expensesHeaderAdapter.submitList(arrayListOf(expensesUiState.expensesAmount))
        expensesAdapter.submitList(expenses.toList());

        // With no expenses, the order becomes header, no expense rows, then the empty-state row.
        if (expenses.isEmpty()) {
            showNoExpensesView();
        } else {
            hideNoExpensesView();
        }
    }

    private fun showNoExpensesView() {
        // The contains check keeps at most one empty-state row, however many empty loads arrive.
        val hasAdapter = concatAdapter.adapters.contains(noExpensesAdapter)

        if (!hasAdapter) {
            concatAdapter.addAdapter(noExpensesAdapter)
        }
    }

    private fun hideNoExpensesView() {
        val hasAdapter = concatAdapter.adapters.contains(noExpensesAdapter)
        // Removing only when present lets this run on every non-empty load without error.
        if (hasAdapter) {
            concatAdapter.removeAdapter(noExpensesAdapter)
        }
    }

}
