/*
 * Turns each name into an ImageView showing the app drawable of that name.
 */
package com.ixvito.eyesprotect.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * Shows each row as the drawable of its name, img1 to img5.
 */
public class CustomAdapterImage extends ArrayAdapter<String> {

    public CustomAdapterImage(Context context, String[] name) {
        // The layout id is 0 because getView builds its own ImageView and never inflates a layout.
        super(context, 0, name);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as the ImageView instead of allocating a new one.
        ImageView view = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
        // getIdentifier returns 0 when no drawable has that name.
        view.setImageResource(getContext().getResources().getIdentifier(getItem(position), "drawable", getContext().getPackageName()));
        return view;
    }
}
