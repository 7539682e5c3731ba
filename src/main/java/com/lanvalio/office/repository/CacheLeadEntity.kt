/*
 * Inserts the timestamped lead before deleteAllButLast(5), so that call runs with the new row
 * present.
 */
package com.lanvalio.office.repository

import com.selsano.core.model.office.entity.LeadEntity

suspend fun UserRepository.cacheLead(lead: LeadEntity) {
    val leadDao = roomService.leadDao
    leadDao.insertAll(lead.also { it.timestamp = System.currentTimeMillis() })
    leadDao.deleteAllButLast(5)
}
