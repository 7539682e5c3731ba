/*
 * Base ViewModel for PTO screens that turns network failures into UI error events and keeps a
 * loading flag in SavedStateHandle. Subclasses set progressIndicatorVisible and call parseFailure.
 * Screens collect errorMessageFlow for string resource ids, apiErrorFlow for server-provided text,
 * and progressIndicatorState for the flag.
 */
package com.lanvalio.features.pto.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.selsano.common.R
import com.selsano.core.model.json.getMoshi
import com.selsano.core.model.shared.network.error.APIErrorBody
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import retrofit2.HttpException

/**
 * Parent ViewModel class for PTO feature.
 */
open class PTOViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

  protected val _errorMessageFlow = MutableSharedFlow<Int>()
  val errorMessageFlow = _errorMessageFlow.asSharedFlow()

  protected val _apiErrorFlow = MutableSharedFlow<String>()
  val apiErrorFlow =  _apiErrorFlow.asSharedFlow()

  /**
   * This reads the same key the setter below writes, so assigning progressIndicatorVisible updates
   * this flow, and the value survives process recreation. It starts as false.
   */
  val progressIndicatorState =  savedStateHandle.getStateFlow(LOADING_INDICATOR_KEY, false)

  protected var progressIndicatorVisible: Boolean
    get() = savedStateHandle[LOADING_INDICATOR_KEY] ?: false
    set(value) {
      savedStateHandle[LOADING_INDICATOR_KEY] = value
    }

  /**
   * Parse network json error and emit
   */
  protected open suspend fun parseFailure(e: Throwable) {
    try {
      // Only an HttpException with an error body is parsed. Any other throwable yields null here
      // and so leads to the general error.
      val errorBody =
        (e as? HttpException)?.response()?.errorBody()
          ?.string()?.let {
            getMoshi()
              .adapter(APIErrorBody::class.java)
              .fromJson(it)
          }
      // Only the first server error is shown. A missing or empty errors list counts as no error
      // and falls back to the generic message.
      val error = errorBody?.errors?.firstOrNull()

      if (error == null) {
        _errorMessageFlow.emit(R.string.general_error)
      } else {
        _apiErrorFlow.emit(error.message)
      }
    } catch (e: Exception) {
      // A malformed body or failed JSON parse ends here, giving the generic message instead of
      // propagating.
      _errorMessageFlow.emit(R.string.general_error)
    }
  }

  companion object {
    private const val LOADING_INDICATOR_KEY = "PROGRESS_INDICATOR"
  }

}
