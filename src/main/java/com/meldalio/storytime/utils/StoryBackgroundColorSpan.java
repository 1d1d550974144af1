/*
 * Paints a square-cornered box behind each line's text. Its width is the measured text width plus
 * padding, and its height comes from the given text size rather than the line's own bounds.
 */
package com.meldalio.storytime.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

public class StoryBackgroundColorSpan implements LineBackgroundSpan {
    private int backgroundColor;
    private int padding;
    private RectF bgRect;
    private float textSize;

    public StoryBackgroundColorSpan(int backgroundColor, int padding, float textSize) {
        this.backgroundColor = backgroundColor;
        this.padding = padding;
        bgRect = new RectF();
        this.textSize = textSize;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint,
                               int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {

        int width = Math.round(paint.measureText(text, start, end));
        int paintColor = paint.getColor();
        // With left 0, top 100, width 50, padding 8 and textSize 40, the box spans x from -4 to 54
        // and y from 98 to 144. The padding is halved or quartered by integer division.
        bgRect.set(left - padding / 2,
                top - padding / 4,
                left + width + padding / 2,
                top + textSize + padding / 2);
        paint.setColor(this.backgroundColor);
        canvas.drawRoundRect(bgRect, 0, 0, paint);
        // Restores the paint's colour so the text itself is drawn in its original colour.
        paint.setColor(paintColor);
    }
}
