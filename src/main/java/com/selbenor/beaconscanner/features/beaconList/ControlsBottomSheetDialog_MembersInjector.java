/*
 * Injects the single Realm field of a ControlsBottomSheetDialog from realmProvider. injectMembers
 * rejects a null dialog; otherwise it takes a value from the provider on every call and overwrites
 * any earlier Realm in that field.
 */
package com.selbenor.beaconscanner.features.beaconList;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class ControlsBottomSheetDialog_MembersInjector implements MembersInjector<ControlsBottomSheetDialog> {
  private final Provider<Realm> realmProvider;

  public ControlsBottomSheetDialog_MembersInjector(
      Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<ControlsBottomSheetDialog> create(
      Provider<Realm> realmProvider) {
    return new ControlsBottomSheetDialog_MembersInjector(realmProvider);
  }

  @Override
  public void injectMembers(ControlsBottomSheetDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realm = realmProvider.get();
  }
}
