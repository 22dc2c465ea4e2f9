/*
 * Supplies UploadServiceImpl objects for dependency injection. get() builds one with the
 * no-argument constructor, runs the stored members injector over it and returns that same
 * instance, so its injected fields are set before any caller sees it.
 */
package com.renmevik.tingche.subjoin.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadServiceImpl_Factory implements Factory<UploadServiceImpl> {
  private final MembersInjector<UploadServiceImpl> uploadServiceImplMembersInjector;

  public UploadServiceImpl_Factory(
      MembersInjector<UploadServiceImpl> uploadServiceImplMembersInjector) {
    this.uploadServiceImplMembersInjector = uploadServiceImplMembersInjector;
  }

  @Override
  public UploadServiceImpl get() {
    return MembersInjectors.injectMembers(
        uploadServiceImplMembersInjector, new UploadServiceImpl());
  }

  public static Factory<UploadServiceImpl> create(
      MembersInjector<UploadServiceImpl> uploadServiceImplMembersInjector) {
    return new UploadServiceImpl_Factory(uploadServiceImplMembersInjector);
  }
}
