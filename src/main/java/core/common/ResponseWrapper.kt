/*
 * Models a result as success with data, as loading, or as failure with an optional message, a
 * string resource defaulting to the general error and a code defaulting to 0.
 */
package core.common

import androidx.annotation.StringRes
import com.selsano.common.R

@Deprecated("Please refactor all usages of this class, then delete it.")
sealed class ResponseWrapper<out T> {
    data class Success<out T>(val data: T) : ResponseWrapper<T>()
    data class Failure(
        val errorMessage: String? = null,
        @StringRes val errorRes: Int = R.string.general_error,
        val errorCode: Int = 0
    ) : ResponseWrapper<Nothing>()

    object Loading : ResponseWrapper<Nothing>()

    @Suppress("unused")
    fun isLoading() = this is Loading
}
