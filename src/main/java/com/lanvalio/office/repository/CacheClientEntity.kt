/*
 * Stamps the given client with the current time in place, inserts it, then calls
 * deleteAllButLast(5).
 */
package com.lanvalio.office.repository

import com.selsano.core.model.office.entity.ClientEntity

suspend fun UserRepository.cacheClient(client: ClientEntity) {
    val clientDao = roomService.clientDao
    clientDao.insertAll(client.also { it.timestamp = System.currentTimeMillis() })
    clientDao.deleteAllButLast(5)
}
