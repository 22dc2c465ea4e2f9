/*
 * Dagger module that answers requests for ParkManagerService with a ParkManagerImpl, which Dagger
 * itself must be able to construct.
 */
package com.renmevik.park.manager.injection.module

import com.renmevik.park.manager.service.ParkManagerService
import com.renmevik.park.manager.service.impl.ParkManagerImpl

import dagger.Module
import dagger.Provides

@Module
class ParkManagerModule {
    @Provides
    fun providersParkOwnerServiceMode(ownerService: ParkManagerImpl): ParkManagerService {
        return ownerService
    }
}
