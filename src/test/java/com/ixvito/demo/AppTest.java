/*
 * These Robolectric tests start MainActivity and drive its fragments' lists, seek bars and apply
 * button. Each test checks that a tap updates the shared MainScreen and opens the live-wallpaper
 * preview. One test checks that the timer and colour choices survive a new activity instance
 * through SharedPreferences. The last test checks that the system can resolve
 * TemplateLiveWallpaper as a wallpaper service. MainScreen is a singleton, so its fields keep the
 * values set by earlier taps.
 */
package com.ixvito.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListFragment;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.service.wallpaper.WallpaperService;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector3;
import com.ixvito.eyesprotect.MainActivity;
import com.ixvito.eyesprotect.R;
import com.ixvito.eyesprotect.TemplateLiveWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A fresh activity is created, started and resumed for every test instance.
     */
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private ListView list(int id) {
        // The id is a fragment id, not a view id, so the test goes through the fragment to reach
        // its ListView.
        return ((ListFragment) activity.getFragmentManager().findFragmentById(id)).getListView();
    }

    private void assertPreviewStarted() {
        // This takes the most recent activity start recorded by Robolectric, so it must run after
        // each tap that should launch the preview.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(TemplateLiveWallpaper.class.getName(), wallpaper.getClassName());
    }

    @Test
    public void startShowsThreeFragments() {
        for (int id : new int[] {R.id.chooseBackground, R.id.chooseImages, R.id.setting})
            assertNotNull(activity.getFragmentManager().findFragmentById(id).getView().getParent());
    }

    @Test
    public void tappingColourRowSendsItsChannels() {
        ListView list = list(R.id.chooseBackground);
        // The background is checked before tapping, so the row's displayed colour and the colour
        // it sends are tested against the same values.
        assertEquals(Color.rgb(199, 237, 204), ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        shadowOf(list).performItemClick(1);
        assertEquals(new Vector3(199, 237, 204), MainScreen.getInstance().colorBg);
        assertPreviewStarted();
        // Row 1 is tapped first so that the check on row 0, whose channels equal MainScreen's
        // starting colour, proves the tap really wrote them.
        shadowOf(list).performItemClick(0);
        assertEquals(new Vector3(71, 88, 184), MainScreen.getInstance().colorBg);
        assertPreviewStarted();
    }

    @Test
    public void tappingImageRowSendsItsNumber() {
        ListView list = list(R.id.chooseImages);
        assertEquals(5, list.getCount());
        assertNotNull(((ImageView) list.getChildAt(0)).getDrawable());
        shadowOf(list).performItemClick(2);
        // The list position is zero-based and image numbers start at 1, so position 2 selects
        // image 3.
        assertEquals(3, MainScreen.getInstance().numberOfImg);
        assertPreviewStarted();
    }

    @Test
    public void settingSavesDurationAndColour() {
        SeekBar time = activity.findViewById(R.id.timeSeekbar);
        TextView label = activity.findViewById(R.id.txtValue);
        time.setProgress(5);
        // The label shows the duration the seek bar maps to, so progress 5 is expected to read "10
        // mins".
        assertEquals("10 mins", label.getText().toString());
        time.setProgress(23);
        assertEquals("20 mins", label.getText().toString());
        // The stored duration is the minutes value, 20, rather than the raw progress of 23.
        assertEquals(20, activity.getSharedPreferences("store color", Context.MODE_PRIVATE).getInt("duration", 0));

        ((SeekBar) activity.findViewById(R.id.seekBarR)).setProgress(10);
        ((SeekBar) activity.findViewById(R.id.seekBarG)).setProgress(20);
        ((SeekBar) activity.findViewById(R.id.seekBarB)).setProgress(30);
        ImageView swatch = activity.findViewById(R.id.imgBg);
        // The swatch previews the three seek bars before anything is applied.
        assertEquals(Color.rgb(10, 20, 30), ((ColorDrawable) swatch.getBackground()).getColor());
        activity.findViewById(R.id.btnApply).performClick();
        assertEquals(new Vector3(10, 20, 30), MainScreen.getInstance().colorBg);
        assertPreviewStarted();

        // A new activity must reload the saved duration and colour into its label, seek bars and
        // swatch.
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("20 mins", ((TextView) activity.findViewById(R.id.txtValue)).getText().toString());
        assertEquals(20, ((SeekBar) activity.findViewById(R.id.timeSeekbar)).getProgress());
        assertEquals(30, ((SeekBar) activity.findViewById(R.id.seekBarB)).getProgress());
        swatch = activity.findViewById(R.id.imgBg);
        assertEquals(Color.rgb(10, 20, 30), ((ColorDrawable) swatch.getBackground()).getColor());
    }

    @Test
    public void systemFindsTheWallpaper() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        // The WallpaperInfo constructor parses the service's wallpaper meta-data and throws when
        // it is missing or invalid, so the test declares throws Exception.
        WallpaperInfo info = new WallpaperInfo(context, context.getPackageManager().resolveService(intent, PackageManager.GET_META_DATA));
        assertEquals(TemplateLiveWallpaper.class.getName(), info.getServiceName());
    }
}
