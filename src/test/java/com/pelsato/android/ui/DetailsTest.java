/*
 * Drives DetailsActivity under Robolectric with photo lists fetched from the mock server. It
 * checks what a page shows, the license and photo taps, the favourite button, and how the pager
 * loads the next page of the pool or of a tag as the user nears the end. open and page are also
 * used by DownloadTest. open fills the static DetailsActivity.photoList before building the
 * activity, since the intent carries only the position, a flag and the page number. page waits
 * until the pager has created the fragment for a position and its owner name is filled in. stored
 * reads the database directly to confirm what the favourite button wrote.
 */
package com.pelsato.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.R;
import com.pelsato.android.data.database.Database;
import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.data.http.RetrofitHelper;
import com.pelsato.android.model.License;
import com.pelsato.android.model.Photo;
import com.pelsato.android.model.Tag;
import com.pelsato.android.ui.details.DetailsActivity;
import com.pelsato.android.ui.details.fragment.DetailsFragment;
import com.pelsato.android.ui.photo_view.PhotoViewActivity;
import com.pelsato.android.utils.DataUtils;
import com.pelsato.android.utils.flickr.FlickrQueryHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public class DetailsTest extends AppTestCase {

    /** Opens Details on page 1 of the pool as Home does: the static list, position, flag 501, page 1. */
    static DetailsActivity open(int position) {
        // blockingGet fetches page 1 synchronously, so the static list is in place before the
        // activity is built.
        DetailsActivity.photoList = RetrofitHelper.getFlickrService()
                .getFlickrPhotos(FlickrQueryHelper.getPhotosQueryMap(1), null).blockingGet().body().getPhotoList();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("extra_position", position).putExtra("EXTRA_FLAG", 501).putExtra("extra_page_no", 1);
        // setup runs the activity through create, start and resume, so the pager exists when this
        // returns.
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /** The pager's page at position, once the photo's info has arrived. */
    static DetailsFragment page(DetailsActivity activity, int position) {
        // FragmentStateAdapter tags each fragment it adds with "f" followed by the item id, so
        // this finds the fragment for that position.
        String tag = "f" + activity.binding.pager.getAdapter().getItemId(position);
        waitFor("page " + position, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DetailsFragment page = (DetailsFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The fragment appears before its photo info arrives; a non-empty owner name shows the
        // info has been bound, so the other fields can be checked.
        waitFor("owner on page " + position, () -> page.binding.textName.getText().length() > 0);
        return page;
    }

    private static String title(DetailsFragment page) {
        return ((TextView) page.requireView().findViewById(R.id.text_title)).getText().toString();
    }

    @Test
    public void showsThePhotoFromTheTappedPositionAndLoadsMoreNearTheEnd() {
        flickr.setPhotoCount(105);
        // Photo ids start at 1, so index 8 is Photo 9, which sits at position 96 next to the
        // opened one.
        flickr.photos.get(8).canDownload = false; // Photo 9, next to the opened one
        DetailsActivity activity = open(95);
        ViewPager2 pager = activity.binding.pager;
        // With 105 photos listed newest first, position 95 holds Photo 105 − 95 = Photo 10.
        DetailsFragment page = page(activity, 95);
        assertEquals(95, pager.getCurrentItem());
        assertEquals("Photo 10", title(page));
        assertEquals("100", page.binding.textView.getText().toString());
        assertEquals(View.VISIBLE, page.binding.textDate.getVisibility());
        assertEquals(true, page.binding.textDate.getText().toString().contains("2020"));
        License license = DataUtils.getLicense(1);
        assertEquals(context.getString(R.string.license_text, license.getTitle()), page.binding.textLicense.getText().toString());
        assertEquals("Real owner1", page.binding.textName.getText().toString());
        // Photo 10 still allows downloading, so its button shows, unlike Photo 9's below.
        assertEquals(View.VISIBLE, page.binding.btnDownload.getVisibility());

        page.binding.textLicense.performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(license.getUrl(), browse.getDataString());

        // Near the end of the 100 handed on, page 2 of the pool is added once.
        waitFor("page 2", () -> pager.getAdapter().getItemCount() >= 105);
        pump();
        assertEquals(105, pager.getAdapter().getItemCount());

        pager.setCurrentItem(96);
        // Position 96 is Photo 105 − 96 = Photo 9, the one set not to allow downloading.
        DetailsFragment next = page(activity, 96);
        assertEquals("Photo 9", title(next));
        assertEquals(View.GONE, next.binding.btnDownload.getVisibility());
    }

    @Test
    public void withTheTagFlagNearTheEndLoadsTheTagsNextPage() {
        flickr.setPhotoCount(210); // 105 of them tagged tag0
        DetailsActivity.photoList = RetrofitHelper.getFlickrService()
                .getFlickrPhotos(FlickrQueryHelper.getTaggedPhotoQuery("tag0", 1, 0), null).blockingGet().body().getPhotoList();
        Intent intent = new Intent(context, DetailsActivity.class).putExtra("extra_position", 95)
                .putExtra("EXTRA_FLAG", 507).putExtra("extra_page_no", 1).putExtra("EXTRA_TAG", new Tag("Zero", "tag0", ""));
        ViewPager2 pager = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get().binding.pager;
        waitFor("the tag's page 2", () -> pager.getAdapter().getItemCount() >= 105);
        pump();
        assertEquals(105, pager.getAdapter().getItemCount());
    }

    @Test
    public void aNextPageThatFailsToArriveLeavesThePagesAsTheyAre() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go into this list instead of the default handler, which
        // would otherwise throw them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    // Only the page-2 request is cut off after it is read, so page 1 and the photo
                    // info still load and only the next-page load fails.
                    return "2".equals(request.getRequestUrl().queryParameter("page"))
                            ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) : flickr.dispatch(request);
                }
            });
            flickr.setPhotoCount(105);
            DetailsActivity activity = open(95);
            // The wait ends on either outcome: a captured Rx error, or a log line under the
            // DetailsViewModel tag showing the failure was handled.
            waitFor("the failure", () -> !crashes.isEmpty() || !ShadowLog.getLogsForTag("DetailsViewModel").isEmpty());
            assertEquals(List.of(), crashes);
            assertEquals(100, activity.binding.pager.getAdapter().getItemCount());
        } finally {
            // Restores the default error handler even if an assertion failed, so later tests do
            // not inherit this list.
            RxJavaPlugins.reset();
        }
    }

    private static int icon(DetailsFragment page) {
        // Gives the resource id the button's drawable was loaded from, which tells the border and
        // filled icons apart.
        return shadowOf(page.binding.btnFavorite.getDrawable()).getCreatedFromResId();
    }

    private static List<FavoritePhoto> stored() {
        // getAll runs on the io scheduler and blockingFirst takes its first emission, the rows
        // stored at that moment.
        return Database.getDatabase().favoritePhotoDao().getAll().subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void favoriteButtonAddsThenRemovesThePhoto() {
        // With the default 30 photos, position 2 is Photo 30 − 2 = Photo 28, the id checked after
        // the click.
        DetailsFragment page = page(open(2), 2);
        waitFor("border icon", () -> icon(page) == R.drawable.ic_favorite_border_24);
        page.binding.btnFavorite.performClick();
        String added = context.getString(R.string.msg_add_favorite_success);
        waitFor("added", () -> added.equals(ShadowToast.getTextOfLatestToast()));
        waitFor("filled icon", () -> icon(page) == R.drawable.ic_favorite_24);
        assertEquals(28, stored().get(0).getPhotoId());

        // A page opened later shows the saved state, and its button removes the photo.
        DetailsFragment again = page(open(2), 2);
        waitFor("filled icon on open", () -> icon(again) == R.drawable.ic_favorite_24);
        again.binding.btnFavorite.performClick();
        String removed = context.getString(R.string.msg_remove_favorite_success);
        waitFor("removed", () -> removed.equals(ShadowToast.getTextOfLatestToast()));
        waitFor("border icon again", () -> icon(again) == R.drawable.ic_favorite_border_24);
        assertEquals(0, stored().size());
    }

    @Test
    public void tappingThePhotoOpensThePhotoView() {
        DetailsActivity activity = open(3);
        page(activity, 3).binding.image.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
        // Position 3 of the 30 newest-first photos is Photo 27, handed to the photo view as a
        // Parcelable extra.
        assertEquals(27, ((Photo) view.getParcelableExtra("extra_photo")).getId());
    }
}
