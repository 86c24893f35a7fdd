/*
 * Each render call draws one frame: it swaps the texture when the requested image number has
 * changed, clears the screen to the background colour, and draws the texture centred. getInstance
 * hands out one shared instance, so a setter called from the settings screens changes what the
 * next render draws. libGDX must call create before the first render, because render uses the
 * batch.
 */
package com.ixvito.demo;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/**
 * The wallpaper's libGDX application: clears the screen to the chosen colour (channels 0-255) and
 * draws the chosen image, img1.png to img5.png from the assets, in the middle.
 */
public class MainScreen extends ApplicationAdapter {
    private static MainScreen instance;

    Vector3 colorBg = new Vector3(71, 88, 184);
    int numberOfImg = 1;
    /**
     * Starts at 0 while numberOfImg starts at 1, so the first render always loads img1.png;
     * dispose resets it to 0 so that the next render reloads.
     */
    private int loadedImg;
    private Texture img;
    private SpriteBatch batch;

    public static synchronized MainScreen getInstance() {
        if (instance == null)
            instance = new MainScreen();
        return instance;
    }

    public void setColorBg(Vector3 colorBg) {
        this.colorBg = colorBg;
    }

    public void setNumberOfImg(int numberOfImg) {
        this.numberOfImg = numberOfImg;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
    }

    @Override
    public void render() {
        if (loadedImg != numberOfImg) {
            // The old texture is released before it is replaced, so switching images does not leak
            // GPU memory.
            if (img != null)
                img.dispose();
            img = new Texture("img" + numberOfImg + ".png");
            loadedImg = numberOfImg;
        }
        // The channels are stored as 0-255, and OpenGL wants 0-1, so 71 becomes about 0.278.
        Gdx.gl.glClearColor(colorBg.x / 255f, colorBg.y / 255f, colorBg.z / 255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Centring example: on a 1080-pixel-wide screen, a 200-pixel-wide image is drawn at x =
        // (1080 - 200) / 2 = 440.
        batch.draw(img, (Gdx.graphics.getWidth() - img.getWidth()) / 2f, (Gdx.graphics.getHeight() - img.getHeight()) / 2f);
        batch.end();
    }

    @Override
    public void dispose() {
        batch.dispose();
        if (img != null)
            img.dispose();
        img = null;
        loadedImg = 0;
    }
}
