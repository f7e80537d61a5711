/*
 * Looks up the BeaconListActivity's views by id in a root View, writes them into the activity's
 * fields and attaches debounced click handlers, and later undoes all of this. The constructor does
 * the binding and unbind reverses it. The five clickable views are also kept in this class's own
 * fields, so unbind can detach their listeners after the activity's references are cleared.
 */
package com.selbenor.beaconscanner.features.beaconList;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenor.beaconscanner.R;

public final class BeaconListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private BeaconListActivity target;

  /**
   * Holds the scan_fab view so unbind can remove its listener. The next four fields hold the four
   * rating buttons, in the order the constructor assigns them.
   */
  private View view2131296477;

  private View view2131296443;

  private View view2131296427;

  private View view2131296444;

  private View view2131296428;

  @UiThread
  public BeaconListActivity_ViewBinding(BeaconListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // attached when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeaconListActivity_ViewBinding(final BeaconListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name appears in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressOne = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progressOne'", ProgressBar.class);
    target.progressTwo = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progressTwo'", ProgressBar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'rootView'", CoordinatorLayout.class);
    target.bluetoothStateTv = Utils.findRequiredViewAsType(source, R.id.bluetooth_state, "field 'bluetoothStateTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.beaconsRv = Utils.findRequiredViewAsType(source, R.id.beacons_rv, "field 'beaconsRv'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    target.ratingStep1 = Utils.findRequiredViewAsType(source, R.id.rating_step_1, "field 'ratingStep1'", ConstraintLayout.class);
    target.ratingStep2 = Utils.findRequiredViewAsType(source, R.id.rating_step_2, "field 'ratingStep2'", ConstraintLayout.class);
    // scan_fab serves two roles: it fills scanFab and receives the listener that calls toggleScan.
    view = Utils.findRequiredView(source, R.id.scan_fab, "field 'scanFab' and method 'toggleScan'");
    target.scanFab = Utils.castView(view, R.id.scan_fab, "field 'scanFab'", FloatingActionButton.class);
    view2131296477 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap toggles scanning once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleScan();
      }
    });
    // All four rating buttons call onRatingInteraction with the clicked View, so the activity must
    // tell them apart from that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.positive_btn_step_1, "method 'onRatingInteraction'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRatingInteraction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_btn_step_1, "method 'onRatingInteraction'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRatingInteraction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_btn_step_2, "method 'onRatingInteraction'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRatingInteraction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_btn_step_2, "method 'onRatingInteraction'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRatingInteraction(v);
      }
    });
  }

  @Override
  public void unbind() {
    BeaconListActivity target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressOne = null;
    target.progressTwo = null;
    target.rootView = null;
    target.bluetoothStateTv = null;
    target.emptyView = null;
    target.beaconsRv = null;
    target.bottomSheet = null;
    target.ratingStep1 = null;
    target.ratingStep2 = null;
    target.scanFab = null;

    // Listeners are removed so that the views no longer hold anonymous listeners that reference
    // the activity.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
