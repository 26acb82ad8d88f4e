package com.pelsato.android.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelsato.android.R;

/**
 * Moves each child of a page against the swipe by its own share of the page width, so the parts
 * slide at different speeds.
 */
public class ParallaxTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float pageWidth = page.getWidth();

        // Position 0 is the centred page and ±1 a page fully off screen. At 0.5 on a 1000 px page
        // the image moves -250 px and text_view -50 px.
        if (position > -1 && position < 1) { // (-1,1)
            page.setAlpha(1);
            // Every page must contain all six of these ids, or findViewById returns null and this
            // line throws.
            page.findViewById(R.id.image).setTranslationX((float) (-position * 0.5 * pageWidth)); // The higher the value, the farther it goes off the screen
            page.findViewById(R.id.btn_favorite).setTranslationX((float) (-position * 0.7 * pageWidth)); // The higher the value, the farther it goes off the screen
            page.findViewById(R.id.btn_download).setTranslationX((float) (-position * 0.4 * pageWidth)); // The higher the value, the farther it goes off the screen
            page.findViewById(R.id.text_date).setTranslationX((float) (-position * 0.3 * pageWidth)); // The higher the value, the farther it goes off the screen
            page.findViewById(R.id.text_view).setTranslationX((float) (-position * 0.1 * pageWidth)); // The higher the value, the farther it goes off the screen
            page.findViewById(R.id.layout_user).setTranslationX((float) (-position * 0.5 * pageWidth)); // The higher the value, the farther it goes off the screen
        } else { // (-Infinite,-1] or [1,Infinite]
            page.setAlpha(0);
        }

    }
}
