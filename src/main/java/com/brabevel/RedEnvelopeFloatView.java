/*
 * A draggable square floating button shown over the activity by adding it to the window's decor
 * view. Its side is a tenth of the real screen height in landscape or of the width otherwise.
 * initView inflates its layout and builds a 3-second timer that slides the button half off the
 * side it rests on and dims it. onTouchEvent moves the button under the finger, treats a short
 * movement as a click and snaps it to an edge on release, sometimes restarting the timer. attach
 * and detach add and remove it, and the inner JsBridge lets web content read the token or close
 * it.
 */
package com.brabevel;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

public class RedEnvelopeFloatView extends RelativeLayout
{

    public Context mContext;

    /**
     * 游戏图标，iconType 为 1 时切换为红包图标
     */
    public ImageView iconImg;


    /**
     * Touch point relative to the view's own top-left, captured on ACTION_DOWN so a drag keeps the
     * finger at the same spot inside the button.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    /**
     * Latest raw screen coordinates of the touch, updated on every event and also read by the
     * timer's onFinish.
     */
    public float rawX = 0;
    public float rawY = 0;
    /**
     * Raw screen coordinates at ACTION_DOWN, compared with the release point to tell a tap from a
     * drag.
     */
    public int downRawX;
    public int downRawY;
    /**
     * Pixel threshold: a movement of 20 or more along either axis counts as a drag, anything less
     * as a click.
     */
    public int canMoveDistance = 20;
    public boolean isAttached = false;
    public ViewGroup decorView;
    /**
     * Side length in pixels of the square, e.g. a portrait screen 1080 wide gives (int)(1080*0.1)
     * = 108.
     */
    public int floatSize;
    public int screenWidth;


    /**
     * Kept here instead of being passed to View, because setOnClickListener is overridden;
     * onTouchEvent calls it itself on a tap.
     */
    public View.OnClickListener clickListener;


    public Activity activity;
    public Point point;

    public FloatWindowDialog floatViewLoginDialog;


    /**
     * Created in initView; it must exist before any touch, since onTouchEvent cancels it on every
     * event.
     */
    public CountDownTimer countDownTimer;




    public RedEnvelopeFloatView(Activity activity, Context context)
    {
        super(context);
        getResources().getDisplayMetrics();

        point = new Point();
        //兼容全面屏
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);

        // Landscape takes the height and other orientations the width, e.g. a 2340x1080 landscape
        // screen gives floatSize 108.
        if (BrabeVelChannel.getInstance().getOrientation() == Configuration.ORIENTATION_LANDSCAPE){
            floatSize = (int) ((double) point.y * 0.1);

        }else{
            floatSize = (int) ((double) point.x * 0.1);
        }


        mContext = context;
        this.activity = activity;

