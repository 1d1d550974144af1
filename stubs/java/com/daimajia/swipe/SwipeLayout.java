/*
 * Stand-in for daimajia's SwipeLayout: the last child is the surface, the first the bottom view
 * at the right edge. Dragging the surface left reveals the bottom view, beneath the surface
 * (LayDown) or pulled in beside it (PullOut); released past half, the layout opens, otherwise it
 * closes. Listeners hear when it opens and closes.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the surface and bottom views by translation while a horizontal drag is tracked, then snaps
 * open or shut on release.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown, PullOut
    }

    /**
     * This stub has only two callbacks; the library's listener also has start-open, start-close,
     * update and hand-release callbacks.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private float offset;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private float getDragRange() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private void settle(boolean toOpen) {
        // Jumps straight to the end position, unlike the library, which animates the slide with
        // its drag helper.
        setOffset(toOpen ? getDragRange() : 0);
        if (open != toOpen) {
            open = toOpen;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                if (toOpen) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
    }

    private void setOffset(float value) {
        offset = Math.max(0, Math.min(getDragRange(), value));
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface != null) {
            surface.setTranslationX(-offset);
        }
        if (bottom != null) {
            bottom.setTranslationX(showMode == ShowMode.PullOut ? bottom.getWidth() - offset : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = right - left;
            bottomView.layout(width - bottomView.getMeasuredWidth(), 0, width, bottom - top);
        }
        setOffset(open ? getDragRange() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /**
     * Follows a gesture; true once it is a horizontal drag, which this layout then takes over.
     */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = getDragRange() > 0;
                    if (dragging && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    setOffset(downOffset - dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(offset > getDragRange() / 2);
                    dragging = false;
                    return true;
                }
                break;
        }
        return dragging;
    }
}
