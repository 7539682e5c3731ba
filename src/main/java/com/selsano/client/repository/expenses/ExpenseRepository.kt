/*
 * Wraps the expense network calls in cold flows that emit Loading and then a Success or Failure,
 * and keeps an in-memory copy of the last fetched expense list. getExpenses replaces that copy and
 * builds totals through getUiData, while cancelExpense swaps the returned expense into the copy by
 * id and rebuilds totals from a snapshot. One Mutex guards the copy, and getUiData takes it
 * itself, so callers must release it first because coroutine Mutex is not reentrant. Bookings and
 * expense creation pass their results through without touching the copy.
 */
package com.selsano.client.repository.expenses

import com.selsano.client.model.consts.expenses.ExpenseStatus
import com.selsano.client.model.dto.expenses.ExpensesAmount
import com.selsano.client.model.dto.expenses.ExpensesUiState
import com.selsano.client.model.network.api.ExpensesApi
import com.selsano.client.model.network.requests.expenses.CreateExpenseRequest
import com.selsano.client.model.network.responses.expenses.ExpenseBooking
import com.selsano.client.model.network.responses.expenses.ExpenseResponse
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService

import core.common.ResponseWrapper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ExpenseRepository  @Inject constructor(
    private val networkService: NetworkService
) {
    private val api = networkService.create(ExpensesApi::class.java)
    private val mutex = Mutex()

    /**
     * Only read or written while holding mutex.
     */
    private val expenses = mutableListOf<ExpenseResponse>()
    fun getExpenses(bookingId: String? = null): Flow<ResponseWrapper<ExpensesUiState>> = flow {
        emit(ResponseWrapper.Loading)

        val result = networkService.makeSuspendableNetworkRequest {
            // A null bookingId fetches every expense, and any other value narrows the list to that
            // booking.
            if (bookingId == null) api.getExpenses()
            else api.getExpensesForBooking(bookingId)
        }
        result.onFailure { throwable ->
            Log.e(TAG, "Unable to get expenses, ${throwable.message}")
            emit(ResponseWrapper.Failure(throwable.message))
        }

        result.onSuccess {
            mutex.withLock {
                // Clear and addAll run under one lock, so a reader never sees a half-replaced
                // list.
                expenses.clear()
                expenses.addAll(it)
            }
            // The totals come from the network list itself, not a re-read of the cache.
            emit(ResponseWrapper.Success(getUiData(it)))
        }
    }

    /**
     * The parameter shadows the cached field, so the sums and the returned list both use the list
     * passed in.
     */
    private suspend fun getUiData(expenses: List<ExpenseResponse>): ExpensesUiState {
        var pending = 0.0
        var approved = 0.0
        var denied = 0.0
        mutex.withLock {
            expenses.forEach { expenseResponse ->
                val rate = expenseResponse.rate ?: 1.0
                val amount = expenseResponse.amount
                when (expenseResponse.status) {
                    ExpenseStatus.PENDING -> {
                        pending += amount * rate
                    }
                    ExpenseStatus.APPROVED,
                    ExpenseStatus.PROCESSED -> {
                        approved += amount * rate
                    }
                    ExpenseStatus.DENIED,
                    ExpenseStatus.CANCELLED -> {
                        denied += amount * rate
                    }
                }
            }
        }
        return ExpensesUiState(
            expensesAmount = ExpensesAmount(pending, approved, denied),
            expenses = expenses
        )
    }

    suspend fun cancelExpense(expenseId: String): Flow<ResponseWrapper<ExpensesUiState>> = flow {
        emit(ResponseWrapper.Loading)
        val result = networkService.makeSuspendableNetworkRequest {
            api.cancelExpense(expenseId) }
        result.onSuccess { expenseResponse ->
            updateExpense(expenseResponse)

            // The snapshot is taken under the lock, and the lock is released before getUiData
            // locks again, which avoids a self-deadlock.
            val expensesState = getUiData(mutex.withLock { expenses.toList() })
            emit(ResponseWrapper.Success(expensesState))

        }
        result.onFailure { throwable ->
            Log.e(TAG, "Unable to cancel the expense id: $expenseId, ${throwable.message}")
            emit(ResponseWrapper.Failure(throwable.message))
        }

    }

    private suspend fun updateExpense(expenseResponse: ExpenseResponse) {
        mutex.withLock {
            val index = expenses.indexOfFirst { expenseResponse.id == it.id }
            // An id not in the cache leaves it unchanged, yet Success is still emitted with the
            // old totals.
            if (index != -1) expenses[index] = expenseResponse
        }
    }

    suspend fun getBookings(): Flow<ResponseWrapper<List<ExpenseBooking>>> = flow {
        emit(ResponseWrapper.Loading)
        val result = networkService.makeSuspendableNetworkRequest {
            api.getBookings()
        }
        result.onFailure { throwable ->
            Log.e(TAG, "Unable to fetch bookings. ${throwable.message}")
            emit(ResponseWrapper.Failure(throwable.message))
        }
        result.onSuccess { bookings ->
            emit(ResponseWrapper.Success(bookings))
        }
    }

    /**
     * The new expense is not added to the cache, so totals include it only after the next
     * getExpenses call.
     */
    fun createExpense(createExpenseRequest: CreateExpenseRequest) : Flow<ResponseWrapper<ExpenseResponse>> = flow {
        emit(ResponseWrapper.Loading)
        val result = networkService.makeSuspendableNetworkRequest {
            api.submitExpense(createExpenseRequest)
        }
        result.onSuccess { expenseResponse ->
            emit(ResponseWrapper.Success(expenseResponse))
        }
        result.onFailure { throwable ->
            Log.e(TAG, "Unable to create expense. ${throwable.message}")
            emit(ResponseWrapper.Failure(throwable.message))
        }
    }

    companion object {
        private val TAG = ExpenseRepository::class.java.simpleName
    }

}
