/*
 * Shows the pick date under each staff pick instead of the release date.
 */
package com.zalmelix.adapter;

import android.content.Context;

import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.Topchant;

import java.util.Date;
import java.util.List;

public class StaffPicksAdapter extends ChantsAdapterBase {

    public StaffPicksAdapter(Context context, List<Browsable> chants) {
        super(context, chants);
    }

    @Override
    protected Date getDate(Browsable item) {
        // Every item must be a Topchant, or this cast throws.
        return ((Topchant) item).getTopchantDate();
    }
}
