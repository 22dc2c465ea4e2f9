/*
 * Gives an existing UpdatePayPasswordPresenter its lifecycleProvider, context and userService
 * fields from providers captured by create or the constructor. The providers are not consulted
 * until injectMembers, and each call fetches all three values anew.
 */
package com.renmevik.user.presenter;

import android.content.Context;

import com.renmevik.user.service.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePayPasswordPresenter_MembersInjector implements MembersInjector<UpdatePayPasswordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  public UpdatePayPasswordPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<UpdatePayPasswordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    return new UpdatePayPasswordPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(UpdatePayPasswordPresenter instance) {
    // A null presenter triggers NullPointerException, and no provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are set one after another. If a provider fails partway, the fields before
    // it are already overwritten and the rest keep their prior values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.userService = userServiceProvider.get();
  }
}
