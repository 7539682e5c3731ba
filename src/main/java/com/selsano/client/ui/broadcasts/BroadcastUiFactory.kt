package com.selsano.client.ui.broadcasts

import com.selsano.core.model.caregiver.network.broadcast.Broadcast
import java.time.OffsetDateTime

class BroadcastUiFactory {

  /**
   * A broadcast viewed at 09:00 shows again only after 21:00. Completed or expired broadcasts
   * never pass.
   */
  fun filterBroadcasts(broadcasts: List<Broadcast>, activeVisit: Boolean): List<Broadcast> {
    // Read once so every broadcast is compared against the same instant.
    val now = OffsetDateTime.now()
    return broadcasts.asSequence()
      .filter { if (activeVisit) it.urgent else true } //if we have an active visit, only emit broadcasts marked as 'urgent'
      .filter { it.endDate.isAfter(now) } //has this broadcast not expired yet?
      .filter { it.caregiverInfo.completedDate == null } //has caregiver not taken action on this broadcast yet?
      .filter { it.caregiverInfo.viewedDate?.let { viewedDate -> now.isAfter(viewedDate.plusHours(12)) } ?: true } //has caregiver not viewed this broadcast in the last 12 hours?
      .toList()
  }
}
