/*
 * Binds UploadService to UploadServiceImpl, so requests for the interface get the implementation
 * Dagger constructs.
 */
package com.renmevik.tingche.subjoin.injection.module

import com.renmevik.tingche.subjoin.service.UploadService
import com.renmevik.tingche.subjoin.service.impl.UploadServiceImpl

import dagger.Module
import dagger.Provides

@Module
class UploadModule {

    @Provides
    fun providesUploadService(service: UploadServiceImpl): UploadService = service

}
