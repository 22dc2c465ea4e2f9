/*
 * Binds SubjoinService to SubjoinServiceImpl, so requests for the interface get the implementation
 * Dagger constructs.
 */
package com.renmevik.tingche.subjoin.injection.module

import com.renmevik.tingche.subjoin.service.SubjoinService
import com.renmevik.tingche.subjoin.service.impl.SubjoinServiceImpl

import dagger.Module
import dagger.Provides

@Module
class SubjoinModule {

    @Provides
    fun providesUtilsService(service: SubjoinServiceImpl): SubjoinService = service

}
