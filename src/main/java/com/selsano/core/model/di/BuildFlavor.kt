/*
 * Injection qualifier that separates bindings of the same type; BINARY retention keeps it in class
 * files but hides it from reflection.
 */
package com.selsano.core.model.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BuildFlavor
