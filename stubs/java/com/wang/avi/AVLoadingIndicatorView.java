// Stand-in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView, not served here).
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: a three-quarter ring that turns once a second while the view is shown.
 */
public class AVLoadingIndicatorView extends View {
    private static final int COLOR = 0xFF2196F3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stub draws one turning ring in a fixed colour, whereas the library draws the
        // indicator named by its indicatorName attribute, in its indicatorColor.
        paint.setColor(COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48dp when the layout leaves the size open
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        bounds.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        float angle = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
        canvas.drawArc(bounds, angle, 270f, false, paint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
