/*
 * Holds five theme colors that are built through a fluent Builder. The Builder loads the app's
 * color resources as defaults when it is constructed, each setter overrides one value and returns
 * the builder for chaining, and build wraps the builder. Theme reads its values straight from that
 * builder rather than copying them, so setter calls made after build also change the built Theme.
 */
package com.pelsato.android.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelsato.android.R;

public class Theme {
    private Builder builder;

    private Theme(Builder builder) {
        this.builder = builder;
    }

    public int getPrimaryColor() {
        return builder.primaryColor;
    }

    public int getAccentColor() {
        return builder.colorAccent;
    }

    public int getBackgroundColor() {
        return builder.backgroundColor;
    }

    public int getTextPrimaryColor() {
        return builder.textPrimaryColor;
    }

    public int getTextSecondaryColor() {
        return builder.textSecondaryColor;
    }


    public static class Builder {
        /**
         * Kept only to resolve the default colors.
         */
        private Context context;

        private int primaryColor;
        private int colorAccent;
        private int backgroundColor;
        private int textPrimaryColor;
        private int textSecondaryColor;

        public Builder(Context context) {
            this.context = context;
            // Defaults load here, before any setter can run, so any color that is never set keeps
            // its resource value.
            defaultTheme();
        }

        private void defaultTheme() {
            // Colors are stored as resolved ARGB ints, not resource ids, so setter arguments are
            // color values of the same kind.
            primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
            backgroundColor = ContextCompat.getColor(context, R.color.backgroundColor);
            textPrimaryColor = ContextCompat.getColor(context, R.color.textPrimaryColor);
            textSecondaryColor = ContextCompat.getColor(context, R.color.textSecondaryColor);
        }

        public Builder setPrimaryColor(int primaryColor) {
            this.primaryColor = primaryColor;
            return this;
        }

        public Builder setColorAccent(int colorAccent) {
            this.colorAccent = colorAccent;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setTextPrimaryColor(int color) {
            this.textPrimaryColor = color;
            return this;
        }

        public Builder setTextSecondaryColor(int color) {
            this.textSecondaryColor = color;
            return this;
        }

        public Theme build() {
            return new Theme(this);
        }
    }

}
