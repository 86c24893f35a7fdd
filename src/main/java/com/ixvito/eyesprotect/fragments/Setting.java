/*
 * Settings screen that keeps a duration in minutes and a custom RGB background in the private
 * "store color" preferences. Each value is written as soon as its seek bar moves. The colour bars
 * repaint a preview swatch from the stored values. The apply button hands the stored colour to the
 * shared MainScreen instance and opens the system live-wallpaper preview for
 * TemplateLiveWallpaper. Wherever a key is missing, the defaults are 10 minutes and (71, 88, 184).
 */
package com.ixvito.eyesprotect.fragments;

import android.app.Fragment;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector3;
import com.ixvito.demo.MainScreen;
import com.ixvito.eyesprotect.R;
import com.ixvito.eyesprotect.TemplateLiveWallpaper;

public class Setting extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener{
    SeekBar seekBar, seekBarR, seekBarG, seekBarB;
    TextView txtValue;
    SharedPreferences sharedpreferences;
    /**
     * Minutes moved per key press on the duration bar, and the grid the duration is snapped to.
     */
    final int step =5;
    ImageView customBg;
    Button btnApply;
    SharedPreferences.Editor editor;

    public Setting() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sharedpreferences = getActivity().getSharedPreferences("store color", Context.MODE_PRIVATE);

        View view = inflater.inflate(R.layout.timesettinglayout, container, false);

        seekBar = view.findViewById(R.id.timeSeekbar);
        seekBar.setOnSeekBarChangeListener(this);
        // Setting progress here can call onProgressChanged before txtValue and editor are
        // assigned, which is why that handler checks both for null.
        seekBar.setProgress(sharedpreferences.getInt("duration", 10));
        seekBar.setKeyProgressIncrement(step);
        txtValue = view.findViewById(R.id.txtValue);
        txtValue.setText(String.valueOf(sharedpreferences.getInt("duration", 10))+" mins");

        customBg = view.findViewById(R.id.imgBg);

        // The editor must exist before the colour bars get their progress below, so that those
        // first callbacks store and repaint.
        editor = sharedpreferences.edit();

        seekBarR = view.findViewById(R.id.seekBarR);
        seekBarR.setOnSeekBarChangeListener(this);

        seekBarG = view.findViewById(R.id.seekBarG);
        seekBarG.setOnSeekBarChangeListener(this);

        seekBarB = view.findViewById(R.id.seekBarB);
        seekBarB.setOnSeekBarChangeListener(this);

        int r = sharedpreferences.getInt("R", 71);
        int g = sharedpreferences.getInt("G", 88);
        int b = sharedpreferences.getInt("B", 184);

        // Each call can trigger onProgressChanged, which writes the same value back and calls
        // setBg. customBg is already looked up above, so setBg has a view to paint.
        seekBarR.setProgress(r);
        seekBarG.setProgress(g);
        seekBarB.setProgress(b);

        btnApply = view.findViewById(R.id.btnApply);
        btnApply.setOnClickListener(this);

        return view;
    }

    @Override
    public void onProgressChanged(SeekBar sb, int progress, boolean b) {
        // One handler serves all four bars, and sb tells which one moved.
        if(sb.equals(seekBar)){
            // Durations under 10 minutes are raised to 10.
            if(progress < 10){
                progress=10;
                seekBar.setProgress(progress);

            }else if(txtValue!=null){
                // snap the duration down to a multiple of step
                progress = Math.round(progress/step) * step;
                // With step 5, a progress of 27 becomes 27 / 5 = 5 in integer division, then 25,
                // and the bar is moved to that value.
                seekBar.setProgress(progress);
                txtValue.setText(String.valueOf(progress) + " mins");
            }
            // The value saved here is the adjusted one, either 10 or a multiple of step.
            if(editor!=null){
                editor.putInt("duration", progress);
                editor.commit();
            }
        }else if(sb.equals(seekBarR)){
            // Each colour bar saves its channel and then repaints the swatch from what was saved.
            if(editor!=null){
                editor.putInt("R", progress);
                editor.commit();
                setBg();
            }

        }else if(sb.equals(seekBarG)){
           if(editor!=null){
                editor.putInt("G", progress);
                editor.commit();
               setBg();
            }

        }else if(sb.equals(seekBarB)){
            if(editor!=null){
                editor.putInt("B", progress);
                editor.commit();
                setBg();
            }


        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void setBg(){
        // The channels are read back from preferences rather than from the bars, so the swatch
        // shows the stored colour.
        int r = sharedpreferences.getInt("R", 71);
        int g = sharedpreferences.getInt("G", 88);
        int b = sharedpreferences.getInt("B", 184);
        customBg.setBackgroundColor(Color.rgb(r ,g ,b));
    }

    @Override
    public void onClick(View view) {

        // The stored channels are used rather than the bars themselves, so the last saved colour
        // is what gets applied.
        int r = sharedpreferences.getInt("R", 71);
        int g = sharedpreferences.getInt("G", 88);
        int b = sharedpreferences.getInt("B", 184);
        // Raw 0–255 channel values are passed, the same form ChooseBackground sends.
        MainScreen.getInstance().setColorBg(new Vector3(r, g, b));
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // The picker opens with TemplateLiveWallpaper already chosen, so the custom colour can be
        // previewed and set.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getActivity(), TemplateLiveWallpaper.class));
        startActivity(intent);

    }
}
