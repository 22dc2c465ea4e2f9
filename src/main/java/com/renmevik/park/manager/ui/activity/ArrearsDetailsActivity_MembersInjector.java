/*
 * Sets the presenter and adapter fields of an ArrearsDetailsActivity that has already been
 * created. Each injectMembers call pulls one value from each Provider. The activity must be handed
 * to this injector before it reads those fields, because nothing in this class sets them at any
 * earlier point.
 */
package com.renmevik.park.manager.ui.activity;

import com.renmevik.park.manager.presenter.ArrearsListPresenter;
import com.renmevik.park.manager.ui.adapter.ArrearsListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrearsDetailsActivity_MembersInjector implements MembersInjector<ArrearsDetailsActivity> {
  /**
   * The presenter type is the list presenter, the same type injected into ArrearsListActivity
   * below.
   */
  private final Provider<ArrearsListPresenter> mPresenterProvider;

  private final Provider<ArrearsListAdapter> adapterProvider;

  public ArrearsDetailsActivity_MembersInjector(Provider<ArrearsListPresenter> mPresenterProvider, Provider<ArrearsListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ArrearsDetailsActivity> create(Provider<ArrearsListPresenter> mPresenterProvider, Provider<ArrearsListAdapter> adapterProvider) {
    return new ArrearsDetailsActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ArrearsDetailsActivity instance) {
    // A null target is rejected before either provider is called, so a failed call has no provider
    // side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the adapter; if the adapter provider throws, the presenter
    // field is left set and the adapter is not.
    instance.mPresenter = mPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
