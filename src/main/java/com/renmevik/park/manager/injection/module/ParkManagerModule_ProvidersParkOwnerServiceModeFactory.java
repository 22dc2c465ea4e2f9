/*
 * Adapts a ParkManagerModule provider method into a Dagger Factory: get pulls a ParkManagerImpl
 * from the injected provider, hands it to the module, and returns the module's result as the
 * ParkManagerService.
 */
package com.renmevik.park.manager.injection.module;

import com.renmevik.park.manager.service.ParkManagerService;
import com.renmevik.park.manager.service.impl.ParkManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkManagerModule_ProvidersParkOwnerServiceModeFactory implements Factory<ParkManagerService> {
    private final ParkManagerModule module;
    private final Provider<ParkManagerImpl> ownerServiceProvider;

    public ParkManagerModule_ProvidersParkOwnerServiceModeFactory(ParkManagerModule module, Provider<ParkManagerImpl> ownerServiceProvider) {
        this.module = module;
        this.ownerServiceProvider = ownerServiceProvider;
    }

    @Override
    public ParkManagerService get() {
        // The implementation is fetched from its provider on each get, before the module is
        // called; a null result from the module raises NullPointerException with the given message
        // instead of being returned.
        return Preconditions.checkNotNull(this.module.providersParkOwnerServiceMode(this.ownerServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ParkManagerService> create(ParkManagerModule module, Provider<ParkManagerImpl> ownerServiceProvider) {
        return new ParkManagerModule_ProvidersParkOwnerServiceModeFactory(module, ownerServiceProvider);
    }
}
