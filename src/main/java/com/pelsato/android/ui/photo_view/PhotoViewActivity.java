/*
 * Builds its view in code, with no layout. It hides the action bar and goes fullscreen before
 * setting a black ImageView as the content. It then loads the preview image only if the intent
 * holds a photo.
 */
package com.pelsato.android.ui.photo_view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsato.android.model.Photo;
import com.pelsato.android.utils.Constants;
import com.pelsato.android.utils.ImageHelper;

/**
 * Shows the preview image of the photo handed on as EXTRA_PHOTO over the whole screen; a tap
 * closes it.
 */
public class PhotoViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whether there is an action bar depends on the theme, so it is checked before hiding.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER keeps the aspect ratio and shows the whole image, with black bars filling the
        // rest.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);

        Photo photo = getIntent().getParcelableExtra(Constants.EXTRA_PHOTO);
        // Without a photo extra the screen stays black and a tap still closes it.
        if (photo != null)
            ImageHelper.loadImage(imageView, photo.getPreviewPhoto());
    }
}
