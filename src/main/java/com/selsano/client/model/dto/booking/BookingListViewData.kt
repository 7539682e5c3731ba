/*
 * Mutable holder for one booking list row: an optional source Booking plus preformatted display
 * strings, each starting empty.
 */
package com.selsano.client.model.dto.booking

import com.selsano.core.model.caregiver.network.booking.Booking

class BookingListViewData {
    /**
     * Null until assigned; the string fields below are set separately and do not follow it.
     */
    var booking: Booking? = null
    var address: String = ""
    var startDate: String = ""
    var endDate: String = ""
    var caregiverName: String = ""
    var clientName: String = ""
    var checkInTime: String = ""
    var checkOutTime: String = ""
    var bookingType: String = ""
}
