/*
 * Shows the four alert checkboxes and the account field as LocalStorage holds them, and writes
 * them back only when Save is pressed. It also shows the app's version name. ALERTS and
 * alertBoxes() pair keys with boxes by index, so both must keep the same order.
 */
package com.zalmelix.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.zalmelix.ZalmeLixApp;
import com.zalmelix.data.LocalStorage;
import com.zalmelix.team11.R;

public class SettingsFragment extends FragmentBase {

	/**
	 * Index-matched to alertBoxes(), e.g. index 2 pairs news_alerts with cbNewsAlerts.
	 */
	private static final String[] ALERTS = {"blog_alerts", "my_team_chant_alerts", "news_alerts", "staff_picks_alerts"};

	@BindView(R.id.cbBlogAlerts)
	CheckBox cbBlogAlerts;
	@BindView(R.id.cbMyTeamChantAlerts)
	CheckBox cbMyTeamChantAlerts;
	@BindView(R.id.cbNewsAlerts)
	CheckBox cbNewsAlerts;
	@BindView(R.id.cbStaffPicksAlerts)
	CheckBox cbStaffPicksAlerts;
	@BindView(R.id.etAccount)
	EditText etAccount;
	@BindView(R.id.settings_appversion)
	TextView tvAppVersion;

	@Override
	public void onStart() {
		super.onStart();
		getActivity().setTitle(R.string.menu_settings);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; the fragment manager attaches the returned view.
		return inflater.inflate(R.layout.fragment_settings, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// super binds the @BindView fields that the lines below use.
		super.onViewCreated(view, savedInstanceState);
		LocalStorage storage = ZalmeLixApp.getLocalStorage();
		CheckBox[] boxes = alertBoxes();
		for (int i = 0; i < ALERTS.length; i++) {
			// A key never saved reads false, so its box starts unchecked.
			boxes[i].setChecked(storage.isAlertOn(ALERTS[i]));
		}
		etAccount.setText(storage.getAccount());
		try {
			String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
			tvAppVersion.setText(getString(R.string.settings_version, version));
		} catch (PackageManager.NameNotFoundException e) {
			Crashlytics.logException(e);
		}
	}

	@OnClick(R.id.btnSave)
	void save() {
		LocalStorage storage = ZalmeLixApp.getLocalStorage();
		CheckBox[] boxes = alertBoxes();
		for (int i = 0; i < ALERTS.length; i++) {
			storage.setAlertOn(ALERTS[i], boxes[i].isChecked());
		}
		storage.setAccount(etAccount.getText().toString());
		Toast.makeText(getActivity(), R.string.settings_saved, Toast.LENGTH_SHORT).show();
	}

	private CheckBox[] alertBoxes() {
		return new CheckBox[] {cbBlogAlerts, cbMyTeamChantAlerts, cbNewsAlerts, cbStaffPicksAlerts};
	}
}
