// Stand-in for com.dorritec.magicicon.IconButton (magicicon, not served here).
package com.dorritec.magicicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button that shows its icon and, under it, a short word: its contentDescription, or
 * "Go" when it has none.
 */
public class IconButton extends AppCompatImageButton {
    private static final int WORD_COLOR = 0xFF424242;
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordPaint.setColor(WORD_COLOR);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        // room for the word below the icon
        int wordHeight = Math.round(wordPaint.getFontSpacing());
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + wordHeight);
    }

    private String getWord() {
        CharSequence description = getContentDescription();
        return TextUtils.isEmpty(description) ? "Go" : description.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float baseline = getHeight() - getPaddingBottom() + wordPaint.getFontSpacing() - wordPaint.descent();
        canvas.drawText(getWord(), getWidth() / 2f, Math.min(baseline, getHeight() - wordPaint.descent()), wordPaint);
    }
}
