package core.common.ext

import com.selsano.core.model.data.wrapper.Error
import core.common.ResponseWrapper

/**
 * Perform an action for [Error]
 * @param callback the action to perform
 */
inline fun <T> Result<T>.onError(crossinline callback: (e: Error) -> Unit): Result<T> {
    // Successes and failures that are not Error pass through without invoking callback.
    exceptionOrNull()?.let { error ->
        if (error is Error) {
            callback.invoke(error)
        }
    }

    return this
}

/**
 * A null code becomes 0.
 */
fun Error.toFailure() = ResponseWrapper.Failure(
    errorBody,
    errorCode = code ?: 0
)
