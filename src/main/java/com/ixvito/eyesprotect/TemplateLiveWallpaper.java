/*
 * Runs as the Android live wallpaper service and starts the shared MainScreen singleton as its
 * libGDX application, so values set through MainScreen's setters reach the drawn scene.
 */
package com.ixvito.eyesprotect;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.ixvito.demo.MainScreen;

/**
 * The live wallpaper: draws the shared MainScreen instance that the fragments hand their choices to.
 */
public class TemplateLiveWallpaper extends AndroidLiveWallpaperService {

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        initialize(MainScreen.getInstance());
    }
}
