/*
 * Lists the states a client record can be in, including hospital stays, holds and prospects, each
 * with the string resource for its label.
 */
package com.lanvalio.office.model.consts.profile

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

/**
 * Declaration order, which entries follows, puts ACTIVE and INACTIVE first and the rest
 * alphabetically.
 */
enum class ClientStatus(@StringRes val stringRes: Int) {
    ACTIVE(R.string.client_status_active),
    INACTIVE(R.string.client_status_inactive),
    HOSPITALIZED(R.string.client_status_hospitalized),
    HOSPITALIZED_ER(R.string.client_status_hospitalized_er),
    IN_FACILITY(R.string.client_status_in_facility),
    NEVER_SERVICED(R.string.client_status_never_serviced),
    ON_HOLD(R.string.client_status_on_hold),
    PENDING_DISCHARGE(R.string.client_status_pending_discharge),
    PROCESSING(R.string.client_status_processing),
    PROSPECT(R.string.client_status_prospect),
    ;
}
