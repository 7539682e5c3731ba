/*
 * Exposes expense data to the UI through two LiveData streams, both fed by ExpenseRepository
 * flows. The list loaders write to one stream, and cancellation results go to the other. Each call
 * launches a new coroutine in viewModelScope that collects until the flow completes or the
 * ViewModel is cleared. Repeated calls are not deduplicated, so they run concurrently and their
 * emissions can interleave.
 */
package com.selsano.client.ui.expenses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.dto.expenses.ExpensesUiState
import com.selsano.client.model.network.responses.expenses.ExpenseResponse
import com.selsano.client.repository.expenses.ExpenseRepository
import com.selsano.core.model.caregiver.network.booking.Booking
import core.common.ResponseWrapper
import core.common.ext.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ExpensesViewModel @Inject constructor(private val repository: ExpenseRepository) :
    ViewModel() {

  /**
   * Both getExpenses overloads write here, so the latest emission from either loader replaces the
   * other's.
   */
  private val _expensesObservable = MutableLiveData<ResponseWrapper<ExpensesUiState>>()
  val expensesObservable: LiveData<ResponseWrapper<ExpensesUiState>> =
      _expensesObservable.asLiveData()

  private val _cancelExpenseObservable = MutableLiveData<ResponseWrapper<ExpensesUiState>>()
  val cancelExpensesObserver: LiveData<ResponseWrapper<ExpensesUiState>> =
      _cancelExpenseObservable.asLiveData()

  fun getExpenses() {
    viewModelScope.launch {
      // postValue accepts emissions from any thread. If several posts arrive before the main
      // thread runs, observers receive only the last one.
      repository.getExpenses().collect { _expensesObservable.postValue(it) }
    }
  }

  fun cancelExpense(expense: ExpenseResponse) {
    viewModelScope.launch {
      // Only the expense's id is sent to the repository.
      repository.cancelExpense(expense.id).collect { _cancelExpenseObservable.postValue(it) }
    }
  }


    /**
     * Works like the no-argument loader but asks for one booking's expenses, writing to the same
     * stream.
     */
    fun getExpenses(booking: Booking) {
        val bookingId = booking.id
        viewModelScope.launch {
            repository.getExpenses(bookingId).collect { _expensesObservable.postValue(it) }
        }
    }
}
