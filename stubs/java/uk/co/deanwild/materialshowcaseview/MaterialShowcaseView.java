/*
 * Stand-in for the material showcase view library's MaterialShowcaseView: a mask over the whole
 * window with a circular or rectangular hole around the target view and the content text beside
 * it. It takes every touch; with dismiss-on-touch set, a touch dismisses it.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView contentView;
    private View target;
    private boolean circleShape = true;
    private int shapePadding = 20;
    private boolean dismissOnTouch;
    private Runnable onDismissed;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        setWillNotDraw(false);
        setClickable(true);
        maskPaint.setColor(Color.argb(0xdd, 0, 0, 0));
        contentView = new TextView(activity);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(18);
        contentView.setPadding(48, 48, 48, 48);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        OnClickListener dismiss = v -> {
            if (dismissOnTouch) {
                dismiss();
            }
        };
        setOnClickListener(dismiss);
        contentView.setOnClickListener(dismiss);
    }

    /**
     * Adds the mask straight after the delay with no fade-in, unlike the library's view, which
     * animates itself in when shown.
     */
    void show(Activity activity, long delay, Runnable onDismissed) {
        this.onDismissed = onDismissed;
        activity.getWindow().getDecorView().postDelayed(() -> {
            if (!activity.isFinishing() && getParent() == null) {
                ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }, delay);
    }

    /**
     * Removes the view at once with no fade-out, unlike the library, which fades the showcase out
     * before removing it.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (onDismissed != null) {
                onDismissed.run();
            }
        }
    }

    private RectF targetBounds() {
        if (target == null || target.getWidth() == 0) {
            return null;
        }
        int[] own = new int[2];
        int[] other = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(other);
        float left = other[0] - own[0];
        float top = other[1] - own[1];
        return new RectF(left - shapePadding, top - shapePadding,
                left + target.getWidth() + shapePadding, top + target.getHeight() + shapePadding);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        RectF bounds = targetBounds();
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        int gravity = bounds != null && bounds.centerY() > (bottom - top) / 2f ? Gravity.TOP : Gravity.BOTTOM;
        if (params.gravity != gravity) {
            params.gravity = gravity;
            contentView.setLayoutParams(params);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = targetBounds();
        if (bounds == null) {
            canvas.drawPaint(maskPaint);
            return;
        }
        Path hole = new Path();
        if (circleShape) {
            float radius = Math.max(bounds.width(), bounds.height()) / 2f;
            hole.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        } else {
            hole.addRect(bounds, Path.Direction.CW);
        }
        hole.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(hole, maskPaint);
    }

    public static class Builder {

        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder withRectangleShape() {
            view.circleShape = false;
            return this;
        }

        public Builder withCircleShape() {
            view.circleShape = true;
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setContentText(int textResId) {
            view.contentView.setText(textResId);
            return this;
        }

        public Builder setContentTextColor(int color) {
            view.contentView.setTextColor(color);
            return this;
        }

        public Builder setMaskColour(int color) {
            view.maskPaint.setColor(color);
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
