/*
 * Abstract splash Activity. startSplash reads colon-separated drawable names from the asset file
 * xh_splash_config, makes the window fullscreen and lets the subclass run onSplashBefore. It then
 * shows each image in turn in the iv_splash view of the xh_splash layout and finally calls
 * onSplashFinish. A Handler moves to the next image every three seconds, and onDestroy clears any
 * pending step. With no config, an unreadable one or an empty one, onSplashFinish runs at once.
 * The base onCreate does not start the sequence, so the subclass must call startSplash itself,
 * before setting any content view.
 */
package com.xh.xaisdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * splash启动页对于启动属性的基类
 */
public abstract class XaiActivity extends Activity {

    public final static String SPLASH_NAME = "xh_splash";
    public final static String SPASH_CONFIG_FILENAME = "xh_splash_config";
    /**
     * Index of the next entry in splashes; it advances once for every entry shown or skipped.
     */
    private int splashIndex  = 0;

    private ImageView imageView;
    private final Handler handler = new Handler();

    /**
     * 获取assets资源图片
     *
     * @param fileName
     * @return
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        // Returns null when the asset cannot be opened.
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;

    }

    /**
     * 显示启动页闪的实现
     *
     * @param imageName
     */
    private void showSplashImage(final String imageName) {
        Log.e("xh", "show splash message : " + imageName);
        // Fixes the requested orientation to the one the device is in now, so the screen does not
        // rotate during the splash sequence.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // An unknown name gives resId 0.
        int resId = getResources().getIdentifier(imageName, "drawable", this.getPackageName());
        Bitmap image = BitmapFactory.decodeResource(this.getResources(), resId);

        // 将图片显示到ImageView中
        imageView.setImageBitmap(image);
        // Both alpha steps start together, so the image fades from 0.2 to full opacity over the
        // first second while the whole set lasts two seconds; the 3000 ms post below keeps each
        // image up for three seconds.
        AnimationSet fadeInAnimSet = new AnimationSet(false);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.2f, 1.0f);
        alphaAnim.setDuration(1000);

        AlphaAnimation alphaAnim1 = new AlphaAnimation(1.0f, 1.0f);
        alphaAnim1.setDuration(2000);
        fadeInAnimSet.addAnimation(alphaAnim);
        fadeInAnimSet.addAnimation(alphaAnim1);
        imageView.startAnimation(fadeInAnimSet);



        // Advanced before posting, so the Runnable reads the following entry; for example, with
        // "a:b", showing "a" leaves the index at 1 and the step shows "b".
        splashIndex++;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A later empty name, such as the middle entry of "a::b", is skipped at once by
                // bumping the index and rerunning the step. Past the end of the list,
                // onSplashFinish runs.
                if(splashes.size() > splashIndex){
                    String nextShow = splashes.get(splashIndex);
                    if(!TextUtils.isEmpty(nextShow)){
                        showSplashImage(nextShow);
                    }else{
                        splashIndex++;
                        run();
                    }
                }else{
                    Log.e("Xai","--------------onSplashFinish");
                    onSplashFinish();
                }
            }
        },3000);


    }

    /**
     * Null until startSplash fills it.
     */
    protected List<String> splashes;


    /**
     * 读取asset文件夹下的文件内容
     *
     */
    public String getFromAssets(String fileName) {
        // Lines are joined without separators, so "a:b" and "c" on two lines read as "a:bc". A
        // missing file or any read error gives "".
        String result = "";
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending step, so no splash image and no onSplashFinish runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Runs after the list is read and the window flags are set, before any layout is set or any
     * image is shown.
     */
    protected abstract void onSplashBefore(Context context, Bundle savedInstanceState);


    /**
     * Called at once when the list is empty, or three seconds after the last image is shown; it is
     * not called if the Activity is destroyed first.
     */
    protected abstract void onSplashFinish();

    /**
     * 开启显示闪屏
     */
    protected void startSplash(Bundle savedInstanceState) {

        /**
         * 通过配置文件配置闪屏
         */


        splashes = new ArrayList<>();
        // For example, "logo:publisher" gives two splashes. A trailing colon adds no entry,
        // because split drops trailing empty strings.
        String splashStr = getFromAssets(SPASH_CONFIG_FILENAME);
        if(!TextUtils.isEmpty(splashStr)){
            String[] splashNames = splashStr.split(":");
            splashes.addAll(Arrays.asList(splashNames));
        }

        // requestWindowFeature must come before setContentView, so the window is configured before
        // the layout below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        onSplashBefore(this,savedInstanceState);


            // 如果有载入文件，即有闪屏属性
            if ((splashes.size() > 0)) {
                // 载入闪屏布局
                int layoutId = this.getResources().getIdentifier(SPLASH_NAME, "layout", this.getPackageName());
                // Both the layout and the view are looked up by name in the host app's package, so
                // the app must provide them.
                setContentView(layoutId);
                imageView = findViewById(this.getResources().getIdentifier("iv_splash", "id", this.getPackageName()));
                showSplashImage(splashes.get(splashIndex));
                return;
            }

        onSplashFinish();
    }


}
