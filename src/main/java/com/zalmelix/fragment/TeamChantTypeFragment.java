/*
 * Shows one chant category for team 11 as a page of the type pager, with the category read from
 * fragment arguments.
 */
package com.zalmelix.fragment;

import android.os.Bundle;

import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.team11.R;

import java.util.List;

public class TeamChantTypeFragment extends BrowseFragmentBase {

	private ChantType mCategory;
	private int mInitialSilhouette;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Arguments are required here; the pager always supplies "category" and
		// "initial_silhouette", and a missing bundle would throw.
		Bundle arguments = getArguments();
		mCategory = (ChantType) arguments.getSerializable("category");
		mInitialSilhouette = arguments.getInt("initial_silhouette");
		super.onCreate(savedInstanceState);
	}

	@Override
	public List<Chant> getChantList() {
		// ALL_CATEGORIES returns every chant of team 11; any other type filters that team's chants
		// by category.
		return mCategory == ChantType.ALL_CATEGORIES ? query.findByTeam(11)
				: query.findByTeamAndType(11, mCategory);
	}

	@Override
	protected String getMessageEmptyText() {
		return getString(R.string.message_no_team_chants_in_category);
	}

	@Override
	public boolean isWholeListFreePlay() {
		return false;
	}

	@Override
	public String getPlaylistTitle() {
		return getString(R.string.menu_browse);
	}
}
