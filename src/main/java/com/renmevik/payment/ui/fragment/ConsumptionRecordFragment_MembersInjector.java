/*
 * Fills the injected fields of an existing ConsumptionRecordFragment. injectMembers pulls a
 * presenter, a NetworkChangeEvent and a ConsumptionRecordAdapter from their providers and writes
 * them straight into the fragment's fields. Because these are direct field writes from this
 * package, those three fields cannot be private. The fragment itself is created elsewhere and
 * handed in; this class only completes it.
 */
package com.renmevik.payment.ui.fragment;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.ConsumptionRecordPresenter;
import com.renmevik.payment.ui.adapter.ConsumptionRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumptionRecordFragment_MembersInjector
    implements MembersInjector<ConsumptionRecordFragment> {
  private final Provider<ConsumptionRecordPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<ConsumptionRecordAdapter> adapterProvider;

  public ConsumptionRecordFragment_MembersInjector(
      Provider<ConsumptionRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<ConsumptionRecordAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ConsumptionRecordFragment> create(
      Provider<ConsumptionRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<ConsumptionRecordAdapter> adapterProvider) {
    return new ConsumptionRecordFragment_MembersInjector(
        mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ConsumptionRecordFragment instance) {
    // A null fragment is rejected up front, so no provider is consulted for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order presenter, event, adapter. If a provider throws partway, the
    // fields already written stay set and the later ones keep their prior values.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
