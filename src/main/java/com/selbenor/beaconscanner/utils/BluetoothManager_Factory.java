/*
 * Dagger factory that builds a BluetoothManager from an adapter provider and a context provider.
 */
package com.selbenor.beaconscanner.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BluetoothManager on every get() from the adapter and context providers.
 */
public final class BluetoothManager_Factory implements Factory<BluetoothManager> {
  private final Provider<BluetoothAdapter> adapterProvider;

  private final Provider<Context> contextProvider;

  public BluetoothManager_Factory(
      Provider<BluetoothAdapter> adapterProvider, Provider<Context> contextProvider) {
    this.adapterProvider = adapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothManager get() {
    // Nothing is cached: every get calls both providers and returns a new manager.
    return new BluetoothManager(adapterProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static Factory<BluetoothManager> create(
      Provider<BluetoothAdapter> adapterProvider, Provider<Context> contextProvider) {
    return new BluetoothManager_Factory(adapterProvider, contextProvider);
  }
}
