/*
 * Binds ParkingService to ParkingServiceImpl, so any injected ParkingService is the
 * ParkingServiceImpl instance Dagger supplies.
 */
package com.renmevik.parking.injection.module

import com.renmevik.parking.service.ParkingService
import com.renmevik.parking.service.impl.ParkingServiceImpl
import dagger.Module
import dagger.Provides

@Module
class ParkModule {
    @Provides
    fun providerParkService(service: ParkingServiceImpl):ParkingService = service
}
