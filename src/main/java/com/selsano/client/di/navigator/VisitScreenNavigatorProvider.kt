/*
 * Dagger module that provides the VisitScreenNavigator as a CaregiverVisitScreenNavigator built on
 * the application context. It is unscoped, so each injection gets a new instance.
 */
package com.selsano.client.di.navigator

import android.content.Context
import com.lanvalio.features.shared.model.VisitScreenNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object VisitScreenNavigatorProvider {

    @Provides
    fun provideVisitScreenNavigator(
        @ApplicationContext applicationContext: Context
    ): VisitScreenNavigator {
        return CaregiverVisitScreenNavigator(applicationContext)
    }
}
