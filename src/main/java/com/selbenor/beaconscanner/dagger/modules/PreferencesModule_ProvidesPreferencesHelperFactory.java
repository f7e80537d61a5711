/*
 * Supplies a PreferencesHelper built by PreferencesModule.providesPreferencesHelper from the
 * Context in ctxProvider. The BeaconManager and interceptor factories take a Provider of this same
 * type as input.
 */
package com.selbenor.beaconscanner.dagger.modules;

import android.content.Context;

import com.selbenor.beaconscanner.utils.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidesPreferencesHelperFactory
    implements Factory<PreferencesHelper> {
  private final PreferencesModule module;

  private final Provider<Context> ctxProvider;

  public PreferencesModule_ProvidesPreferencesHelperFactory(
      PreferencesModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public PreferencesHelper get() {
    // Each get fetches the Context and calls the module afresh. A null result fails with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesPreferencesHelper(ctxProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHelper> create(
      PreferencesModule module, Provider<Context> ctxProvider) {
    return new PreferencesModule_ProvidesPreferencesHelperFactory(module, ctxProvider);
  }
}
