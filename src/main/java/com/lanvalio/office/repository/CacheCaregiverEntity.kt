/*
 * Saves a caregiver stamped with the current time, then calls deleteAllButLast(5) on the same DAO.
 */
package com.lanvalio.office.repository

import com.selsano.core.model.office.entity.CaregiverEntity

suspend fun UserRepository.cacheCaregiver(caregiver: CaregiverEntity) {
    val caregiverDao = roomService.caregiverDao
    caregiverDao.insertAll(caregiver.also { it.timestamp = System.currentTimeMillis() })
    caregiverDao.deleteAllButLast(5)
}
