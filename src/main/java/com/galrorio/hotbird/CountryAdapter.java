/*
 * Renders Country objects as rows with one labelled button each, for the country picker list that
 * MainActivity shows.
 */
package com.galrorio.hotbird;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import java.util.List;

public class CountryAdapter extends ArrayAdapter <Country>{

    List<Country> items;

    public CountryAdapter(Context context, List<Country> objects) {
        super(context, android.R.id.content, objects);
        items = objects;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Country c = items.get(position);

        if (v == null) {
            // A row is inflated only when no recycled view is supplied. A reused view is
            // relabelled and retagged below, so each row matches its current position.
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.country_item, null);
        }

        final Button itemButton = (Button)v.findViewById(R.id.countryitem);
        // The position tag lets MainActivity.buttonsClick find the tapped row in its countries
        // list, the list this adapter was built from.
        itemButton.setTag(position);
        itemButton.setText(c.getName() + "  (" + Integer.toString(c.getCount()) + ")");
        return v;
    }
}
