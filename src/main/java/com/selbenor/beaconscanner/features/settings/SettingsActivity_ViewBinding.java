/*
 * Wires a SettingsActivity to its layout. It looks up each required view under a source view,
 * stores it in the activity's fields and attaches listeners that forward switch toggles and row
 * clicks to the activity's handler methods. Every view that gets a listener is also kept in a
 * private field of this binder, so that unbind can detach the listener later. unbind nulls the
 * activity's view fields, removes each listener and drops those references, and it may run only
 * once per binder.
 */
package com.selbenor.beaconscanner.features.settings;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenor.beaconscanner.R;

public final class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SettingsActivity target;

  /**
   * This field and the ten below each hold one view that received a listener in the constructor,
   * in the same order, so that unbind can remove that listener.
   */
  private View view2131296478;

  private View view2131296445;

  private View view2131296389;

  private View view2131296476;

  private View view2131296391;

  private View view2131296338;

  private View view2131296394;

  private View view2131296300;

  private View view2131296452;

  private View view2131296359;

  private View view2131296542;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Without an explicit source, views are searched from the activity window's decor view, so the
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for every view that needs a listener; the binder keeps its own reference to each one
    // in the matching private field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
    // findRequiredView followed by castView lets a single lookup both fill scanOpen and receive
    // the listener; the description names both uses, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.scan_open, "field 'scanOpen' and method 'onScanOpenChanged'");
    target.scanOpen = Utils.castView(view, R.id.scan_open, "field 'scanOpen'", SwitchCompat.class);
    // The checked-change listener passes only the new state, so onScanOpenChanged receives true or
    // false and never the button itself.
    view2131296478 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onScanOpenChanged(isChecked);
      }
    });
    // scanDelay is a plain TextView with no listener; taps on it are handled through
    // scan_delay_container below.
    target.scanDelay = Utils.findRequiredViewAsType(source, R.id.scan_delay, "field 'scanDelay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prevent_sleep, "field 'preventSleep' and method 'onPreventSleepChanged'");
    target.preventSleep = Utils.castView(view, R.id.prevent_sleep, "field 'preventSleep'", SwitchCompat.class);
    view2131296445 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPreventSleepChanged(isChecked);
      }
    });
    // loggingEnabled follows the same switch pattern as scanOpen and preventSleep and forwards
    // each toggle to onLoggingChanged.
    view = Utils.findRequiredView(source, R.id.logging_enabled, "field 'loggingEnabled' and method 'onLoggingChanged'");
    target.loggingEnabled = Utils.castView(view, R.id.logging_enabled, "field 'loggingEnabled'", SwitchCompat.class);
    view2131296389 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onLoggingChanged(isChecked);
      }
    });
    // These three TextViews are bound again below in the loggingSubtitles list, so the fields and
    // the list entries are the same view objects.
    target.loggingEndpoint = Utils.findRequiredViewAsType(source, R.id.logging_endpoint, "field 'loggingEndpoint'", TextView.class);
    target.loggingDeviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'loggingDeviceName'", TextView.class);
    target.loggingFrequency = Utils.findRequiredViewAsType(source, R.id.logging_frequency, "field 'loggingFrequency'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // Row containers get click listeners but no single field; the three logging containers are
    // also collected into loggingContainers at the end.
    view = Utils.findRequiredView(source, R.id.scan_delay_container, "method 'onScanDelayClicked'");
    view2131296476 = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one until the UI thread
    // handles its next message, and it shares this block with all such listeners. A quick double
    // tap therefore normally runs onScanDelayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanDelayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logging_endpoint_container, "method 'onLoggingEndpointClicked'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoggingEndpointClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_name_container, "method 'onLoggingDeviceNameClicked'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoggingDeviceNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logging_frequency_container, "method 'onLoggingFrequencyClicked'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoggingFrequencyClicked();
      }
    });
    // The blacklist row, like rate, feature_request and tutorial below, is click-only and gets no
    // field in the activity.
    view = Utils.findRequiredView(source, R.id.blacklist, "method 'onBlackListClicked'");
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlackListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "method 'onRateClicked'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_request, "method 'onFeatureRequestClicked'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeatureRequestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial, "method 'onTutorialClicked'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTutorialClicked();
      }
    });
    // All three lists follow the order endpoint, device name, frequency, so index i in titles,
    // subtitles and containers refers to the same logging row and the lists can be walked
    // together.
    target.loggingTitles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.logging_endpoint_title, "field 'loggingTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.device_name_title, "field 'loggingTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.logging_frequency_title, "field 'loggingTitles'", TextView.class));
    // These ids repeat those of loggingEndpoint, loggingDeviceName and loggingFrequency, so this
    // list holds those same TextView objects.
    target.loggingSubtitles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.logging_endpoint, "field 'loggingSubtitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.device_name, "field 'loggingSubtitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.logging_frequency, "field 'loggingSubtitles'", TextView.class));
    // These ids match the clickable containers bound above, so these LinearLayouts already carry
    // their debouncing click listeners.
    target.loggingContainers = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.logging_endpoint_container, "field 'loggingContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.device_name_container, "field 'loggingContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.logging_frequency_container, "field 'loggingContainers'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, the activity no longer holds these views, and code that reads the fields after
    // unbind gets null.
    target.toolbar = null;
    target.content = null;
    target.scanOpen = null;
    target.scanDelay = null;
    target.preventSleep = null;
    target.loggingEnabled = null;
    target.loggingEndpoint = null;
    target.loggingDeviceName = null;
    target.loggingFrequency = null;
    target.version = null;
    target.loggingTitles = null;
    target.loggingSubtitles = null;
    target.loggingContainers = null;

    ((CompoundButton) view2131296478).setOnCheckedChangeListener(null);
    // Each switch has its listener detached before its reference is dropped, so a removed view can
    // no longer call back into the activity.
    view2131296478 = null;
    ((CompoundButton) view2131296445).setOnCheckedChangeListener(null);
    view2131296445 = null;
    ((CompoundButton) view2131296389).setOnCheckedChangeListener(null);
    view2131296389 = null;
    // Click-only rows clear their listener with setOnClickListener(null), without the
    // CompoundButton cast that the switches need.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
