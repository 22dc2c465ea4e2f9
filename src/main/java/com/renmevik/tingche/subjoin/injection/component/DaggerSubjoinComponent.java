/*
 * Wires the objects needed to inject an UpgradeInfo. The context comes from the AppComponent. A
 * SubjoinServiceImpl gets its repository, SubjoinModule exposes it as a SubjoinService, an
 * UpgradePresenter receives the context and that service, and UpgradeInfo receives the presenter.
 * The Builder requires an AppComponent and creates a SubjoinModule when none is given; initialize
 * then builds every provider once, and inject hands the finished chain to an UpgradeInfo.
 */
package com.renmevik.tingche.subjoin.injection.component;

import android.content.Context;

import com.renmevik.base.injection.component.AppComponent;
import com.renmevik.tingche.subjoin.data.repository.SubjoinRepository_Factory;
import com.renmevik.tingche.subjoin.injection.module.SubjoinModule;
import com.renmevik.tingche.subjoin.injection.module.SubjoinModule_ProvidesUtilsServiceFactory;
import com.renmevik.tingche.subjoin.service.SubjoinService;
import com.renmevik.tingche.subjoin.service.impl.SubjoinServiceImpl;
import com.renmevik.tingche.subjoin.service.impl.SubjoinServiceImpl_Factory;
import com.renmevik.tingche.subjoin.service.impl.SubjoinServiceImpl_MembersInjector;
import com.renmevik.tingche.subjoin.upgrade.UpgradeInfo;
import com.renmevik.tingche.subjoin.upgrade.UpgradeInfo_MembersInjector;
import com.renmevik.tingche.subjoin.upgrade.presenter.UpgradePresenter;
import com.renmevik.tingche.subjoin.upgrade.presenter.UpgradePresenter_Factory;
import com.renmevik.tingche.subjoin.upgrade.presenter.UpgradePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSubjoinComponent implements SubjoinComponent {
  /**
   * Asks the AppComponent for its context each time a value is needed.
   */
  private Provider<Context> contextProvider;

  private MembersInjector<SubjoinServiceImpl> subjoinServiceImplMembersInjector;

  private Provider<SubjoinServiceImpl> subjoinServiceImplProvider;

  private Provider<SubjoinService> providesUtilsServiceProvider;

  private MembersInjector<UpgradePresenter> upgradePresenterMembersInjector;

  private Provider<UpgradePresenter> upgradePresenterProvider;

  private MembersInjector<UpgradeInfo> upgradeInfoMembersInjector;

  /**
   * Reached only through Builder.build, after its checks.
   */
  private DaggerSubjoinComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses the ones above it, so this order must hold; moving one up would pass a
   * null provider.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        new com_renmevik_base_injection_component_AppComponent_context(builder.appComponent);

    // The impl's members get a repository factory; SubjoinServiceImpl_Factory then uses this
    // injector.
    this.subjoinServiceImplMembersInjector =
        SubjoinServiceImpl_MembersInjector.create(SubjoinRepository_Factory.create());

    this.subjoinServiceImplProvider =
        SubjoinServiceImpl_Factory.create(subjoinServiceImplMembersInjector);

    // Takes the builder's module, which build has already made non-null.
    this.providesUtilsServiceProvider =
        SubjoinModule_ProvidesUtilsServiceFactory.create(
            builder.subjoinModule, subjoinServiceImplProvider);

    this.upgradePresenterMembersInjector =
        UpgradePresenter_MembersInjector.create(contextProvider, providesUtilsServiceProvider);

    this.upgradePresenterProvider =
        UpgradePresenter_Factory.create(upgradePresenterMembersInjector);

    this.upgradeInfoMembersInjector =
        UpgradeInfo_MembersInjector.create(upgradePresenterProvider);
  }

  /**
   * Fills the injected members of the given UpgradeInfo through the presenter provider.
   */
  @Override
  public void inject(UpgradeInfo upgradeInfo) {
    upgradeInfoMembersInjector.injectMembers(upgradeInfo);
  }

  public static final class Builder {
    private SubjoinModule subjoinModule;

    private AppComponent appComponent;

    private Builder() {}

    public SubjoinComponent build() {
      if (subjoinModule == null) {
        this.subjoinModule = new SubjoinModule();
      }
      // The AppComponent has no default, so building without it fails at once with its class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubjoinComponent(this);
    }

    public Builder subjoinModule(SubjoinModule subjoinModule) {
      // Null is refused when it is set rather than at build.
      this.subjoinModule = Preconditions.checkNotNull(subjoinModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.context() to a Provider.
   */
  private static class com_renmevik_base_injection_component_AppComponent_context
      implements Provider<Context> {
    private final AppComponent appComponent;

    com_renmevik_base_injection_component_AppComponent_context(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // A null context throws with this message instead of being injected.
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
