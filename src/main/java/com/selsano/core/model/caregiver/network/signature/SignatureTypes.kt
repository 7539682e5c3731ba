/*
 * Lists the two signature types, CAREGIVER and CLIENT, used by SignedSignatureMetadata.
 */
package com.selsano.core.model.caregiver.network.signature

enum class SignatureTypes {
    CAREGIVER,
    CLIENT
}
