/*
 * Builds a themed alert dialog entirely in code. The Builder gathers texts, listeners and a theme,
 * and build hands them to the private constructor. The constructor lays out a header, a message
 * and an end-aligned button row inside a title-less Dialog, which it keeps as its only state.
 * show, dismiss and cancel are forwarded to that Dialog, and each button's click handler runs the
 * caller's listener before dismissing.
 */
package com.dorritec.vividdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a header, a message and up to two buttons, laid out in code on a plain Dialog.
 * The theme type gives the header and button colours. A button calls its listener, if any, with
 * this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, then closes the dialog.
 */
public class VividStandardDialog implements DialogInterface {

    /**
     * Each constant carries one ARGB colour, used for the header text and both buttons.
     * INFORMATION is the only constant and the Builder's default.
     */
    public enum ThemeType {
        INFORMATION(0xFF1E88E5);

        final int color;

        ThemeType(int color) {
            this.color = color;
        }
    }

    private final Dialog dialog;

    private VividStandardDialog(Builder builder) {
        Context context = builder.context;
        int color = builder.themeType.color;
        // Sizes are given in dp and turned into pixels. At density 2.0 the 20 dp padding is 40 px
        // on three sides and 20 px at the bottom, and the message gets 20 px above and below.
        int padding = dp(context, 20);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView header = new TextView(context);
        header.setText(builder.headerText);
        header.setTextColor(color);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(header);

        TextView message = new TextView(context);
        message.setText(builder.message);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        // A null button text leaves that button out, so with neither text set the row stays empty.
        // The negative button is added first, so with end gravity the pair sits at the end edge as
        // negative, then positive.
        if (builder.negativeText != null) {
            buttons.addView(createButton(context, builder.negativeText,
                    new ButtonStyle().setTextColor(color).setBorderColor(color),
                    BUTTON_NEGATIVE, builder.negativeListener));
        }
        if (builder.positiveText != null) {
            buttons.addView(createButton(context, builder.positiveText,
                    new ButtonStyle().setTextColor(Color.WHITE).setBackgroundColor(color),
                    BUTTON_POSITIVE, builder.positiveListener));
        }
        root.addView(buttons);

        dialog.setContentView(root);
    }

    /**
     * Gives the button a rounded 4 dp background, filled with the style's background colour or
     * transparent when there is none. A 1 dp stroke is drawn only when a border colour is set, so
     * the negative style is an outline and the positive style a solid fill.
     */
    private Button createButton(Context context, CharSequence text, ButtonStyle style, int which, OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(context, 4));
        background.setColor(style.backgroundColor != null ? style.backgroundColor : Color.TRANSPARENT);
        if (style.borderColor != null)
            background.setStroke(dp(context, 1), style.borderColor);
        button.setBackground(background);
        if (style.textColor != null)
            button.setTextColor(style.textColor);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(dp(context, 8));
        button.setLayoutParams(params);

        // The listener receives this wrapper, not the inner Dialog, plus the button constant.
        // Dismissal comes after it, so the dialog is still showing while the listener runs.
        button.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(this, which);
            dismiss();
        });
        return button;
    }

    /**
     * Rounds to the nearest pixel: 8 dp at density 1.5 gives 12 px, and 1 dp at density 0.75 gives
     * round(0.75) = 1 px.
     */
    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    /**
     * Every value but the context is optional, and a null header or message shows as an empty text
     * view. themeType must not be set to null, since the constructor reads its colour.
     */
    public static class Builder {
        private final Context context;
        private ThemeType themeType = ThemeType.INFORMATION;
        private CharSequence headerText;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setThemeType(ThemeType themeType) {
            this.themeType = themeType;
            return this;
        }

        public Builder setHeaderText(CharSequence headerText) {
            this.headerText = headerText;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * A null listener only closes the dialog.
         */
        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Each call lays out a fresh view tree and Dialog from the builder's current values, and
         * nothing appears until show is called.
         */
        public VividStandardDialog build() {
            return new VividStandardDialog(this);
        }
    }
}
