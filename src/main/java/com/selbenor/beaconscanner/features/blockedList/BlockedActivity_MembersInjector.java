/*
 * Fills a BlockedActivity's realm field from a Realm provider that is fixed at construction. The
 * activity must not read realm before injectMembers runs. A null activity fails with
 * NullPointerException before the provider is asked for anything.
 */
package com.selbenor.beaconscanner.features.blockedList;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class BlockedActivity_MembersInjector implements MembersInjector<BlockedActivity> {
  private final Provider<Realm> realmProvider;

  public BlockedActivity_MembersInjector(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<BlockedActivity> create(Provider<Realm> realmProvider) {
    return new BlockedActivity_MembersInjector(realmProvider);
  }

  @Override
  public void injectMembers(BlockedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realm = realmProvider.get();
  }
}
