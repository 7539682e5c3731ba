/*
 * Dagger module that makes UserSessionManager the object handed out wherever a UserSession is
 * injected.
 */
package com.selsano.client.di

import com.selsano.client.repository.login.UserSessionManager
import com.lanvalio.core.data.repository.UserSession
import dagger.Binds
import dagger.Module

@Module
abstract class DataModule {

    @Binds
    abstract fun bindUserLogout(userLogout: UserSessionManager): UserSession

}
