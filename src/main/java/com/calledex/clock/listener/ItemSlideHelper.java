/*
 * Adds a swipe-to-reveal menu to RecyclerView items by scrolling the touched item view sideways:
 * scrollX 0 is closed, and scrollX equal to the menu width is open. onInterceptTouchEvent decides
 * which gestures the helper takes, onTouchEvent drags the item and settles it on release, and
 * onFling settles fast swipes. slidingView and animator are shared with SlideAnimatorListener.
 * While an animation runs, touches are intercepted and ignored.
 */
package com.calledex.clock.listener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * item滑动帮助类，实现menu功能
 */

public class ItemSlideHelper implements RecyclerView.OnItemTouchListener, GestureDetector.OnGestureListener {

    private final int animDuration = 200;

    /**
     * The item being dragged or left open, or null when none is involved. It is package-visible so
     * SlideAnimatorListener can drop it.
     */
    View slidingView;

    /**
     * Non-null from the start of a settle animation until SlideAnimatorListener clears it on end
     * or cancel; while it is set, settle does nothing.
     */
    Animator animator;


    //手势识别
    private GestureDetectorCompat gestureDetector;

    //开启手势识别的最小距离
    private int touchSlop;

    //用于判断快速滑动的临界值
    private int maxFlingVelocity, minFlingVelocity;

    //事件回调
    private MenuCallback callback;

    //记录手指按下的位置
    private int downX, downY;

    //记录多点触摸
    private int pointerId;

    //是否在滑动
    private boolean isSliding;

    public ItemSlideHelper(Context context, MenuCallback callback) {
        this.callback = callback;
        this.gestureDetector = new GestureDetectorCompat(context, this);
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        this.touchSlop = viewConfig.getScaledTouchSlop();
        this.maxFlingVelocity = viewConfig.getScaledMaximumFlingVelocity();
        this.minFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        int action = MotionEventCompat.getActionMasked(e);
        int x = (int) e.getX();
        int y = (int) e.getY();

        //列表滚动时关闭已打开的menu
        if (rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            if (slidingView != null) {
                // A positive velocity makes settle animate to 0, which closes the open item while
                // the list scrolls.
                settle(100f);
                slidingView = null;
            }
            return false;
        }

        //如果正在做动画就直接拦截事件
        if (animator != null && animator.isRunning()) {
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pointerId = MotionEventCompat.getPointerId(e, 0);
                downX = (int) e.getX();
                downY = (int) e.getY();
                //如果slidingView 不为空 但是没有点在开启的侧边区域内就拦截,把事件给到rv,具体在onTouch中处理
                if (slidingView != null) {
                    // A touch inside the menu strip is not intercepted, so the menu's own views
                    // get the tap; anywhere else the helper takes the gesture.
                    return !isPointInMenu(x, y);
                }
                //选择item便于进行滑动操作
                slidingView = callback.findChildViewUnder(x, y);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //松手时如果menu已展开则收起
                if (isOpen()) {
                    boolean shouldIntercept = !isPointInMenu(x, y);
                    //settle的动画会给slidingView一个影响，shouldIntercept在后面使用，所以不能写在settle后面
                    settle(100f);
                    slidingView = null;
                    return shouldIntercept;
                }

                slidingView = null;
                return false;

            case MotionEvent.ACTION_MOVE:
                //如果手指在屏幕上横向移动的距离超过滑动阈值则拦截滑动
                int xOffset = x - downX;
                int yOffset = y - downY;
                // Offsets are measured from the DOWN position. For example, moving 5 px down and
                // 20 px left with a slop of 8 intercepts, while mostly vertical movement is left
                // to the list.
                if (Math.abs(yOffset) > Math.abs(xOffset)) {
                    return false;
                }
                //进行滑动时屏蔽touch事件方便处理
                isSliding = slidingView != null && Math.abs(xOffset) >= touchSlop;
                return isSliding;
        }
        return false;
    }


    private boolean isOpen() {
        return slidingView != null && slidingView.getScrollX() == getMenuWidth();
    }

    final boolean isClosed() {
        return slidingView != null && slidingView.getScrollX() == 0;
    }

