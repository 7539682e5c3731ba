/*
 * Removes one cached client row by its id through the client DAO.
 */
package com.lanvalio.office.repository

suspend fun UserRepository.deleteClient(clientId: String) {
    roomService.clientDao.deleteById(clientId)
}
