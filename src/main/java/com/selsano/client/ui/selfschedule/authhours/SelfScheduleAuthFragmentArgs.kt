/*
 * Carries the two optional navigation arguments of the auth-hours screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "requestForm" and "authReport". When writing,
 * each argument's class is checked at runtime for Parcelable, then Serializable, and the value is
 * stored under the first match. If neither matches, nothing is written for that key. When reading,
 * a missing key becomes null, but a present key whose class implements neither interface throws
 * UnsupportedOperationException. The write and read methods must use identical key strings for a
 * round trip to return equal values.
 */
package com.selsano.client.ui.selfschedule.authhours

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.client.model.network.requests.selfschedule.AuthHoursReportForm
import com.selsano.core.model.caregiver.network.selfschedule.AuthorizationReport
import java.io.Serializable

data class SelfScheduleAuthFragmentArgs(
    val requestForm: AuthHoursReportForm? = null,
    val authReport: AuthorizationReport? = null
) : NavArgs {
    /**
     * The suppression covers the nullable casts below, each of which runs only after the
     * reflective check has confirmed that the class implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable; a null requestForm still passes the nullable cast, so the key is written
        // with a null value rather than omitted.
        if (Parcelable::class.java.isAssignableFrom(AuthHoursReportForm::class.java)) {
            result.putParcelable("requestForm", this.requestForm as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthHoursReportForm::class.java)) {
            result.putSerializable("requestForm", this.requestForm as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(AuthorizationReport::class.java)) {
            result.putParcelable("authReport", this.authReport as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthorizationReport::class.java)) {
            result.putSerializable("authReport", this.authReport as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AuthHoursReportForm::class.java)) {
            result.set("requestForm", this.requestForm as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthHoursReportForm::class.java)) {
            result.set("requestForm", this.requestForm as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(AuthorizationReport::class.java)) {
            result.set("authReport", this.authReport as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthorizationReport::class.java)) {
            result.set("authReport", this.authReport as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfScheduleAuthFragmentArgs {
            // The Bundle uses this class loader when it unparcels stored values, letting it
            // resolve the app's own Parcelable model classes.
            bundle.classLoader = SelfScheduleAuthFragmentArgs::class.java.classLoader
            val __requestForm : AuthHoursReportForm?
            if (bundle.containsKey("requestForm")) {
                if (Parcelable::class.java.isAssignableFrom(AuthHoursReportForm::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthHoursReportForm::class.java)) {
                    // Bundle.get returns whatever object was stored; the nullable cast fails with
                    // ClassCastException if the key holds a value of another type.
                    __requestForm = bundle.get("requestForm") as AuthHoursReportForm?
                } else {
                    throw UnsupportedOperationException(AuthHoursReportForm::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __requestForm = null
            }
            val __authReport : AuthorizationReport?
            if (bundle.containsKey("authReport")) {
                if (Parcelable::class.java.isAssignableFrom(AuthorizationReport::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthorizationReport::class.java)) {
                    __authReport = bundle.get("authReport") as AuthorizationReport?
                } else {
                    throw UnsupportedOperationException(AuthorizationReport::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __authReport = null
            }
            return SelfScheduleAuthFragmentArgs(__requestForm, __authReport)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelfScheduleAuthFragmentArgs {
            val __requestForm : AuthHoursReportForm?
            if (savedStateHandle.contains("requestForm")) {
                if (Parcelable::class.java.isAssignableFrom(AuthHoursReportForm::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthHoursReportForm::class.java)) {
                    __requestForm = savedStateHandle.get<AuthHoursReportForm?>("requestForm")
                } else {
                    throw UnsupportedOperationException(AuthHoursReportForm::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __requestForm = null
            }
            val __authReport : AuthorizationReport?
            if (savedStateHandle.contains("authReport")) {
                if (Parcelable::class.java.isAssignableFrom(AuthorizationReport::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthorizationReport::class.java)) {
                    __authReport = savedStateHandle.get<AuthorizationReport?>("authReport")
                } else {
                    throw UnsupportedOperationException(AuthorizationReport::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __authReport = null
            }
            return SelfScheduleAuthFragmentArgs(__requestForm, __authReport)
        }
    }
}
