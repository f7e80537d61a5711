/*
 * Fills the seven injectable fields of a BeaconListActivity, one provider per field. A caller
 * builds this once with all seven providers, then calls injectMembers for each activity instance.
 * Each call draws a value from every provider, so whether two activities share a Realm or an RxBus
 * depends on those providers. Fields are written directly, so in the activity they cannot be
 * private, and they stay unset until injectMembers runs.
 */
package com.selbenor.beaconscanner.features.beaconList;

import com.selbenor.beaconscanner.API.LoggingService;
import com.selbenor.beaconscanner.events.RxBus;
import com.selbenor.beaconscanner.utils.BluetoothManager;
import com.selbenor.beaconscanner.utils.PreferencesHelper;
import com.selbenor.beaconscanner.utils.RatingHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class BeaconListActivity_MembersInjector implements MembersInjector<BeaconListActivity> {
  private final Provider<BluetoothManager> bluetoothStateProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<LoggingService> loggingServiceProvider;

  private final Provider<PreferencesHelper> prefsProvider;

  private final Provider<RatingHelper> ratingHelperProvider;

  private final Provider<FirebaseAnalytics> trackerProvider;

  public BeaconListActivity_MembersInjector(
      Provider<BluetoothManager> bluetoothStateProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Realm> realmProvider,
      Provider<LoggingService> loggingServiceProvider,
      Provider<PreferencesHelper> prefsProvider,
      Provider<RatingHelper> ratingHelperProvider,
      Provider<FirebaseAnalytics> trackerProvider) {
    this.bluetoothStateProvider = bluetoothStateProvider;
    this.rxBusProvider = rxBusProvider;
    this.realmProvider = realmProvider;
    this.loggingServiceProvider = loggingServiceProvider;
    this.prefsProvider = prefsProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Forwards straight to the constructor with the same argument order, so either way of building
   * the injector gives the same result.
   */
  public static MembersInjector<BeaconListActivity> create(
      Provider<BluetoothManager> bluetoothStateProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Realm> realmProvider,
      Provider<LoggingService> loggingServiceProvider,
      Provider<PreferencesHelper> prefsProvider,
      Provider<RatingHelper> ratingHelperProvider,
      Provider<FirebaseAnalytics> trackerProvider) {
    return new BeaconListActivity_MembersInjector(
        bluetoothStateProvider,
        rxBusProvider,
        realmProvider,
        loggingServiceProvider,
        prefsProvider,
        ratingHelperProvider,
        trackerProvider);
  }

  @Override
  public void injectMembers(BeaconListActivity instance) {
    // A null activity is rejected before any provider is touched, so a bad call triggers no
    // provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read in this order. If one throws, the fields assigned before it stay set and
    // the later ones keep their previous values.
    instance.bluetoothState = bluetoothStateProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.realm = realmProvider.get();
    instance.loggingService = loggingServiceProvider.get();
    instance.prefs = prefsProvider.get();
    instance.ratingHelper = ratingHelperProvider.get();
    instance.tracker = trackerProvider.get();
  }
}
