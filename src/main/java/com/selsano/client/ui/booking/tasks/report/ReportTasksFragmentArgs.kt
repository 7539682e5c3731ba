/*
 * Carries one required, non-null task ID as navigation arguments, storing it under the key
 * "taskID" in a Bundle or a SavedStateHandle and reading it back from either. Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so any instance they
 * return holds a non-null ID.
 */
package com.selsano.client.ui.booking.tasks.report

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportTasksFragmentArgs(
  val taskID: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("taskID", this.taskID)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("taskID", this.taskID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportTasksFragmentArgs {
      // Reads use this class's class loader, so any parcelled values in the bundle are unpacked
      // with it.
      bundle.setClassLoader(ReportTasksFragmentArgs::class.java.classLoader)
      val __taskID : String?
      if (bundle.containsKey("taskID")) {
        __taskID = bundle.getString("taskID")
        // A key that is present but holds null also fails: a bundle made with putString("taskID",
        // null) throws here instead of yielding an instance.
        if (__taskID == null) {
          throw IllegalArgumentException("Argument \"taskID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskID\" is missing and does not have an android:defaultValue")
      }
      return ReportTasksFragmentArgs(__taskID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportTasksFragmentArgs {
      val __taskID : String?
      if (savedStateHandle.contains("taskID")) {
        __taskID = savedStateHandle["taskID"]
        if (__taskID == null) {
          throw IllegalArgumentException("Argument \"taskID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskID\" is missing and does not have an android:defaultValue")
      }
      return ReportTasksFragmentArgs(__taskID)
    }
  }
}
