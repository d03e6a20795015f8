/*
 * Keeps a draggable overlay view in a window, and after a few seconds without touches slides the
 * view mostly off the nearer side of the screen. Touch events move the view with the finger, snap
 * it flush to the left or right edge on release and save its position in SdkState. A Handler on
 * the main thread runs delayed messages, one of which starts the slide animation. The side is
 * tracked in hiddenLeft, which the drag, release and slide code all read or write, while the
 * dragging and animating flags stop moves during a slide. slideToEdge reads floatView, so a view
 * must be added before a queued slide runs.
 */
package com.tellerel.sdk2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.tellerel.sdk2.floatview.FloatView;
import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.utils.ViewUtils;

public class FloatWindow implements View.OnTouchListener,Handler.Callback{
    public static final String logTag="k";
    /**
     * Written under lock and read without it by isAttached, hence volatile.
     */
    public volatile boolean viewAttached = false;
    /**
     * Gates ACTION_MOVE: a move repositions the view only while this is true. It is set on touch
     * down, when a slide ends and by message 2, and cleared on release.
     */
    public volatile boolean dragging=false;
    /**
     * True when the view belongs on the left edge; it decides which side slideToEdge animates
     * toward.
     */
    public boolean hiddenLeft = true;
    /**
     * Zero-length array used only as a monitor, so adding and removing the view don't interleave.
     */
    public byte[] lock = new byte[0];
    public final WindowManager windowManager;
    public EmptyListener listener;
    public FloatView floatView;
    public final WindowManager.LayoutParams layoutParams;
    /**
     * downPoint holds the window position at touch down, and downRaw holds the finger's screen
     * position, which is compared against the touch slop on release.
     */
    public Point downPoint = new Point();
    public Point downRaw = new Point();
    public ValueAnimator animator;
    /**
     * True from the start of a slide until onAnimationEnd; moves are ignored meanwhile.
     */
    public Boolean animating=false;
    /**
     * Bound to the main looper so delayed messages run on the UI thread, where the window is
     * updated.
     */
    public final Handler handler;
    public void cancelDelayedMessages(){
        // Drops pending slide (0) and drag-enable (2) messages, but leaves message 1 queued.
        handler.removeMessages(0);
        handler.removeMessages(2);
    }
    public void setClickListener(View.OnClickListener onClickListener, EmptyListener listener){
        // Nothing is stored unless both a view and a listener exist, so a call before addFloatView
        // does nothing.
        if (floatView != null && listener != null) {
            this.listener = listener;
            floatView.setOnClickListener(onClickListener);
        }
    }
    public void removeFloatView(View view) {
        synchronized (lock) {
            // Resets the side to left and clears translation so a later add starts from a known
            // state.
            hiddenLeft=true;
            floatView.setTranslationX(0);
            windowManager.removeView(view);
            viewAttached = false;
        }
    }
    public void addFloatView(FloatView floatView) {
        // Slides after the default 3000 ms without touches.
        addFloatView(floatView,3000);
    }

    public void addFloatView(FloatView floatView, long moveDelay) {
        synchronized (lock) {
            this.floatView = floatView;

            floatView.setOnTouchListener(this);
            windowManager.addView(this.floatView, layoutParams);
            viewAttached = true;
            // Replaces the slide queued by the constructor or by an earlier add, so only one timer
            // runs and it counts from now.
            handler.removeMessages(0);
            handler.sendMessageDelayed(handler.obtainMessage(0),moveDelay);
        }
    }

    public void initLayoutParams() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;

        layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // NOT_FOCUSABLE keeps key input with the window below, and NOT_TOUCH_MODAL passes touches
        // outside the view through. LAYOUT_NO_LIMITS lets x go negative or past the screen edge,
        // which the slide to a partly hidden position needs.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // Top-left gravity makes x and y plain pixel offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // A value of -1 in SdkState means no saved position; otherwise the last saved position is
        // restored. On a 1920 px tall screen the first y is 480.
        if(SdkState.floatX==-1){
            layoutParams.x = 0;
        }else{
            layoutParams.x = (int) SdkState.floatX;
        }
        if(SdkState.floatY==-1){//第一次默认为高度的1/4
            layoutParams.y = (height / 4);
        }else{
            layoutParams.y = (int)SdkState.floatY;
        }
        Log.e(logTag, "onTouch: " + "存储初始 "+SdkState.floatX);
        Log.e(logTag, "onTouch: " + "存储初始 "+SdkState.floatY);

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Log.e(logTag, "onTouch: "+"onTouch: " + "存储初始");
        // Same rule as checkHiddenLeft: an x of 0 or less counts as left.
        if(layoutParams.x>0){
            hiddenLeft=false;
        }else{
            hiddenLeft=true;
        }
        // Queued before any view exists; addFloatView replaces it.
        handler.sendMessageDelayed(handler.obtainMessage(0),3000);
    }

    public boolean isAttached() {
        return viewAttached;
    }

    public FloatWindow(Context context, final WindowManager windowManager) {
        this.windowManager = windowManager;
        this.layoutParams =new WindowManager.LayoutParams();
        this.handler=new Handler(Looper.getMainLooper(),this);
        initLayoutParams();
    }
    public Boolean checkHiddenLeft(){
        // An x of 0 or less means left, so a view snapped to x 0 is treated as left-side.
        hiddenLeft=layoutParams.x<=0;
        return hiddenLeft;
    }
    public void slideToEdge() {
        animating=true;
        // Integer math: a 120 px view gives 120/3*2 = 80, so sliding to -80 leaves 40 px showing
        // at the left.
        final int width=floatView.getMeasuredWidth()/3*2;
        // Cancelling first keeps two animators from writing x at the same time.
        if(animator!=null&&animator.isRunning()){
            animator.cancel();
        }
        if(hiddenLeft){
            animator=ValueAnimator.ofInt(layoutParams.x,-width);
        }else{
            int screenWidth=ViewUtils.getScreenWidthSimple();
            // Right side: the target is screen width minus a third of the view, so a 1080 px
            // screen and a 120 px view stop at 1040, leaving 40 px showing.
            animator=ValueAnimator.ofInt(layoutParams.x,screenWidth-floatView.getMeasuredWidth()/3);

            Log.e(logTag, "movePage: "+layoutParams.x+"--"+screenWidth+":- -- "+floatView.getMeasuredWidth()/3);
        }
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs when the animator is cancelled, so a cancel on touch down clears
                // animating and sets dragging.
                animating=false;
                dragging=true;
                super.onAnimationEnd(animation);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                layoutParams.x= (int) animation.getAnimatedValue();
                // A frame that fails to update the layout is only logged, and the animation keeps
                // running.
                try{
                    windowManager.updateViewLayout(floatView,layoutParams);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        animator.start();

    }

    // 0: 贴边动画, 1: 刷新贴边方向, 2: 允许拖动
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 0:
                slideToEdge();
                break;
            case 1:
                checkHiddenLeft();
                break;
            case 2:
                dragging=true;
                break;
        }
        // Returns true for every message, unknown codes included, marking it handled.
        return true;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a slide so the finger grabs the view where it is.
                if(animating){
                    animator.cancel();
                }
                cancelDelayedMessages();//  取消延迟的贴边和拖动消息
                dragging=true;
                downPoint.x = layoutParams.x;
                downPoint.y = layoutParams.y;
                downRaw.x = (int) event.getRawX();
                downRaw.y = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Consumes moves while a slide runs, so the view doesn't jump between animator and
                // finger.
                if(animating){
                    return true;
                }

                // Each move cancels the pending slide; a new one is queued only on release.
                handler.removeMessages(0);
                if(dragging){
                    int halfWidth = v.getMeasuredWidth() / 2;
                    // Centres the view on the finger: rawX 500 and width 120 give x 440.
                    layoutParams.x = ((int) event.getRawX())-halfWidth;
                    layoutParams.y = ((int) event.getRawY()) - (v.getMeasuredHeight()/2);
                    // Only y is saved here; x is saved after the release snap.
                    SdkState.floatY=layoutParams.y;
                    windowManager.updateViewLayout(floatView,layoutParams);
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    int width = metrics.widthPixels;
                    // On a 1080 px screen, an x of 600 is past 540, so the right side is chosen.
                    hiddenLeft=!(layoutParams.x>width/2);
                }


                break;

            case MotionEvent.ACTION_UP:
                if(animating){
                    animator.cancel();
                }
                dragging=false;
                checkHiddenLeft();
                // Restarts the 3 s timer that hides the view at its new edge.
                handler.sendMessageDelayed(handler.obtainMessage(0),3000);
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                // Snaps by the view's centre: on a 1080 px screen, a 120 px view at x 500 has its
                // centre at 560, past 540, so it goes to the right edge at screen width minus 120.
                int centerX = layoutParams.x + v.getMeasuredWidth() / 2;
                if (centerX <= width / 2) {
                    layoutParams.x = 0;
                    SdkState.floatX=layoutParams.x;
                } else {
                    layoutParams.x = (ViewUtils.getScreenWidthSimple()- v.getMeasuredWidth());
                    SdkState.floatX=layoutParams.x;
                }
                // Repeated because the first call saw the x from before the snap; this call
                // matches the edge just chosen.
                checkHiddenLeft();
                windowManager.updateViewLayout(floatView,layoutParams);
                // A drag past the touch slop ends in a cancel, not a click.
                if (Math.hypot(event.getRawX() - downRaw.x, event.getRawY() - downRaw.y) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
        }
        // Returning false lets the view handle the event too, so a tap still clicks.
        return false;
    }

}
