/*
 * Opens the favourites tab of MainActivity on an empty store and checks that its grid follows
 * changes to the favourites table while it shows, whether they are written through the DAO or
 * through FavoritePhotoRepository. It also checks that the latest additions come first, that the
 * view switches between the grid and the empty message, and that a tap opens Details. favorite
 * builds the rows with a title and a thumbnail URL on the mock server.
 */
package com.pelsato.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.R;
import com.pelsato.android.data.database.Database;
import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.repository.FavoritePhotoRepository;
import com.pelsato.android.ui.common.PhotoAdapter;
import com.pelsato.android.ui.details.DetailsActivity;
import com.pelsato.android.ui.main_page.MainActivity;
import com.pelsato.android.ui.main_page.favorite.FavoritesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.reactivex.schedulers.Schedulers;

public class FavoritesTest extends AppTestCase {

    private FavoritePhoto favorite(long photoId) {
        FavoritePhoto photo = new FavoritePhoto();
        photo.setPhotoId(photoId);
        photo.setTitle("Photo " + photoId);
        photo.setThumbnail(flickr.baseUrl + "img/" + photoId + "_m.jpg");
        return photo;
    }

    @Test
    public void listsTheStoreNewestFirstFollowsChangesAndOpensDetails() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_favorites);
        // pump lets the transaction for the selected tab run before the fragment is looked up by
        // its class name.
        pump();
        FavoritesFragment favorites = (FavoritesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FavoritesFragment.class.getName());
        RecyclerView grid = favorites.binding.recyclerView;
        View noContent = favorites.binding.textNoContent;
        waitFor("empty store", () -> noContent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.getVisibility());

        // Changes made while the screen shows reach the list, through the DAO or the repository.
        PhotoAdapter adapter = (PhotoAdapter) grid.getAdapter();
        // Written straight through the DAO on the io scheduler and awaited, so the row is stored
        // before the wait starts.
        Database.getDatabase().favoritePhotoDao().insert(favorite(7)).subscribeOn(Schedulers.io()).blockingGet();
        waitFor("first favorite", () -> adapter.getItemCount() == 1);
        // Each insert waits for the new count before the next one, so the rows are stored in a
        // known order.
        FavoritePhotoRepository.insert(favorite(3)).subscribe();
        waitFor("second favorite", () -> adapter.getItemCount() == 2);
        FavoritePhotoRepository.insert(favorite(5)).subscribe();
        waitFor("third favorite", () -> adapter.getItemCount() == 3);
        // Inserted as 7, 3, 5, the list shows 5, 3, 7: latest first, not ordered by id.
        assertEquals(5, adapter.getItem(0).getId());
        assertEquals(3, adapter.getItem(1).getId());
        assertEquals(7, adapter.getItem(2).getId());
        assertEquals(View.GONE, noContent.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());

        FavoritePhotoRepository.deleteByPhotoId(3).subscribe();
        waitFor("one removed", () -> adapter.getItemCount() == 2);
        // With 3 gone the list is 5, 7, so position 1 is photo 7.
        assertEquals(7, adapter.getItem(1).getId());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tap sets flag 503 and puts the favourites list into the static
        // DetailsActivity.photoList, so index 1 there is Photo 7.
        assertEquals(503, next.getIntExtra("EXTRA_FLAG", 0));
        assertEquals(1, next.getIntExtra("extra_position", -1));
        assertEquals("Photo 7", DetailsActivity.photoList.get(1).getTitle());

        FavoritePhotoRepository.deleteByPhotoId(5).subscribe();
        FavoritePhotoRepository.deleteByPhotoId(7).subscribe();
        // Once the last rows are deleted the empty message comes back and the grid hides again.
        waitFor("store emptied", () -> noContent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.getVisibility());
    }
}
