/*
 * Fills an AppSingleton's ratingHelper field from a supplied provider; create wraps the
 * constructor so a component can build one injector and reuse it for every inject call.
 */
package com.selbenor.beaconscanner;

import com.selbenor.beaconscanner.utils.RatingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSingleton_MembersInjector implements MembersInjector<AppSingleton> {
  private final Provider<RatingHelper> ratingHelperProvider;

  public AppSingleton_MembersInjector(Provider<RatingHelper> ratingHelperProvider) {
    this.ratingHelperProvider = ratingHelperProvider;
  }

  @Override
  public void injectMembers(AppSingleton instance) {
    // A null target fails here with a clear message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ratingHelper = ratingHelperProvider.get();
  }

  public static MembersInjector<AppSingleton> create(Provider<RatingHelper> ratingHelperProvider) {
    return new AppSingleton_MembersInjector(ratingHelperProvider);
  }
}
