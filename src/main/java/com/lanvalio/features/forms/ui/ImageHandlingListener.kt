/*
 * Callbacks through which question views ask their host to take a photo, pick images for a
 * Question, or delete an uploaded image.
 */
package com.lanvalio.features.forms.ui

import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.shared.network.S3ImageMetadata

interface ImageHandlingListener {
    fun takePhoto(question: Question)

    fun selectImages(question: Question)

    fun deleteImage(imageMetadata: S3ImageMetadata)
}
