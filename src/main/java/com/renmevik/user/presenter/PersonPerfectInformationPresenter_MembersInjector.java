/*
 * Supplies a PersonPerfectInformationPresenter with its lifecycle provider, Context, UserService
 * and UploadService, each read from a provider given at construction. The user service comes
 * before the upload service in the constructor, in create() and in injectMembers, so positional
 * arguments must follow that sequence when this injector is created.
 */
package com.renmevik.user.presenter;

import android.content.Context;

import com.renmevik.tingche.subjoin.service.UploadService;
import com.renmevik.user.service.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonPerfectInformationPresenter_MembersInjector implements MembersInjector<PersonPerfectInformationPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> serviceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  public PersonPerfectInformationPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> serviceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static MembersInjector<PersonPerfectInformationPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> serviceProvider,
      Provider<UploadService> uploadServiceProvider) {
    return new PersonPerfectInformationPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider, uploadServiceProvider);
  }

  @Override
  public void injectMembers(PersonPerfectInformationPresenter instance) {
    // The null check comes before all four provider calls, so nothing is resolved for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    // Each injection asks the service providers again. Whether two presenters share one
    // UserService or UploadService depends on those providers, not on this class.
    instance.service = serviceProvider.get();
    instance.uploadService = uploadServiceProvider.get();
  }
}
