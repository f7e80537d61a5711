/*
 * Exercises SettingsActivity under Robolectric. Each test gets a new activity and a
 * PreferencesHelper on the same application, so values the activity writes can be read straight
 * back. The helpers click views and idle the looper, then work the latest AlertDialog to pick list
 * items or type an endpoint.
 */
package com.selbenor.beaconscanner.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.selbenor.beaconscanner.AppSingleton;
import com.selbenor.beaconscanner.R;
import com.selbenor.beaconscanner.features.blockedList.BlockedActivity;
import com.selbenor.beaconscanner.utils.PreferencesHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
  final PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
  /**
   * JUnit makes a new instance for every test, so each test starts from a freshly built activity.
   */
  final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

  void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  void click(int id) {
    click(activity.findViewById(id));
  }

  AlertDialog dialog() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  /**
   * The dialog's focused view is the EditText that askText adds, and OK hands it the text that was
   * typed.
   */
  void enterEndpoint(String endpoint) {
    click(R.id.logging_endpoint_container);
    ((EditText) dialog().getCurrentFocus()).setText(endpoint);
    click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
  }

  @Test
  public void settingsAreStoredAndShown() {
    // Logging starts off, so its rows start disabled and turn on with the switch.
    assertFalse(activity.loggingContainers.get(0).isEnabled());
    click(R.id.scan_open);
    click(R.id.prevent_sleep);
    click(R.id.logging_enabled);
    assertTrue(prefs.isScanOnOpen() && prefs.isPreventSleep() && prefs.isLoggingEnabled());
    assertTrue(activity.loggingContainers.get(0).isEnabled());

    click(R.id.scan_delay_container);
    // Item 3 of the delay list is 5000. The last assert shows the injected BeaconManager picking
    // up the new between-scan period.
    dialog().getListView().performItemClick(null, 3, 3);
    assertEquals(5000, prefs.getScanDelay());
    assertEquals("5000 ms", activity.scanDelay.getText().toString());
    AppSingleton app = (AppSingleton) activity.getApplication();
    assertEquals(5000, app.getActivityComponent().providesBeaconManager().getForegroundBetweenScanPeriod());

    enterEndpoint("https://logs.example/scans");
    assertEquals("https://logs.example/scans", prefs.getLoggingEndpoint());
    // An empty entry is rejected: the label keeps the old endpoint and a toast explains why.
    enterEndpoint("");
    assertEquals("https://logs.example/scans", activity.loggingEndpoint.getText().toString());
    assertEquals(activity.getString(R.string.invalid_endpoint), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void leavingRowsOpenTheirTargets() {
    click(R.id.blacklist);
    assertEquals(BlockedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    click(R.id.rate);
    assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    click(R.id.feature_request);
    assertEquals("mailto:contact@mailbox.example", shadowOf(activity).getNextStartedActivity().getDataString());
    // The flag is set to true first, so the final assert proves the tutorial row cleared it.
    prefs.setTutorialSeen(true);
    click(R.id.tutorial);
    assertTrue(activity.isFinishing() && !prefs.isTutorialSeen());
  }
}
