/*
 * Copies a PreferencesHelper, RatingHelper and FirebaseAnalytics into a SettingsActivity's prefs,
 * ratingHelper and tracker fields. Each value comes from its own provider at the moment
 * injectMembers runs. The providers are fixed at construction, so one injector can fill several
 * activity instances and asks the providers again each time. The static create method and the
 * constructor build the same injector.
 */
package com.selbenor.beaconscanner.features.settings;

import com.selbenor.beaconscanner.utils.PreferencesHelper;
import com.selbenor.beaconscanner.utils.RatingHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<PreferencesHelper> prefsProvider;

  private final Provider<RatingHelper> ratingHelperProvider;

  private final Provider<FirebaseAnalytics> trackerProvider;

  public SettingsActivity_MembersInjector(
      Provider<PreferencesHelper> prefsProvider,
      Provider<RatingHelper> ratingHelperProvider,
      Provider<FirebaseAnalytics> trackerProvider) {
    this.prefsProvider = prefsProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<PreferencesHelper> prefsProvider,
      Provider<RatingHelper> ratingHelperProvider,
      Provider<FirebaseAnalytics> trackerProvider) {
    return new SettingsActivity_MembersInjector(
        prefsProvider, ratingHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.ratingHelper = ratingHelperProvider.get();
    instance.tracker = trackerProvider.get();
  }
}
