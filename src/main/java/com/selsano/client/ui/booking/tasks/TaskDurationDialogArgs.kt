/*
 * Holds the single required taskId argument for the duration dialog. It converts that argument to
 * and from a Bundle or a SavedStateHandle under the key "taskId". Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so every instance they
 * return has a non-null id.
 */
package com.selsano.client.ui.booking.tasks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class TaskDurationDialogArgs(
  public val taskId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("taskId", this.taskId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("taskId", this.taskId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TaskDurationDialogArgs {
      // Sets the class loader before any read, so the bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(TaskDurationDialogArgs::class.java.classLoader)
      val __taskId : String?
      if (bundle.containsKey("taskId")) {
        __taskId = bundle.getString("taskId")
        if (__taskId == null) {
          throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
      }
      return TaskDurationDialogArgs(__taskId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaskDurationDialogArgs {
      // Applies the same two checks as fromBundle, but reads the value with the handle's typed
      // get.
      val __taskId : String?
      if (savedStateHandle.contains("taskId")) {
        __taskId = savedStateHandle["taskId"]
        if (__taskId == null) {
          throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
      }
      return TaskDurationDialogArgs(__taskId)
    }
  }
}
