/*
 * Task counts by state plus a visit-started flag, made Parcelable by hand so the UI state can
 * travel in a Bundle.
 */
package com.selsano.client.model.dto.booking.tasks

import android.os.Parcel
import android.os.Parcelable

data class TasksCompletionUiState(
    var totalCount: Int,
    var readyToSubmitCount: Int,
    var remainingCount: Int,
    var submittedCount: Int,
    var isVisitStarted: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; the Boolean is written as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalCount)
        dest.writeInt(readyToSubmitCount)
        dest.writeInt(remainingCount)
        dest.writeInt(submittedCount)
        dest.writeInt(if (isVisitStarted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TasksCompletionUiState> {
        override fun createFromParcel(parcel: Parcel): TasksCompletionUiState {
            // Reads the four counts in constructor order, then maps any non-zero Int back to true.
            return TasksCompletionUiState(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<TasksCompletionUiState?> {
            return arrayOfNulls(size)
        }
    }}
