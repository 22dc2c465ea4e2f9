/*
 * Populates a MonthlyPaymentRecordFragment that has already been constructed: injectMembers reads
 * one value from each of three providers and stores them in mPresenter, entity and adapter. Since
 * the writes go straight to the fields, those fields must remain accessible from this package, and
 * renaming any of them requires changing this class too. create() mirrors the constructor and
 * takes the providers in assignment order.
 */
package com.renmevik.payment.ui.fragment;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.MonthlyPaymentRecordPresenter;
import com.renmevik.payment.ui.adapter.MonthlyPaymentRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyPaymentRecordFragment_MembersInjector
    implements MembersInjector<MonthlyPaymentRecordFragment> {
  private final Provider<MonthlyPaymentRecordPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<MonthlyPaymentRecordAdapter> adapterProvider;

  public MonthlyPaymentRecordFragment_MembersInjector(
      Provider<MonthlyPaymentRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<MonthlyPaymentRecordAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MonthlyPaymentRecordFragment> create(
      Provider<MonthlyPaymentRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<MonthlyPaymentRecordAdapter> adapterProvider) {
    return new MonthlyPaymentRecordFragment_MembersInjector(
        mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MonthlyPaymentRecordFragment instance) {
    // Throws NullPointerException for a null fragment before any field or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a later provider throws, the fields assigned before it keep their new values.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
