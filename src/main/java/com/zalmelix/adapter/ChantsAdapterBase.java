/*
 * Fills Android's two-line list row from a Browsable. The chant's name goes on top, and below it a
 * date in the locale's default date style, taken from getDate so subclasses can pick which date.
 */
package com.zalmelix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmelix.data.model.Browsable;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * One row a chant: its name, then its date (the release date here).
 */
public class ChantsAdapterBase extends ArrayAdapter<Browsable> {

    public ChantsAdapterBase(Context context, List<Browsable> chants) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, chants);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super inflates or reuses the row and sets text1 to the item's toString, which the next
        // line overwrites.
        View row = super.getView(position, convertView, parent);
        Browsable item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getChant().getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(DateFormat.getDateInstance().format(getDate(item)));
        return row;
    }

    protected Date getDate(Browsable item) {
        return item.getChant().getReleaseDate();
    }
}
