/*
 * Supplies UploadService values. Each get takes an UploadServiceImpl from its provider, hands it
 * to UploadModule.providesUploadService and returns what that gives back; create builds the
 * factory from a module and an impl provider.
 */
package com.renmevik.tingche.subjoin.injection.module;

import com.renmevik.tingche.subjoin.service.UploadService;
import com.renmevik.tingche.subjoin.service.impl.UploadServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvidesUploadServiceFactory implements Factory<UploadService> {
  private final UploadModule module;

  private final Provider<UploadServiceImpl> serviceProvider;

  public UploadModule_ProvidesUploadServiceFactory(
      UploadModule module, Provider<UploadServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UploadService get() {
    // The module must not return null; a null result throws with this message.
    return Preconditions.checkNotNull(
        module.providesUploadService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadService> create(
      UploadModule module, Provider<UploadServiceImpl> serviceProvider) {
    return new UploadModule_ProvidesUploadServiceFactory(module, serviceProvider);
  }
}
