/*
 * Dagger module that binds the ParkingSpaceService interface to ParkingSpaceImpl, which Dagger
 * builds through its @Inject constructor.
 */
package com.renmevik.shimin.space.injection.module

import com.renmevik.shimin.space.service.ParkingSpaceService
import com.renmevik.shimin.space.service.impl.ParkingSpaceImpl

import dagger.Module
import dagger.Provides

/**
 *
 * 描述：车位团中心服务相关提供
 */
@Module
class ParkingSpaceModule {

    @Provides
    fun providerParkService(service: ParkingSpaceImpl): ParkingSpaceService{
        return service
    }
}
