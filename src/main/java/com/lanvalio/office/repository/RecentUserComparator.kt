/*
 * Orders users by ascending timestamp via compareValues, so the oldest sorts first.
 */
package com.lanvalio.office.repository

import com.selsano.core.model.office.entity.UserEntity

class RecentUserComparator : Comparator<UserEntity> {
    override fun compare(a: UserEntity, b: UserEntity) =
        compareValues(a.timestamp, b.timestamp)
}
