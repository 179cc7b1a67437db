/*
 * Binds a list of three-string rows to the common_list_row layout, filling each row's lower, value
 * and upper text views from the item's elements 0, 1 and 2.
 */
package com.jalvorix.inchtommfree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each row's three strings side by side: lower bound, value, upper bound.
 */
public class CommonListAdapter extends ArrayAdapter<String[]>
{
    public CommonListAdapter(Context context, List<String[]> rows)
    {
        super(context, R.layout.common_list_row, rows);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        // A recycled row is reused as is. Only a missing one is inflated, with attachToRoot false
        // because the list adds the row itself.
        if (row == null)
            row = LayoutInflater.from(getContext()).inflate(R.layout.common_list_row, parent, false);

        // Each item must hold at least three strings; a shorter array throws
        // ArrayIndexOutOfBoundsException here.
        String[] item = getItem(position);
        ((TextView) row.findViewById(R.id.lower_text)).setText(item[0]);
        ((TextView) row.findViewById(R.id.value_text)).setText(item[1]);
        ((TextView) row.findViewById(R.id.upper_text)).setText(item[2]);
        return row;
    }
}
