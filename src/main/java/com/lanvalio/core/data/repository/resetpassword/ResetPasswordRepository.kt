/*
 * Sends a password change request and turns the error code text in the response into a
 * ResetPasswordErrorCode, or null.
 */
package com.lanvalio.core.data.repository.resetpassword

import com.selsano.core.model.consts.ResetPasswordErrorCode
import com.selsano.core.model.data.dto.resetpassword.ResetPasswordDTO
import com.selsano.core.model.shared.network.auth.ResetPasswordRequestBody
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.auth.LoginApi
import javax.inject.Inject

class ResetPasswordRepository @Inject constructor(
    private val networkService: NetworkService,
) {

    /**
     * Built once per repository and reused for every request.
     */
    private val api = networkService.create(LoginApi::class.java)

    suspend fun resetPassword(currentPassword: String, newPassword: String): Result<ResetPasswordDTO> {
        return networkService.makeSuspendableNetworkRequest {
            api.changePassword(
                ResetPasswordRequestBody(
                    currentPassword,
                    newPassword
                )
            )
        }.onSuccess {
            // Returning here exits resetPassword with this success, so the map below never runs on
            // success. Matching ignores case, so a code that differs from an entry name only in
            // letter case still maps to that entry. An unknown or missing code gives null.
            return Result.success(
                ResetPasswordDTO(
                    errorCode = ResetPasswordErrorCode.entries.firstOrNull { entry ->
                        it.errorCode != null && it.errorCode.equals(entry.name, ignoreCase = true)
                    }
                )
            )
        }.map {
            // Only reached on failure; keeps the failure while converting the result type
            ResetPasswordDTO(
                errorCode = null
            )
        }
    }

}
