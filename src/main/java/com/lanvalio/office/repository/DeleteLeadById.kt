/*
 * Removes one cached lead row by its id through the lead DAO.
 */
package com.lanvalio.office.repository

suspend fun UserRepository.deleteLead(leadId: String) {
    roomService.leadDao.deleteById(leadId)
}
