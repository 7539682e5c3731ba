/*
 * Carries the dialog's single required navigation argument, a WarningsReportDto.PayrollBalances,
 * to and from a Bundle or SavedStateHandle under the key "payrollBalanceDto". When writing, it
 * checks at runtime whether the DTO class is Parcelable, and otherwise Serializable, and stores
 * the value in that form. When reading, it restores the value by the same key and rebuilds the
 * data class. The dialog reads it through navArgs(), which calls fromBundle on the fragment
 * arguments. Both writers, and both readers once the key is present, throw
 * UnsupportedOperationException if the class is neither Parcelable nor Serializable.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.balance

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import java.io.Serializable

data class PayrollBalanceExceededWarningDialogArgs(val payrollBalanceDto: WarningsReportDto.PayrollBalances) :
    NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(WarningsReportDto.PayrollBalances::class.java)) {
            result.putParcelable("payrollBalanceDto", this.payrollBalanceDto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WarningsReportDto.PayrollBalances::class.java)) {
            result.putSerializable("payrollBalanceDto", this.payrollBalanceDto as Serializable)
        } else {
            throw UnsupportedOperationException(WarningsReportDto.PayrollBalances::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Uses the same key and type checks as toBundle, for callers that pass arguments through a
     * SavedStateHandle, such as a ViewModel.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WarningsReportDto.PayrollBalances::class.java)) {
            result.set("payrollBalanceDto", this.payrollBalanceDto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WarningsReportDto.PayrollBalances::class.java)) {
            result.set("payrollBalanceDto", this.payrollBalanceDto as Serializable)
        } else {
            throw UnsupportedOperationException(WarningsReportDto.PayrollBalances::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayrollBalanceExceededWarningDialogArgs {
            // Setting the class loader lets the Bundle find the DTO class when it unparcels the
            // value.
            bundle.classLoader = PayrollBalanceExceededWarningDialogArgs::class.java.classLoader
            // A missing key and a stored null both end in IllegalArgumentException, because the
            // argument has no default and is non-null.
            if (bundle.containsKey("payrollBalanceDto")) {
                if (!Parcelable::class.java.isAssignableFrom(WarningsReportDto.PayrollBalances::class.java) &&
                    !Serializable::class.java.isAssignableFrom(WarningsReportDto.PayrollBalances::class.java)
                ) {
                    throw UnsupportedOperationException(
                        WarningsReportDto.PayrollBalances::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    val payrollBalanceDto =
                        bundle["payrollBalanceDto"] as WarningsReportDto.PayrollBalances?
                            ?: throw IllegalArgumentException("Argument \"payrollBalanceDto\" is marked as non-null but was passed a null value.")
                    return PayrollBalanceExceededWarningDialogArgs(payrollBalanceDto)
                }
            } else {
                throw IllegalArgumentException("Required argument \"payrollBalanceDto\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayrollBalanceExceededWarningDialogArgs {
            // Unlike fromBundle, this sets no class loader; the handle returns its stored object
            // directly through get.
            if (savedStateHandle.contains("payrollBalanceDto")) {
                if (!Parcelable::class.java.isAssignableFrom(WarningsReportDto.PayrollBalances::class.java) &&
                    !Serializable::class.java.isAssignableFrom(WarningsReportDto.PayrollBalances::class.java)
                ) {
                    throw UnsupportedOperationException(
                        WarningsReportDto.PayrollBalances::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    val payrollBalanceDto =
                        savedStateHandle.get<WarningsReportDto.PayrollBalances>("payrollBalanceDto")
                            ?: throw IllegalArgumentException("Argument \"payrollBalanceDto\" is marked as non-null but was passed a null value")
                    return PayrollBalanceExceededWarningDialogArgs(payrollBalanceDto)
                }
            } else {
                throw IllegalArgumentException("Required argument \"payrollBalanceDto\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
