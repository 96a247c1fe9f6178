/*
 * Supplies a list of Browsable items, or of any subtype, together with a title string.
 */
package com.zalmelix.interf;

import com.zalmelix.data.model.Browsable;

import java.util.List;

public interface ChantList {
    List<? extends Browsable> getChantList();

    String getPlaylistTitle();
}
