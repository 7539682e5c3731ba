/*
 * Removes one cached caregiver row by its id through the caregiver DAO.
 */
package com.lanvalio.office.repository

suspend fun UserRepository.deleteCaregiver(caregiverId: String) {
    roomService.caregiverDao.deleteById(caregiverId)
}
