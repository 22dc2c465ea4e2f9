/*
 * Sets a ChoicePayFragment's mPresenter field from a Provider of ChoicePayPresenter. The injector
 * keeps no other state, so one instance can be reused across fragments.
 */
package com.renmevik.pay.ui.fragment;

import com.renmevik.pay.present.ChoicePayPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChoicePayFragment_MembersInjector implements MembersInjector<ChoicePayFragment> {
  private final Provider<ChoicePayPresenter> mPresenterProvider;

  public ChoicePayFragment_MembersInjector(Provider<ChoicePayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoicePayFragment> create(
      Provider<ChoicePayPresenter> mPresenterProvider) {
    return new ChoicePayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoicePayFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each call asks the provider again, so whether fragments share a presenter depends on that
    // provider, not on this class.
    instance.mPresenter = mPresenterProvider.get();
  }
}
