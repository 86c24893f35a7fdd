/*
 * Shows a list of background colours and, when one is tapped, turns it into an RGB colour for the
 * shared MainScreen instance. It then opens the system live-wallpaper preview with
 * TemplateLiveWallpaper selected. The adapter and the click handler both read the same bgColor
 * string array, so a row position indexes the same entry in each.
 */
package com.ixvito.eyesprotect.fragments;

import android.app.ListFragment;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.badlogic.gdx.math.Vector3;
import com.ixvito.demo.MainScreen;
import com.ixvito.eyesprotect.R;
import com.ixvito.eyesprotect.TemplateLiveWallpaper;

public class ChooseBackground extends ListFragment implements AdapterView.OnItemClickListener
{


    CustomAdapter adapter;

    public ChooseBackground() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.choosebackground, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        setColorBg(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the list view from the inflated layout already exists
        // when the adapter and the click listener are attached.
        adapter = new CustomAdapter(getActivity(), getResources().getStringArray(R.array.bgColor));
        setListAdapter(adapter);
        getListView().setOnItemClickListener(this);
    }

    public void setColorBg(int position){
        String[] color = getResources().getStringArray(R.array.bgColor);
        // Array entries are stored without the leading '#', so one is added here. For example,
        // "FF8800" gives red 255, green 136 and blue 0. Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        int rgb = Color.parseColor("#"+color[position]);
        // The channels are passed as 0–255 values, not as 0–1 fractions.
        MainScreen.getInstance().setColorBg(new Vector3(Color.red(rgb), Color.green(rgb), Color.blue(rgb)));
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // The picker opens with this wallpaper already chosen, so the new colour can be previewed
        // and set.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getActivity(), TemplateLiveWallpaper.class));
        startActivity(intent);
    }
}
