package com.meldalio.storytime.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that keeps its content at a width to height ratio, shrinking one side of the size
 * its parent offers. With no ratio set it measures as a plain FrameLayout.
 */
public class AspectFrameLayout extends FrameLayout {

    private double aspectRatio;

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ratio is width divided by height, e.g. 0.5625 for a portrait 720x1280 picture.
     */
    public void setAspectRatio(double aspectRatio) {
        if (aspectRatio != this.aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding;
        int height = MeasureSpec.getSize(heightMeasureSpec) - verticalPadding;
        // A ratio of zero, or an offered size of 0 on either side after padding, leaves the specs
        // as they came.
        if (aspectRatio > 0 && width > 0 && height > 0) {
            // Example: 1000x1000 offered with ratio 0.5625 gives width 562 and height 1000;
            // 1000x2000 gives height 1777 and width 1000.
            if (width > height * aspectRatio) {
                width = (int) (height * aspectRatio);
            } else {
                height = (int) (width / aspectRatio);
            }
            // Padding is added back and EXACTLY makes the parent measure at the computed size.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + horizontalPadding, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + verticalPadding, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
