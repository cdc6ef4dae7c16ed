/*
 * Renders Category objects as rows with one labelled button each, for the categories list that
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

public class CategoryAdapter extends ArrayAdapter <Category> {

    List<Category> items;

    public CategoryAdapter(Context context, List<Category> objects) {
        super(context, android.R.id.content, objects);
        items = objects;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Category c = items.get(position);

        if (v == null) {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A row is inflated only when no recycled view is supplied. A reused view is
            // relabelled and retagged below, so every row's text and tag match its current
            // position.
            v = vi.inflate(R.layout.category_item, null);
        }

        final Button itemButton = (Button)v.findViewById(R.id.categoryitem);
        // The position tag lets MainActivity.buttonsClick find the tapped row in its categories
        // list, which is the same list this adapter was built from.
        itemButton.setTag(position);
        // For a category named News with count 12, the label reads "News  (12)", with two spaces
        // before the bracket.
        itemButton.setText(c.getName() + "  (" + Integer.toString(c.getCount()) + ")");

        return v;
    }
}
