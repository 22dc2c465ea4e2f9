/*
 * Binds the UserService interface to UserServiceImpl, so every @Inject UserService field resolved
 * through this module receives that implementation.
 */
package com.renmevik.user.injection.module

import com.renmevik.user.service.UserService
import com.renmevik.user.service.impl.UserServiceImpl

import dagger.Module
import dagger.Provides

@Module
class UserModule {

    @Provides
    fun providesUserService(service: UserServiceImpl): UserService = service

}
