/*
 * Drives BeaconListActivity under Robolectric through its launcher intent, using static helpers
 * that the other beacon tests import. scan hands beacons to AltBeacon's ranging notifiers as a
 * real scan would, and idle runs main-looper work so results reach the views. The tests cover
 * listing, scan on open, turning Bluetooth on, posting every nth scan to a mock server, the rating
 * prompt and showing the tutorial once.
 */
package com.selbenor.beaconscanner.features.beaconList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selbenor.beaconscanner.R;
import com.selbenor.beaconscanner.utils.PreferencesHelper;
import com.selbenor.beaconscanner.utils.RatingHelper;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BeaconListActivityTest {
  /**
   * Two UUIDs that differ in the last digit, so they count as two separate beacons.
   */
  static final String UUID_1 = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6";
  static final String UUID_2 = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa7";

  PreferencesHelper prefs;

  @Before
  public void setUp() {
    // Marks the tutorial seen in the settings file, so launch does not open its dialog.
    // Permissions and an enabled adapter put the activity straight into its ready state.
    app().getSharedPreferences("settings", 0).edit().putBoolean("tutorial_seen", true).apply();
    prefs = new PreferencesHelper(app());
    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
  }

  static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Opens the launcher activity that the manifest names. */
  static BeaconListActivity launch() {
    Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    // Confirms that the manifest's launcher is this activity before building it from that intent.
    assertEquals(BeaconListActivity.class.getName(), launch.getComponent().getClassName());
    BeaconListActivity activity = Robolectric.buildActivity(BeaconListActivity.class, launch).setup().get();
    idle();
    return activity;
  }

  static void idle() {
    // Runs queued main-looper tasks, including ones delayed by up to a second, so posted UI
    // updates land before the asserts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  static void click(View view) {
    view.performClick();
    idle();
  }

  static Beacon beacon(String uuid, int typeCode, int rssi) {
    // Major and minor are fixed, so only the UUID, the type code and the RSSI vary. Type code
    // 0x0215 gives an iBeacon and 0xbeac an AltBeacon, per DetectedBeaconTest.
    return new Beacon.Builder().setId1(uuid).setId2("1").setId3("2").setBeaconTypeCode(typeCode).setRssi(rssi).build();
  }

  /** Hands the beacons to each registered RangeNotifier, as AltBeacon's scanner does. */
  static void scan(Beacon... beacons) {
    for (RangeNotifier notifier : BeaconManager.getInstanceForApplication(app()).getRangingNotifiers()) {
      notifier.didRangeBeaconsInRegion(Arrays.asList(beacons), null);
    }
    idle();
  }

  static String row(RecyclerView list, int position) {
    // findViewHolderForAdapterPosition is null until the row is laid out, so this relies on the
    // idle calls made by scan and launch.
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.beacon_details)).getText().toString();
  }

  @Test
  public void scanListsEachRangedBeaconOnceUntilStopped() {
    BeaconListActivity activity = launch();
    assertNotNull(activity.realm);
    assertNotNull(activity.tracker);
    RecyclerView list = activity.beaconsRv;
    assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

    click(activity.scanFab);
    assertEquals(View.VISIBLE, activity.progressOne.getVisibility());
    // UUID_2 is seen twice, the second time at -40. The list still holds two rows, and row 0 shows
    // the newer reading, so a repeat updates its row instead of adding one.
    scan(beacon(UUID_1, 0x0215, -70), beacon(UUID_2, 0xbeac, -80));
    scan(beacon(UUID_2, 0xbeac, -40));
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals(View.GONE, activity.emptyView.getVisibility());
    assertTrue(row(list, 0), row(list, 0).contains("RSSI -40"));

    // A second tap on the button stops the scan and hides the progress indicator.
    click(activity.scanFab);
    assertEquals(View.GONE, activity.progressTwo.getVisibility());
  }

  @Test
  public void scanOnOpenStartsScanningAndKeepsTheScreenOn() {
    // Both preferences are set before launch because the activity reads them when it starts.
    prefs.setScanOnOpen(true);
    prefs.setPreventSleep(true);
    BeaconListActivity activity = launch();
    assertEquals(View.VISIBLE, activity.progressOne.getVisibility());
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
  }

  @Test
  public void bluetoothOffIsShownAndScanTurnsItOn() {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    BeaconListActivity activity = launch();
    assertEquals(View.VISIBLE, activity.bluetoothStateTv.getVisibility());

    // The tap switches the adapter on but shows no scan progress. The state text hides only when
    // the STATE_ON broadcast arrives.
    click(activity.scanFab);
    assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
    assertEquals(View.GONE, activity.progressOne.getVisibility());
    app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
    idle();
    assertEquals(View.GONE, activity.bluetoothStateTv.getVisibility());
  }

  @Test
  public void everyNthScanIsPostedWithTokenWhileLoggingIsOn() throws Exception {
    MockWebServer server = new MockWebServer();
    server.enqueue(new MockResponse());
    server.start();
    prefs.setLoggingEnabled(true);
    prefs.setLoggingEndpoint(server.url("/scans").toString());
    // With frequency 2 the first scan is skipped and the second is posted. The body therefore
    // carries UUID_2 but not UUID_1, along with the device name and the install token header.
    prefs.setLoggingFrequency(2);
    prefs.setLoggingDeviceName("hall");
    launch();

    scan(beacon(UUID_1, 0x0215, -70));
    scan(beacon(UUID_2, 0x0215, -70));
    RecordedRequest post = server.takeRequest(5, TimeUnit.SECONDS);
    assertEquals("POST", post.getMethod());
    assertEquals(prefs.getToken(), post.getHeader("X-Install-Token"));
    String body = post.getBody().readUtf8();
    assertTrue(body, body.contains("\"device\":\"hall\"") && body.contains(UUID_2) && !body.contains(UUID_1));

    // Turning logging off takes effect without a relaunch, so two more scans send nothing within a
    // second.
    prefs.setLoggingEnabled(false);
    scan(beacon(UUID_1, 0x0215, -70));
    scan(beacon(UUID_1, 0x0215, -70));
    assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    server.shutdown();
  }

  static BeaconListActivity launchAfterEnoughStarts() {
    BeaconListActivity activity = launch();
    assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(activity.bottomSheet).getState());
    // The first launch shows no prompt. The loop adds STARTS_BEFORE_ASKING - 1 starts, which is 4
    // when the constant is 5, on top of those counted by the launches.
    for (int i = 1; i < RatingHelper.STARTS_BEFORE_ASKING; i++) new RatingHelper(app()).countStart();
    activity = launch();
    assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.bottomSheet).getState());
    return activity;
  }

  @Test
  public void ratingPromptLeadsToTheStorePageOnce() {
    BeaconListActivity activity = launchAfterEnoughStarts();
    click(activity.findViewById(R.id.positive_btn_step_1));
    click(activity.findViewById(R.id.positive_btn_step_2));
    assertEquals("https://play.google.com/store/apps/details?id=com.selbenor.gramscanner",
        shadowOf(activity).getNextStartedActivity().getDataString());
    // Reaching the store marks the prompt answered, so a fresh launch keeps the sheet hidden.
    assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(launch().bottomSheet).getState());
  }

  @Test
  public void ratingPromptLeadsToAFeedbackMail() {
    BeaconListActivity activity = launchAfterEnoughStarts();
    click(activity.findViewById(R.id.negative_btn_step_1));
    // Declining step 1 still leads to step 2, whose positive button here opens a feedback mail.
    assertEquals(View.VISIBLE, activity.ratingStep2.getVisibility());
    click(activity.findViewById(R.id.positive_btn_step_2));
    assertEquals("mailto:contact@mailbox.example", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void tutorialIsShownOnce() {
    prefs.setTutorialSeen(false);
    launch();
    ShadowDialog.getLatestDialog().dismiss();
    idle();
    // Counts the dialogs after the first launch, so an unchanged count proves the second launch
    // opened no tutorial.
    int shown = ShadowDialog.getShownDialogs().size();
    launch();
    assertEquals(shown, ShadowDialog.getShownDialogs().size());
  }
}