        // initView reads point, floatSize, activity and mContext, so it has to run after they are
        // set.
        initView();
    }

    public void setLoginCallBack(LoginCallBack loginCallBack){
        // One dialog is reused: the first call creates it, and later calls only swap its callback.
        if (floatViewLoginDialog == null){
            floatViewLoginDialog = new FloatWindowDialog(this.activity, loginCallBack);
        }else{
            floatViewLoginDialog.setCallBack(loginCallBack);
        }

    }


    /**
     * Overridden so View's own click handling gets no listener; the stored one is called from
     * ACTION_UP only when the touch moved less than canMoveDistance.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l)
    {
        clickListener = l;
    }

    // 强制设置FloatView为正方形, 宽高等于屏幕短边的1/10
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getMode(widthMeasureSpec);

        // With AT_MOST or EXACTLY width modes the parent's sizes are ignored and the view reports
        // floatSize by floatSize; UNSPECIFIED falls back to normal measuring.
        if (width == MeasureSpec.AT_MOST|| width == MeasureSpec.EXACTLY)

        {
            setMeasuredDimension(floatSize, floatSize);
        }
        else if (width == MeasureSpec.UNSPECIFIED)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        //getRawX获取距离屏幕边距的距离 getX获取浮窗距离
        rawX = event.getRawX();
        rawY = event.getRawY();
        requestLayout();

        // Any touch stops a pending fade; only the release branches that snap fully inside the
        // screen start it again.
        countDownTimer.cancel();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_MOVE:
            {
                updatePosition();
                requestLayout();
            }
            break;

            case MotionEvent.ACTION_UP:
                {
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                int maxY = getBottom();
                int minY = getTop();
                int minX = getLeft();
                int maxX = getRight();

                // rawX and rawY hold the release point here, e.g. a down at (100,400) and an up at
                // (112,405) move less than 20 on both axes, so it is a click; edge snapping below
                // still runs afterwards.
                boolean isManualMove = Math.abs(rawX - downRawX) >= canMoveDistance || Math.abs(rawY - downRawY) >= canMoveDistance;
                if (!isManualMove)
                {
                    // 触发点击事件
                    if (clickListener != null)
                    {
                        clickListener.onClick(this);
                    }
                }

                //出现在屏幕左边从左边划出来一点
                if (this.getX()<0){
                    moveToEdge(1);
                    this.setAlpha(0.5f);
                }
                //向右超出了偏移量向右划出来一点
                else if (rawX >screenWidth - 50){
                    moveToEdge(2);
                    this.setAlpha(0.5f);

                }
                //在屏幕左半边时贴靠左边
                else if (this.getX() < screenWidth / 2){
                    moveToEdge(3);
                    this.setAlpha(1.0f);
                    countDownTimer.start();
                }
                //rawX 为触点距屏幕左边的距离
                else if (rawX >= screenWidth / 2){
                    // e.g. a view at x=600 with the finger at 640 on a 1080-wide screen snaps to
                    // 1080-108 = 972.
                    moveToEdge(4);
                    this.setAlpha(1.0f);
                    countDownTimer.start();
                }
                else{
                    this.setAlpha(1.0f);
                }

                requestLayout();

            }
            break;

            case MotionEvent.ACTION_DOWN:
            {
                //getX获取触点相对浮窗的位置
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = (int)event.getRawX();
                downRawY = (int)event.getRawY();
                requestLayout();
            }
            break;
        }
        // For a clickable view the default handling returns true, so the rest of the gesture keeps
        // arriving here.
        return super.onTouchEvent(event);
    }


    /**
     * 显示登录面板
     */
    public void showLoginPanel(LoginCallBack loginCallBack) {

        // Unlike setLoginCallBack, this always builds a fresh dialog, replacing any earlier one.
        floatViewLoginDialog = new FloatWindowDialog(this.activity,loginCallBack);
        //显示dialog
        floatViewLoginDialog.show();

    }

    public void dismissLoginPanel() {
        // Does nothing when no dialog has been created yet.
        if (floatViewLoginDialog != null) {
            floatViewLoginDialog.logout();
        }
    }



    public final void updatePosition()
    {
        // Subtracting the touch offset keeps the grabbed point under the finger, e.g. grabbing at
        // (30,40) with the finger at (500,900) places the view at (470,860).
        setX(rawX - touchOffsetX);
        setY(rawY - touchOffsetY);
    }


    //执行移动的地方 moveToEdge
    public final void moveToEdge(int location)
    {
        // Locations 1 to 4 jump at once with setX, while 5 and 6 animate translationX over 500 ms.
        // Locations 1 and 5 leave half the view past the left edge (-54 for size 108), 2 and 6
        // push half past the right edge, and 3 and 4 sit fully inside. Other values do nothing.
        if (location == 1){
            //Rect在一屏外 x是负数 往左超出的
            setX((float) -(floatSize*0.5));

        }else if (location ==2){
            //Rect在一屏外 x是屏幕像素
            setX((float) (screenWidth-(floatSize*0.5)));


        }
        else if (location ==3) {
            getX();
            setX(0);


        }
        else if (location ==4) {
            getX();
            setX(screenWidth - floatSize);

        }
        //向左贴边一部分出来
        else if (location == 5){
            ObjectAnimator.ofFloat(this,"translationX",(float) -(floatSize*0.5)).setDuration(500).start();

        }
        else if (location == 6){
            ObjectAnimator.ofFloat(this,"translationX",(float) (screenWidth-(floatSize*0.5))).setDuration(500).start();

        }
    }

    /**
     * 初始化界面，强制为正方形
     * 默认：
     * 横屏，以屏幕高为基准，浮窗大小为屏幕高*0.1，强制为正方形
     * 竖屏，以屏幕宽为基准，浮窗大小为屏幕宽*0.1，强制为正方形
     */
    public final void initView()
    {

        // Starts a quarter of the way down the real screen, e.g. y = 585 on a screen 2340 high.
        setY((float) (point.y*0.25));
        inflate(mContext, MappingDerUtil.getResource(activity,"layout","float_view_layout"), this);
        View floatLayout = findViewById(MappingDerUtil.getResource(activity,"id","lin_float_view_layout"));
        iconImg = (ImageView) findViewById(MappingDerUtil.getResource(activity,"id","iv_game"));

        // Sizing the inner layout to floatSize keeps the children inside the square that onMeasure
        // forces.
        floatLayout.getLayoutParams().height = floatSize;
        floatLayout.getLayoutParams().width = floatSize;


        screenWidth = point.x;
        int screenHeight = point.y;

        decorView = (ViewGroup)activity.getWindow().getDecorView();

        setClickable(true);

        measure(floatSize, floatSize);

        //3秒后贴边并半透明，每0.5秒回调一次
         countDownTimer = new CountDownTimer(3000,500) {
             // onTick is empty; only onFinish acts, dimming the view and sliding it half off the
             // side it rests on.
             @Override
             public void onTick(long millisUntilFinished) {

             }

             @Override
             public void onFinish() {
                 // e.g. a view left at x=0 by moveToEdge(3) takes this branch and slides to
                 // -floatSize/2.
                 if (getX() < screenWidth / 2){
                     moveToEdge(5);
                     setAlpha(0.5f);

                 }
                 //rawX 为触点距屏幕左边的距离
                 else if (rawX >= screenWidth / 2){
                     moveToEdge(6);
                     setAlpha(0.5f);

                 }
             }
         };
    }

    public void attach()
    {
        // A view can have only one parent, so adding it twice would throw; the flag prevents that.
        if (!isAttached)
        {
            decorView.addView(this);
            isAttached = true;
            countDownTimer.start();
            // When isWelfare is 1, the icon becomes the mipmap named yy_red_envelope_float.
            if (BrabeVelChannel.getInstance().isWelfare == 1){
                iconImg.setImageDrawable(activity.getDrawable(MappingDerUtil.getResource(activity,"mipmap","yy_red_envelope_float")));
            }
        }
    }

    public void detach()
    {
        if (isAttached)
        {
            decorView.removeView(this);
            isAttached = false;
        }
    }


    /**
     * Calls from script through a WebView bridge arrive off the UI thread, which is why close
     * posts its view changes with runOnUiThread.
     */
    public class JsBridge{
        @JavascriptInterface
        public String getAccessToken(){
            return AccountStore.getToken();
        }

        @JavascriptInterface
        public void close(final int status){
            // Status 1 only detaches; status 2 posts initDialog and then detach, which run in that
            // order on the UI thread; other values do nothing.
            if (status == 1){
                activity.runOnUiThread(RedEnvelopeFloatView.this::detach);

            }else if (status == 2){

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        floatViewLoginDialog.initDialog();

                    }
                });
                activity.runOnUiThread(RedEnvelopeFloatView.this::detach);
            }
        }
    }


}
