/*
 * Fills three injected fields of an InputMainSearchActivity: its presenter, a POI search adapter
 * and an input search adapter, each from its own Dagger provider. The constructor or the static
 * create method only stores the providers. Each injectMembers call pulls one value from every
 * provider, so injecting the same activity twice replaces all three fields with new provider
 * results.
 */
package com.renmevik.parking.ui.activity;

import com.renmevik.parking.presenter.InputMainSearchPresenter;
import com.renmevik.parking.ui.adapter.InputSearchAdapter;
import com.renmevik.parking.ui.adapter.PoiSearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputMainSearchActivity_MembersInjector
    implements MembersInjector<InputMainSearchActivity> {
  private final Provider<InputMainSearchPresenter> mPresenterProvider;

  private final Provider<PoiSearchAdapter> poiSearchAdapterProvider;

  /**
   * This is separate from poiSearchAdapterProvider: it feeds the field named adapter, which is
   * typed InputSearchAdapter.
   */
  private final Provider<InputSearchAdapter> adapterProvider;

  public InputMainSearchActivity_MembersInjector(
      Provider<InputMainSearchPresenter> mPresenterProvider,
      Provider<PoiSearchAdapter> poiSearchAdapterProvider,
      Provider<InputSearchAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.poiSearchAdapterProvider = poiSearchAdapterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InputMainSearchActivity> create(
      Provider<InputMainSearchPresenter> mPresenterProvider,
      Provider<PoiSearchAdapter> poiSearchAdapterProvider,
      Provider<InputSearchAdapter> adapterProvider) {
    return new InputMainSearchActivity_MembersInjector(
        mPresenterProvider, poiSearchAdapterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InputMainSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows the constructor's parameter order, so a provider that throws stops the
    // sequence and leaves the later fields untouched.
    instance.mPresenter = mPresenterProvider.get();
    instance.poiSearchAdapter = poiSearchAdapterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
