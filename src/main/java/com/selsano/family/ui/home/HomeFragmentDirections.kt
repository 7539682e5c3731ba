/*
 * Provides a navigation action from the family home screen to agenda details that carries one
 * visit booking. The companion factory is the only way to obtain it, and it returns the private
 * data class typed as NavDirections.
 */
package com.selsano.family.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.family.response.FamilyVisitResponse
import com.lanvalio.features.family.R
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  private data class ActionFragmentFamilyHomeToAgendaDetailsFragment(
    val booking: FamilyVisitResponse
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_fragment_family_home_to_agendaDetailsFragment

    /**
     * A new Bundle is built on each read. The booking goes under the "booking" key as Parcelable
     * if its class implements Parcelable, otherwise as Serializable. A type with neither makes the
     * read throw UnsupportedOperationException.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FamilyVisitResponse::class.java)) {
          result.putParcelable("booking", this.booking as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FamilyVisitResponse::class.java)) {
          result.putSerializable("booking", this.booking as Serializable)
        } else {
          throw UnsupportedOperationException(FamilyVisitResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionFragmentFamilyHomeToAgendaDetailsFragment(booking: FamilyVisitResponse): NavDirections
        = ActionFragmentFamilyHomeToAgendaDetailsFragment(booking)
  }
}
