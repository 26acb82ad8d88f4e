package com.pelsato.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.pelsato.android.AppTestCase;
import com.pelsato.android.R;
import com.pelsato.android.data.http.RetrofitHelper;
import com.pelsato.android.databinding.RowInfoItemBinding;
import com.pelsato.android.ui.info.InfoActivity;
import com.pelsato.android.ui.webview.WebViewActivity;
import com.pelsato.android.utils.app.glide.GlideApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class InfoTest extends AppTestCase {

    private static void clickButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickButton(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private void answerCacheDialog(InfoActivity activity, int button) {
        activity.binding.btnCache.getRoot().performClick();
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(button));
        pump();
    }

    @Test
    public void confirmingTheCacheDialogClearsTheCaches() throws Exception {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertNotNull(RetrofitHelper.getRetrofit());
        LruBitmapPool pool = (LruBitmapPool) GlideApp.get(context).getBitmapPool();
        pool.put(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        File disk = new File(context.getCacheDir(), "image_manager_disk_cache");
        File cached = new File(disk, "cached");
        assertTrue(disk.mkdirs() && cached.createNewFile());
        assertTrue(pool.getCurrentSize() > 0);

        // The negative button only closes the dialog.
        answerCacheDialog(activity, R.string.cache_clean_dialog_negative_button);
        assertNotNull(RetrofitHelper.getRetrofit(false));
        assertTrue(pool.getCurrentSize() > 0);

        answerCacheDialog(activity, R.string.cache_clean_dialog_positive_button);
        assertNull(RetrofitHelper.getRetrofit(false));
        waitFor("toast", () -> "Cache cleaned".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pool.getCurrentSize());
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackOpensAMailChooserAndRowsOpenTheirPages() throws Exception {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        activity.binding.btnFeedback.getRoot().performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        RowInfoItemBinding[] rows = {activity.binding.btnUpload, activity.binding.btnTos,
                activity.binding.btnPrivacyPolicy, activity.binding.btnOsLicense};
        String[] pages = {"help/upload-photo", "terms", "privacy-policy", "os-license"};
        Intent page = null;
        for (int i = 0; i < rows.length; i++) {
            rows[i].getRoot().performClick();
            page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            String url = page.getStringExtra("EXTRA_URL");
            assertEquals("file:///android_asset/www/" + pages[i] + ".html", url);
            // The page is bundled with the app.
            context.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/www/os-license.html", shadowOf(view).getLastLoadedUrl());
    }
}
