/*
 * Draggable floating button drawn as an overlay window through WindowManager, kept as a lazily
 * created process-wide singleton bound to the JZSDK context. The constructor sizes it to 45 dp
 * square at the left edge, vertically centred, and picks the overlay window type by API level.
 * show() adds the view to the window manager on first use and afterwards only changes visibility;
 * hide() keeps it attached; destroy() detaches it. A touch listener moves it while dragging, snaps
 * it to the nearer side on release, and treats small movements as clicks.
 */
package com.ixnofen.sdk.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.utils.FloatTool;
import com.ixnofen.sdk.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimpleFloatView extends TextView {

    private static final String TAG = "SimpleFloatView";

    /**
     * Double-checked locking in getInstance; volatile makes other threads see a fully constructed
     * view once the field is set.
     */
    public static volatile SimpleFloatView instance = null;

    /**
     * True between the addView in show() and the removeView in destroy(), so addView is never
     * called twice for the same view.
     */
    private AtomicBoolean isAdd = new AtomicBoolean(false);

    //布局参数
    private WindowManager.LayoutParams wmParams;
    //创建浮动窗口设置布局参数的对象
    private WindowManager wm;
    //屏幕中间
    private float midWidth;
    //像素单位
    private int dp;
    //监听
    private ClickListener clickListener;

    private SimpleFloatView(Context tempContext) {
        super(tempContext);
        DisplayMetrics dm = tempContext.getResources().getDisplayMetrics();
        // Half the screen width in pixels, read once at construction; for example, 1080 wide gives
        // 540, which decides the snap side on release.
        this.midWidth = dm.widthPixels / 2;
        // Pixels per dp, rounded: density 2.75 gives 3.25, so 3, and the button becomes 45 * 3 =
        // 135 px square.
        this.dp = (int) (1 * dm.density + 0.5f);

        wm = (WindowManager) tempContext.getSystemService(Context.WINDOW_SERVICE);
        wmParams = new WindowManager.LayoutParams();
        // Not focusable and not touch-modal: touches outside the button reach the windows behind
        // it, and key input stays with the app.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With START | CENTER_VERTICAL, x is measured from the left edge and y from the vertical
        // centre, so y = 0 is mid-screen.
        wmParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        wmParams.width = 45 * dp;
        wmParams.height = 45 * dp;
        wmParams.format = PixelFormat.RGBA_8888;

        // TYPE_APPLICATION_OVERLAY is the overlay type required from Android O; older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        this.initBackground();

        this.initText();

        this.initOnTouchListener();
    }

    /**
     * The first call captures JZSDK's context; later calls return the same view.
     */
    public static SimpleFloatView getInstance() {
        if (instance == null) {
            synchronized (SimpleFloatView.class) {
                if (instance == null) {
                    instance = new SimpleFloatView(JZSDK.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    private void initBackground() {
        // setBackground needs API 16, so older versions get a plain white colour without rounded
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);
            gradientDrawable.setCornerRadius(5 * dp);
            gradientDrawable.setStroke(1 * dp, Color.WHITE);

            this.setBackground(gradientDrawable);
        } else {
            this.setBackgroundColor(Color.WHITE);
        }
    }

    private void initText() {
        this.setText("JIU\nZUN");
        this.setTextColor(Color.GRAY);
        this.setGravity(Gravity.CENTER);
    }

    private void initOnTouchListener() {
        this.setOnTouchListener(new View.OnTouchListener() {

            // Per-gesture state: the raw finger position and the window offset recorded at
            // ACTION_DOWN.
            int lastX = 0, lastY = 0;
            int paramX = 0, paramY = 0;

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //手指按下
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        paramX = wmParams.x;
                        paramY = wmParams.y;
                        break;
                    //手指离开屏幕
                    case MotionEvent.ACTION_UP:
                        // A release within 5 px on both axes is a click; for example, down at
                        // (100, 200) and up at (103, 198) gives dx 3 and dy -2. Otherwise the x
                        // offset snaps: with midWidth 540, a release at x 700 sets x to 1080, and
                        // one at 300 sets it to 0.
                        float x = event.getRawX();
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        if (Math.abs(dx) < 5 && Math.abs(dy) < 5) {
                            clickListener.onClick();
                        } else {
                            if (x > midWidth) {
                                lastX = (int) (2 * midWidth);
                            } else {
                                lastX = 0;
                            }
                            wmParams.x = lastX;
                            wm.updateViewLayout(v, wmParams);
                        }
                        break;
                    //手指滑动
                    case MotionEvent.ACTION_MOVE:
                        // The new offset is the offset at ACTION_DOWN plus the finger travel since
                        // then; for example, paramX 0 with down at 100 and the finger now at 160
                        // gives x 60.
                        dx = (int) event.getRawX() - lastX;
                        dy = (int) event.getRawY() - lastY;
                        //调整浮动窗口布局
                        wmParams.x = paramX + dx;
                        wmParams.y = paramY + dy;
                        wm.updateViewLayout(v, wmParams);
                        break;
                }
                // Every event is consumed, so click detection happens only in ACTION_UP above, not
                // through a regular OnClickListener.
                return true;
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void hide() {
        // GONE hides the view but keeps it attached, so the next show() only restores visibility.
        this.setVisibility(GONE);
    }

    public void show() {
        // Without overlay permission, show() does nothing, even on the first call.
        if (!FloatTool.canShowFloat()) {
            LogUtils.w(TAG, "没有获取权限，无法使用悬浮窗功能");
            return;
        }
        if (!this.isAdd.get()) {
            this.setVisibility(VISIBLE);
            wm.addView(this, wmParams);
            isAdd.set(true);
        } else {
            this.setVisibility(VISIBLE);
        }
    }

    public void destroy() {
        // only a view that was added to the window manager can be removed
        if (this.isAdd.compareAndSet(true, false)) {
            this.wm.removeView(this);
        }
    }

    public interface ClickListener {
        void onClick();
    }
}
