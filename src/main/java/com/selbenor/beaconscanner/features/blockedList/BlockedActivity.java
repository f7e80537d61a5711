package com.selbenor.beaconscanner.features.blockedList;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbenor.beaconscanner.AppSingleton;
import com.selbenor.beaconscanner.R;
import com.selbenor.beaconscanner.features.beaconList.BeaconsAdapter;
import com.selbenor.beaconscanner.features.beaconList.DetectedBeacon;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import javax.inject.Inject;

/**
 * Lists the blocked beacons; tapping one unblocks it.
 */
public class BlockedActivity extends AppCompatActivity {
  @Inject Realm realm;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.empty_view) ConstraintLayout emptyView;
  @BindView(R.id.beacons_rv) RecyclerView beaconsRv;

  private final RealmChangeListener<Realm> realmListener = realm -> showBlocked();
  private RealmResults<DetectedBeacon> blocked;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_blocked);
    ((AppSingleton) getApplication()).getActivityComponent().inject(this);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    blocked = realm.where(DetectedBeacon.class).equalTo("blocked", true).findAll();
    beaconsRv.setLayoutManager(new LinearLayoutManager(this));
    beaconsRv.setAdapter(new BeaconsAdapter(blocked, beacon -> realm.executeTransaction(r -> beacon.setBlocked(false))));
    realm.addChangeListener(realmListener);
    showBlocked();
  }

  @Override
  protected void onDestroy() {
    realm.removeChangeListener(realmListener);
    super.onDestroy();
  }

  private void showBlocked() {
    beaconsRv.getAdapter().notifyDataSetChanged();
    emptyView.setVisibility(blocked.isEmpty() ? View.VISIBLE : View.GONE);
    beaconsRv.setVisibility(blocked.isEmpty() ? View.GONE : View.VISIBLE);
  }
}
