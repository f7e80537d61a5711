/*
 * Shows the beacons whose blocked flag is set, using a live Realm query, and unblocks one when its
 * row is tapped. A change listener on the whole Realm calls adapter.show after every write, so the
 * list and the empty view update as soon as an unblock commits.
 */
package com.selbenor.beaconscanner.features.blockedList;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbenor.beaconscanner.AppSingleton;
import com.selbenor.beaconscanner.R;
import com.selbenor.beaconscanner.features.beaconList.BeaconsAdapter;
import com.selbenor.beaconscanner.features.beaconList.DetectedBeacon;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import javax.inject.Inject;

/**
 * Lists the blocked beacons; tapping one unblocks it.
 */
public class BlockedActivity extends AppCompatActivity {
  @Inject Realm realm;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.empty_view) ConstraintLayout emptyView;
  @BindView(R.id.beacons_rv) RecyclerView beaconsRv;

  private BeaconsAdapter adapter;
  /**
   * Runs after any write to this Realm, so the list and empty view follow each unblock. It reads
   * the adapter field, so it must not be registered before onCreate assigns that field.
   */
  private final RealmChangeListener<Realm> realmListener = realm -> adapter.show(beaconsRv, emptyView);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_blocked);
    ((AppSingleton) getApplication()).getActivityComponent().inject(this);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // The query results are live, so a tap's transaction that clears the flag drops that beacon
    // from this list. BlockingTest shows the count going from 1 to 0, and the main list growing
    // back to 2 without a rescan.
    adapter = new BeaconsAdapter(realm.where(DetectedBeacon.class).equalTo("blocked", true).findAll(),
        beacon -> realm.executeTransaction(r -> beacon.setBlocked(false)));
    beaconsRv.setLayoutManager(new LinearLayoutManager(this));
    beaconsRv.setAdapter(adapter);
    // Added only after the adapter exists, because the listener dereferences it. The explicit show
    // call below then sets the first state without waiting for a write.
    realm.addChangeListener(realmListener);
    adapter.show(beaconsRv, emptyView);
  }

  @Override
  protected void onDestroy() {
    // Pairs with the registration in onCreate, so the Realm stops calling into this activity's
    // views once it is destroyed.
    realm.removeChangeListener(realmListener);
    super.onDestroy();
  }
}
