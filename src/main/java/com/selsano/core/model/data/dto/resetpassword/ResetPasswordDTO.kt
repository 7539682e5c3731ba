/*
 * Wraps a nullable reset-password error code in a single-field data class.
 */
package com.selsano.core.model.data.dto.resetpassword

import com.selsano.core.model.consts.ResetPasswordErrorCode

data class ResetPasswordDTO(val errorCode: ResetPasswordErrorCode?)
