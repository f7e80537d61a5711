/*
 * Edits the app's settings screen. onCreate copies each stored preference into its widget. Each
 * switch or row handler writes the new value to PreferencesHelper, refreshes its label and logs an
 * analytics event through track. Numeric rows go through pick, which offers a fixed list from
 * resources, and text rows go through askText, which returns the trimmed entry. The three logging
 * rows are enabled only while the logging switch is on.
 */
package com.selbenor.beaconscanner.features.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selbenor.beaconscanner.AppSingleton;
import com.selbenor.beaconscanner.BuildConfig;
import com.selbenor.beaconscanner.R;
import com.selbenor.beaconscanner.features.blockedList.BlockedActivity;
import com.selbenor.beaconscanner.utils.PreferencesHelper;
import com.selbenor.beaconscanner.utils.RatingHelper;

import java.util.List;

import javax.inject.Inject;

import okhttp3.HttpUrl;

public class SettingsActivity extends AppCompatActivity {
  @Inject PreferencesHelper prefs;
  @Inject RatingHelper ratingHelper;
  @Inject FirebaseAnalytics tracker;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.content) ScrollView content;
  @BindView(R.id.scan_open) SwitchCompat scanOpen;
  @BindView(R.id.scan_delay) TextView scanDelay;
  @BindView(R.id.prevent_sleep) SwitchCompat preventSleep;
  @BindView(R.id.logging_enabled) SwitchCompat loggingEnabled;
  @BindView(R.id.logging_endpoint) TextView loggingEndpoint;
  @BindView(R.id.device_name) TextView loggingDeviceName;
  @BindView(R.id.logging_frequency) TextView loggingFrequency;
  @BindView(R.id.version) TextView version;
  @BindViews({R.id.logging_endpoint_title, R.id.device_name_title, R.id.logging_frequency_title})
  List<TextView> loggingTitles;
  @BindViews({R.id.logging_endpoint, R.id.device_name, R.id.logging_frequency})
  List<TextView> loggingSubtitles;
  @BindViews({R.id.logging_endpoint_container, R.id.device_name_container, R.id.logging_frequency_container})
  List<LinearLayout> loggingContainers;

  /**
   * Receives the trimmed text from askText, and only when OK is pressed.
   */
  private interface OnText {
    void onText(String text);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    ((AppSingleton) getApplication()).getActivityComponent().inject(this);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    scanOpen.setChecked(prefs.isScanOnOpen());
    preventSleep.setChecked(prefs.isPreventSleep());
    loggingEnabled.setChecked(prefs.isLoggingEnabled());
    // Sets the rows directly, because a switch's change listener fires only when setChecked
    // actually changes its state, and a stored false would leave the rows untouched.
    showLoggingEnabled(prefs.isLoggingEnabled());
    // The same format string is used by pick and onScanDelayClicked, so a stored 5000 reads "5000
    // ms" here and in the dialog.
    scanDelay.setText(getString(R.string.milliseconds, prefs.getScanDelay()));
    loggingEndpoint.setText(prefs.getLoggingEndpoint());
    loggingDeviceName.setText(prefs.getLoggingDeviceName());
    loggingFrequency.setText(getString(R.string.every_n_scans, prefs.getLoggingFrequency()));
    version.setText(BuildConfig.VERSION_NAME);
  }

  @OnCheckedChanged(R.id.scan_open)
  void onScanOpenChanged(boolean checked) {
    prefs.setScanOnOpen(checked);
    track("scan_on_open", checked);
  }

  @OnCheckedChanged(R.id.prevent_sleep)
  void onPreventSleepChanged(boolean checked) {
    prefs.setPreventSleep(checked);
    track("prevent_sleep", checked);
  }

  @OnCheckedChanged(R.id.logging_enabled)
  void onLoggingChanged(boolean checked) {
    prefs.setLoggingEnabled(checked);
    showLoggingEnabled(checked);
    track("logging_enabled", checked);
  }

  /**
   * Walks the parallel lists by one index bounded by the containers' size. The title, subtitle and
   * container for one setting are toggled together, so the rows grey out as a unit.
   */
  private void showLoggingEnabled(boolean enabled) {
    for (int i = 0; i < loggingContainers.size(); i++) {
      loggingTitles.get(i).setEnabled(enabled);
      loggingSubtitles.get(i).setEnabled(enabled);
      loggingContainers.get(i).setEnabled(enabled);
    }
  }

  @OnClick(R.id.scan_delay_container)
  void onScanDelayClicked() {
    // pick keeps label and value order aligned, so in the test choosing item 3 stores 5000.
    int[] delays = getResources().getIntArray(R.array.scan_delays);
    pick(R.string.scan_delay, delays, R.string.milliseconds, delay -> {
      prefs.setScanDelay(delay);
      scanDelay.setText(getString(R.string.milliseconds, delay));
      track("scan_delay", delay);
    });
  }

  @OnClick(R.id.logging_endpoint_container)
  void onLoggingEndpointClicked() {
    askText(R.string.logging_endpoint, prefs.getLoggingEndpoint(), endpoint -> {
      // HttpUrl.parse returns null for anything that is not an http or https URL. Such an entry,
      // including an empty one as SettingsActivityTest shows, only raises a toast and leaves both
      // the preference and the label unchanged.
      if (HttpUrl.parse(endpoint) == null) {
        Toast.makeText(this, R.string.invalid_endpoint, Toast.LENGTH_LONG).show();
        return;
      }
      prefs.setLoggingEndpoint(endpoint);
      loggingEndpoint.setText(endpoint);
      track("logging_endpoint", endpoint);
    });
  }

  @OnClick(R.id.device_name_container)
  void onLoggingDeviceNameClicked() {
    // Unlike the endpoint, any trimmed text is accepted here, including an empty one.
    askText(R.string.device_name, prefs.getLoggingDeviceName(), name -> {
      prefs.setLoggingDeviceName(name);
      loggingDeviceName.setText(name);
      track("logging_device_name", name);
    });
  }

  @OnClick(R.id.logging_frequency_container)
  void onLoggingFrequencyClicked() {
    int[] frequencies = getResources().getIntArray(R.array.logging_frequencies);
    pick(R.string.logging_frequency, frequencies, R.string.every_n_scans, frequency -> {
      prefs.setLoggingFrequency(frequency);
      loggingFrequency.setText(getString(R.string.every_n_scans, frequency));
      track("logging_frequency", frequency);
    });
  }

  @OnClick(R.id.blacklist)
  void onBlackListClicked() {
    startActivity(new Intent(this, BlockedActivity.class));
  }

  @OnClick(R.id.rate)
  void onRateClicked() {
    track("rate", true);
    ratingHelper.openStorePage(this);
  }

  @OnClick(R.id.feature_request)
  void onFeatureRequestClicked() {
    track("feature_request", true);
    ratingHelper.writeMail(this);
  }

  /** Marks the tutorial unseen and goes back to the list, which shows it. */
  @OnClick(R.id.tutorial)
  void onTutorialClicked() {
    prefs.setTutorialSeen(false);
    track("tutorial", true);
    finish();
  }

  private interface OnPick {
    void onPick(int value);
  }

  /**
   * Formats every value with the same string resource, so labels[i] always describes values[i] and
   * the tapped index maps straight back to its value.
   */
  private void pick(int title, int[] values, int format, OnPick onPick) {
    String[] labels = new String[values.length];
    for (int i = 0; i < values.length; i++) labels[i] = getString(format, values[i]);
    new AlertDialog.Builder(this)
        .setTitle(title)
        .setItems(labels, (dialog, which) -> onPick.onPick(values[which]))
        .show();
  }

  /**
   * The input starts with the current value. OK passes its trimmed text to onText, while Cancel,
   * with a null listener, just dismisses the dialog without calling back.
   */
  private void askText(int title, String value, OnText onText) {
    EditText input = new EditText(this);
    input.setText(value);
    new AlertDialog.Builder(this)
        .setTitle(title)
        .setView(input)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> onText.onText(input.getText().toString().trim()))
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  /**
   * The setting key becomes the event name, and the value is sent as text under "value": true
   * becomes "true" and 5000 becomes "5000".
   */
  private void track(String setting, Object value) {
    Bundle params = new Bundle();
    params.putString("value", String.valueOf(value));
    tracker.logEvent(setting, params);
  }
}
