/*
 * Main screen. It lists stored beacons, starts and stops AltBeacon ranging, saves each scan to
 * Realm, may post the scan to the logging endpoint, and hosts the rating prompt. Scan results
 * leave the scanner thread through RxBus and reach onBeaconsScanned on the main thread. They are
 * written in one Realm transaction, and the Realm change listener then redraws the list. The
 * scanning flag mirrors whether ranging runs, and onDestroy undoes the registrations made in
 * onCreate.
 */
package com.selbenor.beaconscanner.features.beaconList;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selbenor.beaconscanner.API.LoggingService;
import com.selbenor.beaconscanner.AppSingleton;
import com.selbenor.beaconscanner.R;
import com.selbenor.beaconscanner.dagger.components.ActivityComponent;
import com.selbenor.beaconscanner.events.RxBus;
import com.selbenor.beaconscanner.features.settings.SettingsActivity;
import com.selbenor.beaconscanner.utils.BluetoothManager;
import com.selbenor.beaconscanner.utils.PreferencesHelper;
import com.selbenor.beaconscanner.utils.RatingHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeaconListActivity extends AppCompatActivity implements RangeNotifier {
  /**
   * Null identifiers act as wildcards, so this region ranges every beacon the parsers recognise.
   */
  private static final Region ALL_BEACONS = new Region("all-beacons", null, null, null);
  /**
   * From API level S on, scanning also needs BLUETOOTH_SCAN; older levels only need fine location.
   */
  private static final String[] SCAN_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
      ? new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN}
      : new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

  @Inject BluetoothManager bluetoothState;
  @Inject RxBus rxBus;
  @Inject Realm realm;
  @Inject LoggingService loggingService;
  @Inject PreferencesHelper prefs;
  @Inject RatingHelper ratingHelper;
  @Inject FirebaseAnalytics tracker;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.progress_1) ProgressBar progressOne;
  @BindView(R.id.progress_2) ProgressBar progressTwo;
  @BindView(R.id.activity_main) CoordinatorLayout rootView;
  @BindView(R.id.bluetooth_state) TextView bluetoothStateTv;
  @BindView(R.id.empty_view) RelativeLayout emptyView;
  @BindView(R.id.beacons_rv) RecyclerView beaconsRv;
  @BindView(R.id.bottom_sheet) NestedScrollView bottomSheet;
  @BindView(R.id.rating_step_1) ConstraintLayout ratingStep1;
  @BindView(R.id.rating_step_2) ConstraintLayout ratingStep2;
  @BindView(R.id.scan_fab) FloatingActionButton scanFab;

  private final CompositeDisposable subscriptions = new CompositeDisposable();
  /**
   * Any Realm write, including a block made from the controls dialog, redraws the list.
   */
  private final RealmChangeListener<Realm> realmListener = realm -> showBeacons();
  private BeaconManager beaconManager;
  private BeaconsAdapter adapter;
  private BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
  private AlertDialog tutorial;
  /**
   * True only between startRangingBeacons and stopRangingBeacons; it is set only through
   * showScanning.
   */
  private boolean scanning;
  /**
   * Answer from rating step 1, read by the positive button of step 2.
   */
  private boolean ratingLiked;
  /**
   * Scans handled since this activity was created; it drives the logging frequency.
   */
  private int scanCount;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ActivityComponent component = ((AppSingleton) getApplication()).getActivityComponent();
    component.inject(this);
    // Binds the @BindView fields, which needs the layout that setContentView has already inflated.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);

    beaconManager = component.providesBeaconManager();
    // The manager is app-wide, so this notifier stays registered until onDestroy removes it.
    beaconManager.addRangeNotifier(this);
    // The query returns live Realm results, so the adapter only needs notifying. Blocked beacons
    // are left out, and the newest sighting comes first.
    adapter = new BeaconsAdapter(
        realm.where(DetectedBeacon.class).equalTo("blocked", false).sort("lastSeen", Sort.DESCENDING).findAll(),
        beacon -> ControlsBottomSheetDialog.newInstance(beacon.getKey()).show(getSupportFragmentManager(), "controls"));
    beaconsRv.setLayoutManager(new LinearLayoutManager(this));
    beaconsRv.setAdapter(adapter);
    realm.addChangeListener(realmListener);
    showBeacons();

    Handler main = new Handler(Looper.getMainLooper());
    // Lists arrive on the scanner's thread, and observeOn moves them onto the main looper, where
    // the injected Realm and the views may be used.
    subscriptions.add(rxBus.toObservable(Collection.class).observeOn(Schedulers.from(main::post))
        .subscribe(this::onBeaconsScanned));
    subscriptions.add(bluetoothState.observeState().subscribe(this::showBluetoothState));
    // Sets the label from the adapter's current on/off state, mapped onto two of the states the
    // label tells apart.
    showBluetoothState(bluetoothState.isEnabled() ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);

    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    // The rating sheet opens expanded only when the helper says to ask; otherwise it stays hidden.
    bottomSheetBehavior.setState(ratingHelper.shouldAsk() ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN);
    // Goes through toggleScan's checks, so it may enable Bluetooth or request permissions instead
    // of scanning.
    if (prefs.isScanOnOpen()) toggleScan();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The null check keeps a second dialog from opening on each resume while one is showing. The
    // dismiss listener marks the tutorial seen and clears the field.
    if (!prefs.isTutorialSeen() && tutorial == null) {
      tutorial = new AlertDialog.Builder(this)
          .setTitle(R.string.tutorial_title)
          .setMessage(R.string.tutorial_message)
          .setPositiveButton(android.R.string.ok, null)
          .setOnDismissListener(dialog -> {
            prefs.setTutorialSeen(true);
            tutorial = null;
          })
          .show();
    }
  }

  @Override
  protected void onDestroy() {
    // Ranging is stopped and the notifier removed because the app-wide manager would otherwise
    // keep calling this destroyed activity.
    if (scanning) beaconManager.stopRangingBeacons(ALL_BEACONS);
    beaconManager.removeRangeNotifier(this);
    realm.removeChangeListener(realmListener);
    subscriptions.clear();
    super.onDestroy();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != R.id.action_settings) return super.onOptionsItemSelected(item);
    startActivity(new Intent(this, SettingsActivity.class));
    return true;
  }

  @OnClick(R.id.scan_fab)
  void toggleScan() {
    // A running scan is stopped. Otherwise Bluetooth is switched on or permissions are requested,
    // and ranging waits for another tap or the permission result.
    if (scanning) {
      beaconManager.stopRangingBeacons(ALL_BEACONS);
      showScanning(false);
    } else if (!bluetoothState.isEnabled()) {
      // Returns without scanning; the user taps again once Bluetooth is on.
      bluetoothState.enable();
      Snackbar.make(rootView, R.string.bluetooth_enabling, Snackbar.LENGTH_LONG).show();
    } else if (!hasScanPermissions()) {
      requestPermissions(SCAN_PERMISSIONS, 0);
    } else {
      beaconManager.startRangingBeacons(ALL_BEACONS);
      showScanning(true);
    }
  }

  /**
   * One permission that is not granted is enough to return false.
   */
  private boolean hasScanPermissions() {
    for (String permission : SCAN_PERMISSIONS) {
      if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
    }
    return true;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Checks the granted state again instead of reading grantResults. When all permissions are
    // granted, scanning is false here, so toggleScan starts ranging. A denial leaves the screen
    // idle.
    if (hasScanPermissions()) toggleScan();
  }

  private void showScanning(boolean scanning) {
    this.scanning = scanning;
    int visibility = scanning ? View.VISIBLE : View.GONE;
    progressOne.setVisibility(visibility);
    progressTwo.setVisibility(visibility);
    scanFab.setImageResource(scanning ? R.drawable.ic_stop : R.drawable.ic_scan);
    // The screen stays on only while scanning with the setting on. Any other case clears the flag,
    // so stopping always releases it.
    if (scanning && prefs.isPreventSleep()) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    tracker.logEvent(scanning ? "scan_start" : "scan_stop", null);
  }

  private void showBluetoothState(int state) {
    // Hidden when Bluetooth is on. TURNING_ON reads as enabling, and every other state reads as
    // off.
    bluetoothStateTv.setVisibility(state == BluetoothAdapter.STATE_ON ? View.GONE : View.VISIBLE);
    bluetoothStateTv.setText(state == BluetoothAdapter.STATE_TURNING_ON ? R.string.bluetooth_enabling : R.string.bluetooth_off);
  }

  private void showBeacons() {
    adapter.show(beaconsRv, emptyView);
  }

  /** Called by AltBeacon's scanner on its own thread after each scan. */
  @Override
  public void didRangeBeaconsInRegion(Collection<Beacon> scanned, Region region) {
    // Copies the collection before it leaves the scanner thread, so the subscriber works on a list
    // of its own.
    rxBus.send(new ArrayList<>(scanned));
  }

  private void onBeaconsScanned(Collection<?> scanned) {
    List<DetectedBeacon> detected = new ArrayList<>();
    // Each scanned beacon replaces its row by key. The new object is built with blocked false, so
    // the stored flag is copied over first; without that lookup, every scan would unblock blocked
    // beacons.
    realm.executeTransaction(r -> {
      for (Object beacon : scanned) {
        DetectedBeacon seen = new DetectedBeacon((Beacon) beacon);
        DetectedBeacon stored = r.where(DetectedBeacon.class).equalTo("key", seen.key).findFirst();
        seen.blocked = stored != null && stored.blocked;
        // Keeps the managed copy that Realm returns, for posting.
        detected.add(r.copyToRealmOrUpdate(seen));
      }
    });
    scanCount++;
    // Posts only when logging is on and an endpoint is set. With frequency 3, scans 3, 6 and 9 are
    // sent, and the rest are only stored.
    if (prefs.isLoggingEnabled() && !prefs.getLoggingEndpoint().isEmpty()
        && scanCount % prefs.getLoggingFrequency() == 0) {
      postScan(detected);
    }
  }

  private void postScan(List<DetectedBeacon> detected) {
    // The body has two keys: the device name from the settings and this scan's beacons.
    Map<String, Object> scan = new HashMap<>();
    scan.put("device", prefs.getLoggingDeviceName());
    scan.put("beacons", detected);
    loggingService.postScan(prefs.getLoggingEndpoint(), scan).enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
        // A reply outside the 2xx range counts as a failure, the same as a network error below; a
        // success stays silent.
        if (!response.isSuccessful()) showLoggingFailed();
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        showLoggingFailed();
      }
    });
  }

  private void showLoggingFailed() {
    // runOnUiThread lets the Snackbar appear whichever thread the callback runs on.
    runOnUiThread(() -> Snackbar.make(rootView, R.string.logging_failed, Snackbar.LENGTH_LONG).show());
  }

  /** Step 1 asks whether the user likes the app; step 2 asks for a store rating or for feedback. */
  @OnClick({R.id.positive_btn_step_1, R.id.negative_btn_step_1, R.id.positive_btn_step_2, R.id.negative_btn_step_2})
  void onRatingInteraction(View v) {
    // The step-1 buttons record the answer and swap to step 2 with a matching title. Step 2's
    // positive button opens the store or a mail. Both step-2 buttons mark the prompt answered and
    // hide the sheet.
    switch (v.getId()) {
      case R.id.positive_btn_step_1:
      case R.id.negative_btn_step_1:
        ratingLiked = v.getId() == R.id.positive_btn_step_1;
        tracker.logEvent(ratingLiked ? "rating_liked" : "rating_disliked", null);
        ((TextView) findViewById(R.id.rating_title_2)).setText(ratingLiked ? R.string.rating_ask_store : R.string.rating_ask_feedback);
        ratingStep1.setVisibility(View.GONE);
        ratingStep2.setVisibility(View.VISIBLE);
        break;
      case R.id.positive_btn_step_2:
        tracker.logEvent(ratingLiked ? "rating_store" : "rating_feedback", null);
        if (ratingLiked) {
          ratingHelper.openStorePage(this);
        } else {
          ratingHelper.writeMail(this);
        }
        ratingHelper.setAnswered();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        break;
      // Only the negative step-2 button reaches here, since the method listens to just these four
      // ids.
      default:
        tracker.logEvent("rating_declined", null);
        ratingHelper.setAnswered();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
  }
}
