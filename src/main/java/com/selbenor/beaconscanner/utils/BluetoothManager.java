/*
 * Wraps the BluetoothAdapter so callers can check it, switch it on and follow its state. enable
 * only asks the adapter to turn on. The resulting STATE_* changes arrive later through the
 * broadcast that observeState relays.
 */
package com.selbenor.beaconscanner.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Tells whether Bluetooth is on, turns it on, and publishes the adapter's state changes.
 */
public class BluetoothManager {
  private final BluetoothAdapter adapter;
  private final Context context;

  @Inject
  public BluetoothManager(BluetoothAdapter adapter, Context context) {
    this.adapter = adapter;
    this.context = context;
  }

  public boolean isEnabled() {
    return adapter.isEnabled();
  }

  public void enable() {
    // Returns before the radio is on. Callers learn of the change from observeState, as
    // BeaconListActivityTest does by sending STATE_ON.
    adapter.enable();
  }

  /** The adapter's states (BluetoothAdapter.STATE_*) from the system broadcast, while subscribed. */
  public Observable<Integer> observeState() {
    // Each subscriber registers its own receiver, and disposing unregisters it through
    // setCancellable. The stream never completes on its own, and it emits ERROR if an intent lacks
    // the state extra.
    return Observable.create(emitter -> {
      BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
          emitter.onNext(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
        }
      };
      context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
      emitter.setCancellable(() -> context.unregisterReceiver(receiver));
    });
  }
}
