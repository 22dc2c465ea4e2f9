/*
 * Implements AppComponent: the builder requires an AppModule, and the context binding is built
 * from AppModule's factory once, at construction. build fails with IllegalStateException when
 * appModule was never set, and appModule rejects null straight away.
 */
package com.renmevik.base.injection.component;

import android.content.Context;

import com.renmevik.base.injection.module.AppModule;
import com.renmevik.base.injection.module.AppModule_ProvidesContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> providesContextProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The context binding is @Singleton, so it is wrapped once and the same context is returned on
   * every call.
   */
  private void initialize(final Builder builder) {
    this.providesContextProvider =
        DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule));
  }

  @Override
  public Context context() {
    return providesContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Calling this again replaces the module set earlier.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
