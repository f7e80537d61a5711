/*
 * Supplies a RatingHelper created by PreferencesModule.providesRatingHelper from a Context. It
 * uses the same module type as the PreferencesHelper factory but holds its own module reference.
 */
package com.selbenor.beaconscanner.dagger.modules;

import android.content.Context;

import com.selbenor.beaconscanner.utils.RatingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidesRatingHelperFactory
    implements Factory<RatingHelper> {
  private final PreferencesModule module;

  private final Provider<Context> ctxProvider;

  public PreferencesModule_ProvidesRatingHelperFactory(
      PreferencesModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public RatingHelper get() {
    // The Context is taken from ctxProvider on every get, and a null RatingHelper stops here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesRatingHelper(ctxProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RatingHelper> create(
      PreferencesModule module, Provider<Context> ctxProvider) {
    return new PreferencesModule_ProvidesRatingHelperFactory(module, ctxProvider);
  }
}