    /**
     * Computes the revealed strip at the item's right edge in list coordinates: width 1080 with
     * scrollX and menu width 240 gives left 840 and right 1080, spanning the item's top to bottom.
     */
    private boolean isPointInMenu(int x, int y) {

        if (slidingView == null) {
            return false;
        }
        int left = slidingView.getWidth() - slidingView.getScrollX();
        int top = slidingView.getTop();
        int right = left + getMenuWidth();
        int bottom = slidingView.getBottom();
        Rect rect = new Rect(left, top, right, bottom);
        return rect.contains(x, y);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        //如果正在做动画或item已不存在
        if ((animator != null && animator.isRunning()) || slidingView == null) {
            return;
        }

        // The gesture detector sees every event first; when onFling reports the gesture as
        // handled, dragging stops here.
        if (gestureDetector.onTouchEvent(e)) {
            isSliding = false;
            return;
        }

        int x = (int) e.getX();
        int y = (int) e.getY();

        switch (MotionEventCompat.getActionMasked(e)) {
            case MotionEvent.ACTION_DOWN:
                //手势识别中处理
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // On release after a drag, settle(0) snaps to the nearer end, and an item that
                // stays at 0 is released. After a fling has already started an animation,
                // settle(0) returns false because animator is set.
                if (isSliding) {
                    //手指离开屏幕就开始智能展开或折叠
                    //当快速移动的时候settle不会有任何反应
                    if (settle(0)) {

                    } else if (isClosed()) {
                        slidingView = null;
                    }
                    isSliding = false;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // downX is reset after each move, so dx is the step since the last event. A finger
                // moving left gives a positive dx, which widens the menu.
                int dx = (int) (downX - e.getX());
                if (isSliding) {
                    scrollContent(dx);
                }

                downX = x;
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * 随着手指进行滑动
     */
    private void scrollContent(int dx) {
        // Clamps the new scroll to the range 0 to menuWidth: with menu 240, scrollX 200 and dx 60,
        // the item stops at 240.
        int scrollX = slidingView.getScrollX();
        int scrollY = slidingView.getScrollY();

        //不能滑出左边界
        if (scrollX + dx <= 0) {
            slidingView.scrollTo(0, scrollY);
        } else {
            //超过menu width 就停在menu width处，否则按实际距离移动
            int menuWidth = getMenuWidth();
            if (Math.abs(scrollX + dx) < menuWidth) {
                slidingView.scrollTo(scrollX + dx, scrollY);
            } else {
                slidingView.scrollTo(menuWidth, scrollY);
            }
        }
    }

    /**
     * 判断目标位置然后开启动画做展开或折叠
     */
    private boolean settle(float velocityX) {
        int scrollX = slidingView.getScrollX();
        int menuWidth = getMenuWidth();
        int dest;
        // For a plain release with a menu of 240, the integer half is 120, so scrollX 121 opens
        // and 120 closes.
        int duration = animDuration;

        //动画进行中不处理
        if (animator != null) {
            return false;
        }

        //松手时根据当前位置决定
        if (velocityX == 0) {
            //超过一半进行展开
            dest = scrollX > menuWidth / 2 ? menuWidth : 0;
        } else {//快速移动时操作
            // A negative velocity (finger moving left) opens and a positive one closes. Faster
            // flings animate for less time: with a maximum of 8000 and a velocity of -4000, the
            // duration is 200 * (1 - 0.5) = 100 ms.
            dest = velocityX > 0 ? 0 : menuWidth;
            duration = (int) (animDuration * (1 - Math.abs(velocityX) / maxFlingVelocity));
        }

        // Already at the target: nothing is animated, and false tells the caller that nothing
        // started.
        if (dest == scrollX) {
            return false;
        }

        // Animates the view's scrollX property; the listener clears animator when it finishes so
        // later settles can run.
        animator = ObjectAnimator.ofInt(slidingView, "scrollX", dest);
        animator.setDuration(duration);
        animator.addListener(new SlideAnimatorListener(this));
        animator.start();
        return true;
    }

    /**
     * The width comes from the callback for slidingView's holder, so it is only meaningful while
     * slidingView is set.
     */
    public int getMenuWidth() {
        RecyclerView.ViewHolder viewHolder = callback.getChildViewHolder(slidingView);
        return callback.getItemMenuWidth(viewHolder);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only flings with a speed strictly between the system minimum and maximum count. If
        // settle starts an animation, this returns false; if it cannot, the fling is still
        // reported handled and a closed item is released.
        if (Math.abs(velocityX) > minFlingVelocity
                && Math.abs(velocityX) < maxFlingVelocity
                && !settle(velocityX)) {

            if (isClosed()) {
                slidingView = null;
            }
            return true;
        }
        return false;
    }

    /**
     * Supplies the list lookups the helper needs: the child under a point, that child's holder,
     * and the menu width for a holder.
     */
    public interface MenuCallback {
        View findChildViewUnder(float x, float y);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        int getItemMenuWidth(RecyclerView.ViewHolder holder);
    }
}
