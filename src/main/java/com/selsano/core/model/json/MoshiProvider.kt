package com.selsano.core.model.json

import com.squareup.moshi.Moshi

/**
 * The app's shared Moshi instance, the same object as [moshi].
 */
fun getMoshi(): Moshi = moshi
