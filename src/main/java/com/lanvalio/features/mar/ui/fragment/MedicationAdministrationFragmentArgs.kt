/*
 * Carries the schedule type and the administration start data for the medication administration
 * screen, and moves them into and out of a Bundle or a SavedStateHandle under the keys "type" and
 * "initInfo". Each conversion chooses how to store a value by checking, through reflection on the
 * declared class, whether that class implements Parcelable or Serializable. The answer depends
 * only on the class, so the same branch runs on every call. Both arguments are required and
 * non-null in every direction. A class that implements neither interface makes the conversions
 * throw UnsupportedOperationException once they reach that value.
 */
package com.lanvalio.features.mar.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.local.AdministrationInitDto
import com.lanvalio.features.mar.model.consts.MedicationScheduleType
import java.io.Serializable

data class MedicationAdministrationFragmentArgs(
  val type: MedicationScheduleType,
  val initInfo: AdministrationInitDto
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class that implements both is stored with
    // putParcelable. An enum implements Serializable through java.lang.Enum, so it lands in the
    // second branch unless it is also Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MedicationScheduleType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MedicationScheduleType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      // This branch is reached only if the class implements neither interface; the partly filled
      // Bundle is then dropped.
      throw UnsupportedOperationException(MedicationScheduleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // initInfo goes through the same Parcelable-then-Serializable test as type. The cast cannot
    // fail here, because the branch was chosen from the declared class of the value.
    if (Parcelable::class.java.isAssignableFrom(AdministrationInitDto::class.java)) {
      result.putParcelable("initInfo", this.initInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AdministrationInitDto::class.java)) {
      result.putSerializable("initInfo", this.initInfo as Serializable)
    } else {
      throw UnsupportedOperationException(AdministrationInitDto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This mirrors toBundle with the same test order, but stores the values in a fresh handle
    // instead of a Bundle.
    if (Parcelable::class.java.isAssignableFrom(MedicationScheduleType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MedicationScheduleType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(MedicationScheduleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AdministrationInitDto::class.java)) {
      result.set("initInfo", this.initInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AdministrationInitDto::class.java)) {
      result.set("initInfo", this.initInfo as Serializable)
    } else {
      throw UnsupportedOperationException(AdministrationInitDto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MedicationAdministrationFragmentArgs {
      // The class loader is set before any get, so that this module's Parcelable or Serializable
      // classes can be resolved when the Bundle unparcels its contents.
      bundle.setClassLoader(MedicationAdministrationFragmentArgs::class.java.getClassLoader())
      val __type : MedicationScheduleType?
      if (bundle.containsKey("type")) {
        // The interface test only guards the read. bundle.get returns the stored object untyped,
        // and the cast to MedicationScheduleType? throws ClassCastException if a different type is
        // stored under the key.
        if (Parcelable::class.java.isAssignableFrom(MedicationScheduleType::class.java) ||
            Serializable::class.java.isAssignableFrom(MedicationScheduleType::class.java)) {
          __type = bundle.get("type") as MedicationScheduleType?
        } else {
          throw UnsupportedOperationException(MedicationScheduleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key mapped to null passes the containsKey test, so null is rejected here; a missing
        // key is rejected in the else branch instead.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __initInfo : AdministrationInitDto?
      if (bundle.containsKey("initInfo")) {
        // initInfo is read and checked exactly like type, but only after type has passed, so a
        // Bundle lacking both keys reports type first.
        if (Parcelable::class.java.isAssignableFrom(AdministrationInitDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AdministrationInitDto::class.java)) {
          __initInfo = bundle.get("initInfo") as AdministrationInitDto?
        } else {
          throw UnsupportedOperationException(AdministrationInitDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__initInfo == null) {
          throw IllegalArgumentException("Argument \"initInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initInfo\" is missing and does not have an android:defaultValue")
      }
      return MedicationAdministrationFragmentArgs(__type, __initInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MedicationAdministrationFragmentArgs {
      val __type : MedicationScheduleType?
      if (savedStateHandle.contains("type")) {
        // This follows the same order of checks as fromBundle but has no class loader step. The
        // typed get takes the place of the explicit cast used on the Bundle path.
        if (Parcelable::class.java.isAssignableFrom(MedicationScheduleType::class.java) ||
            Serializable::class.java.isAssignableFrom(MedicationScheduleType::class.java)) {
          __type = savedStateHandle.get<MedicationScheduleType?>("type")
        } else {
          throw UnsupportedOperationException(MedicationScheduleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Example: a handle where type is mapped to null and initInfo is valid fails here, before
        // initInfo is examined.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __initInfo : AdministrationInitDto?
      if (savedStateHandle.contains("initInfo")) {
        if (Parcelable::class.java.isAssignableFrom(AdministrationInitDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AdministrationInitDto::class.java)) {
          __initInfo = savedStateHandle.get<AdministrationInitDto?>("initInfo")
        } else {
          throw UnsupportedOperationException(AdministrationInitDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__initInfo == null) {
          throw IllegalArgumentException("Argument \"initInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initInfo\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because each null case threw above.
      return MedicationAdministrationFragmentArgs(__type, __initInfo)
    }
  }
}
