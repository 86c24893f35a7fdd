/*
 * Lists colour strings in the platform's simple one-line row layout, and paints each row's
 * background with the colour it names.
 */
package com.ixvito.eyesprotect.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * Shows each bgColor entry (hex without '#') as a row of that colour.
 */
public class CustomAdapter extends ArrayAdapter<String> {

    public CustomAdapter(Context context, String[] color) {
        super(context, android.R.layout.simple_list_item_1, color);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The stored entries lack the leading '#', so it is added here; a malformed entry makes
        // Color.parseColor throw IllegalArgumentException.
        view.setBackgroundColor(Color.parseColor("#" + getItem(position)));
        return view;
    }
}
