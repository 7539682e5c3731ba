/*
 * Two-value enum telling apart the camera and the gallery as the source of an image.
 */
package com.selsano.client.model.consts

enum class ImageSource {
    CAMERA,
    GALLERY
}
