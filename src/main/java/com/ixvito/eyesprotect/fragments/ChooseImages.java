/*
 * Lists five images and, when one is tapped, stores the chosen image number in the shared
 * MainScreen instance. It then opens the system live-wallpaper preview for TemplateLiveWallpaper.
 * It reuses the colour list's layout; only the adapter and the value sent differ.
 */
package com.ixvito.eyesprotect.fragments;

import android.app.ListFragment;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixvito.demo.MainScreen;
import com.ixvito.eyesprotect.R;
import com.ixvito.eyesprotect.TemplateLiveWallpaper;

public class ChooseImages extends ListFragment implements AdapterView.OnItemClickListener {

    CustomAdapterImage adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.choosebackground, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setImagesBg(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The names are generated as "img1" to "img5". Position plus one in setImagesBg gives the
        // same number as the row's name.
        String[] name = new String[5];

        for (int i = 0; i < 5; i++)
            name[i] = "img" + (i + 1);

        adapter = new CustomAdapterImage(getActivity(), name);
        setListAdapter(adapter);
        getListView().setOnItemClickListener(this);
    }

    public void setImagesBg(int position) {
        // Rows are zero-based but image numbers start at 1, so the third row (position 2) selects
        // image 3, the row named "img3".
        MainScreen.getInstance().setNumberOfImg(position + 1);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // The picker opens with TemplateLiveWallpaper already chosen, so the selected image can be
        // previewed and set.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getActivity(), TemplateLiveWallpaper.class));
        startActivity(intent);
    }
}
