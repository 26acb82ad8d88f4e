/*
 * Collects optional button colors through chainable setters, each storing one value and returning
 * this same instance.
 */
package com.dorritec.vividdialog;

public class ButtonStyle {
    /**
     * Boxed so null can mark a color never set.
     */
    protected Integer backgroundColor;
    protected Integer textColor;
    protected Integer borderColor;

    public ButtonStyle setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public ButtonStyle setBorderColor(int color) {
        this.borderColor = color;
        return this;
    }

    public ButtonStyle setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }
}
