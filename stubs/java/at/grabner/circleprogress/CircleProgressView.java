// Stand-in for at.grabner.circleprogress.CircleProgressView (the download screen's progress
// view; its library is not served here).
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a value from 0 to 100 as an arc over a grey ring, with the percent in the middle.
 */
public class CircleProgressView extends View {
    private static final int RING_COLOR = 0xFFE0E0E0;
    private static final int BAR_COLOR = 0xFF2196F3;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float value;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours are fixed here and the layout's attributes are not read, unlike the library,
        // which takes bar colour, rim colour and other settings from its cpv_ XML attributes.
        ringPaint.setColor(RING_COLOR);
        ringPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(BAR_COLOR);
        barPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(BAR_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Values outside 0..100 are clamped. */
    public void setValue(float value) {
        this.value = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        ringPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size / 5f);
        float radius = size / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(bounds, 0f, 360f, false, ringPaint);
        canvas.drawArc(bounds, -90f, value * 3.6f, false, barPaint);
        canvas.drawText(Math.round(value) + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
