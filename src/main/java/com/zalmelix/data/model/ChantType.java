/*
 * Chant categories, each tied to the string resource of its label.
 */
package com.zalmelix.data.model;

import com.zalmelix.team11.R;

public enum ChantType {
    ALL_CATEGORIES(R.string.type_all),
    CLUB(R.string.type_club),
    PLAYERS(R.string.type_players),
    RIVALS(R.string.type_rivals);

    private final int resId;

    ChantType(int resId) {
        this.resId = resId;
    }

    public int getIndex() {
        // Index follows declaration order, e.g. PLAYERS is 2, so reordering constants changes
        // indexes.
        return ordinal();
    }

    public int getResId() {
        return resId;
    }
}
