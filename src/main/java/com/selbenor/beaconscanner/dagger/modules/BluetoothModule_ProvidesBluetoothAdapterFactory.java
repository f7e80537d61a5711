/*
 * Dagger factory that wraps BluetoothModule.providesBluetoothAdapter for graphs needing a
 * BluetoothAdapter.
 */
package com.selbenor.beaconscanner.dagger.modules;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the BluetoothAdapter binding; every get() asks the module again.
 */
public final class BluetoothModule_ProvidesBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final BluetoothModule module;

  public BluetoothModule_ProvidesBluetoothAdapterFactory(BluetoothModule module) {
    this.module = module;
  }

  @Override
  public BluetoothAdapter get() {
    // A null adapter from the module becomes a NullPointerException with this message, so a caller
    // never receives null.
    return Preconditions.checkNotNull(
        module.providesBluetoothAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used when wiring a component; it adds no caching.
   */
  public static Factory<BluetoothAdapter> create(BluetoothModule module) {
    return new BluetoothModule_ProvidesBluetoothAdapterFactory(module);
  }
}
