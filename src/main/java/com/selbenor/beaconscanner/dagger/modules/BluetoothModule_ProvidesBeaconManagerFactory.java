/*
 * Supplies the AltBeacon BeaconManager by passing a Context and a PreferencesHelper, each pulled
 * from its own provider, to BluetoothModule.providesBeaconManager. This class keeps no instance,
 * so whether callers share one BeaconManager depends on the module and on how the graph scopes
 * this binding.
 */
package com.selbenor.beaconscanner.dagger.modules;

import android.content.Context;

import com.selbenor.beaconscanner.utils.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.altbeacon.beacon.BeaconManager;

public final class BluetoothModule_ProvidesBeaconManagerFactory implements Factory<BeaconManager> {
  private final BluetoothModule module;

  private final Provider<Context> ctxProvider;

  private final Provider<PreferencesHelper> prefsProvider;

  public BluetoothModule_ProvidesBeaconManagerFactory(
      BluetoothModule module,
      Provider<Context> ctxProvider,
      Provider<PreferencesHelper> prefsProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BeaconManager get() {
    // Both providers are read before the module call, and this happens on every get. A null return
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesBeaconManager(ctxProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BeaconManager> create(
      BluetoothModule module,
      Provider<Context> ctxProvider,
      Provider<PreferencesHelper> prefsProvider) {
    return new BluetoothModule_ProvidesBeaconManagerFactory(module, ctxProvider, prefsProvider);
  }
}
