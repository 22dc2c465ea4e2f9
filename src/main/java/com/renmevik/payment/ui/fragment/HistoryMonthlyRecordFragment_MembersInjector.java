/*
 * Injects a MonthlyPaymentRecordPresenter, a NetworkChangeEvent and a MonthlyPaymentRecordAdapter
 * into an existing HistoryMonthlyRecordFragment by direct field writes. It takes the same three
 * dependency types as the MonthlyPaymentRecordFragment injector, so both fragments receive a
 * presenter and an adapter of matching types. The providers are fixed at construction, and
 * injectMembers may be called for any number of fragments with them.
 */
package com.renmevik.payment.ui.fragment;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.MonthlyPaymentRecordPresenter;
import com.renmevik.payment.ui.adapter.MonthlyPaymentRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryMonthlyRecordFragment_MembersInjector
    implements MembersInjector<HistoryMonthlyRecordFragment> {
  private final Provider<MonthlyPaymentRecordPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<MonthlyPaymentRecordAdapter> adapterProvider;

  public HistoryMonthlyRecordFragment_MembersInjector(
      Provider<MonthlyPaymentRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<MonthlyPaymentRecordAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HistoryMonthlyRecordFragment> create(
      Provider<MonthlyPaymentRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<MonthlyPaymentRecordAdapter> adapterProvider) {
    return new HistoryMonthlyRecordFragment_MembersInjector(
        mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HistoryMonthlyRecordFragment instance) {
    // Rejecting null first keeps the providers from being invoked for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter, event and adapter are assigned in that order, so a failing provider leaves the
    // fields before it set.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
