/*
 * Connects SettingsFragment to its inflated layout: each annotated field receives the view with
 * the matching ID, and a click on the save button calls target.save(). Unbind reverses this by
 * nulling the fields and removing the listener, so the fragment holds no views after its layout is
 * discarded.
 */
package com.zalmelix.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmelix.team11.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as cleared.
   */
  private SettingsFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for the button.
   */
  private View btnSaveView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, and names the field in the message.
    target.cbBlogAlerts = Utils.findRequiredViewAsType(source, R.id.cbBlogAlerts, "field 'cbBlogAlerts'", CheckBox.class);
    target.cbMyTeamChantAlerts = Utils.findRequiredViewAsType(source, R.id.cbMyTeamChantAlerts, "field 'cbMyTeamChantAlerts'", CheckBox.class);
    target.cbNewsAlerts = Utils.findRequiredViewAsType(source, R.id.cbNewsAlerts, "field 'cbNewsAlerts'", CheckBox.class);
    target.cbStaffPicksAlerts = Utils.findRequiredViewAsType(source, R.id.cbStaffPicksAlerts, "field 'cbStaffPicksAlerts'", CheckBox.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.settings_appversion, "field 'tvAppVersion'", TextView.class);
    btnSaveView = Utils.findRequiredView(source, R.id.btnSave, "method 'save'");
    // Debouncing drops a second tap that arrives before the first is handled, so save runs once
    // per burst of taps.
    btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbBlogAlerts = null;
    target.cbMyTeamChantAlerts = null;
    target.cbNewsAlerts = null;
    target.cbStaffPicksAlerts = null;
    target.etAccount = null;
    target.tvAppVersion = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
