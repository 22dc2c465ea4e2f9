/*
 * Fills a MyInfoPresenter with four dependencies: its lifecycle provider, a Context, an
 * UploadService and a UserService, each taken from its own provider. The constructor and create()
 * both take the providers in that order, and injectMembers assigns them in that order too, reading
 * each provider once per call.
 */
package com.renmevik.user.presenter;

import android.content.Context;

import com.renmevik.tingche.subjoin.service.UploadService;
import com.renmevik.user.service.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoPresenter_MembersInjector implements MembersInjector<MyInfoPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UploadService> uploadServiceProvider;

  private final Provider<UserService> serviceProvider;

  public MyInfoPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<UserService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<MyInfoPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<UserService> serviceProvider) {
    return new MyInfoPresenter_MembersInjector(lifecycleProvider, contextProvider, uploadServiceProvider, serviceProvider);
  }

  @Override
  public void injectMembers(MyInfoPresenter instance) {
    // Because null is rejected first, none of the four providers is called for an invalid target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    // The upload service is set before the user service, so if its provider throws, service keeps
    // its earlier value.
    instance.uploadService = uploadServiceProvider.get();
    instance.service = serviceProvider.get();
  }
}
