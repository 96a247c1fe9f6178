/*
 * Placeholder shown when a team has no chants. A progress view is shown until team chants have
 * synced at least once; after that, an info panel appears whose three buttons ask the host,
 * through callBack, to switch to screens 1, 3 or 4.
 */
package com.zalmelix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalmelix.ZalmeLixApp;
import com.zalmelix.team11.R;

public class TeamNoChantsFragment extends FragmentBase {

	@BindView(R.id.no_chants_info_wrapper)
	View vNoChantsInfo;
	@BindView(R.id.no_chants_progress)
	View vLoadingProgress;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_no_chants, null);

		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no callBack set, the three buttons do nothing.
				switch (v.getId()) {
				case R.id.button_record:
					if (callBack != null) {
						callBack.onSelectFragment(1);
					}
					break;
				case R.id.button_cod:
					if (callBack != null) {
						callBack.onSelectFragment(3);
					}
					break;
				case R.id.button_new_chants:
					if (callBack != null) {
						callBack.onSelectFragment(4);
					}
					break;
				default:
					// Only the three buttons wired below use this listener, so reaching this
					// branch means a view was given the listener elsewhere.
					throw new IllegalArgumentException("Unknown button " + v.getId() + " " + v.toString());
				}
			}
		};

		v.findViewById(R.id.button_record).setOnClickListener(listener);
		v.findViewById(R.id.button_cod).setOnClickListener(listener);
		v.findViewById(R.id.button_new_chants).setOnClickListener(listener);

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A sync time of 0 is taken to mean no sync has run yet, so the spinner is shown instead
		// of the info panel. The two bound views must be set before this runs.
		boolean databaseNotUpdated = ZalmeLixApp.getLocalStorage().getTeamChantsSyncedTime() == 0L;
		vLoadingProgress.setVisibility(databaseNotUpdated ? View.VISIBLE: View.GONE);
		vNoChantsInfo.setVisibility(!databaseNotUpdated ? View.VISIBLE: View.GONE);
	}
}
