package com.pelsato.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.R;
import com.pelsato.android.ui.common.PhotoAdapter;
import com.pelsato.android.ui.details.DetailsActivity;
import com.pelsato.android.ui.main_page.MainActivity;
import com.pelsato.android.ui.main_page.search.SearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTestCase {

    @Test
    public void searchesPagesClearsAndOpensDetails() {
        flickr.setPhotoCount(260);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_search);
        pump();
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SearchFragment.class.getName());
        RecyclerView grid = search.binding.recyclerView;
        PhotoAdapter adapter = (PhotoAdapter) grid.getAdapter();

        // The search button: 130 photos are tagged tag1, served 100 a page.
        search.binding.textSearch.setText("tag1");
        search.binding.btnSearch.performClick();
        waitFor("page 1", () -> adapter.getItemCount() == 100);
        assertEquals("Photo 259", adapter.getItem(0).getTitle());
        assertEquals(View.VISIBLE, grid.getVisibility());

        // Scrolling loads page 2 of the same text (page 2 of everything would add 100).
        grid.scrollToPosition(95);
        waitFor("page 2", () -> adapter.getItemCount() == 130);
        assertEquals("Photo 1", adapter.getItem(129).getTitle());

        // Back at the top, the keyboard's search action starts a new search whose page 1 replaces
        // the list (at the top, its end is too far to ask for page 2 at once).
        grid.scrollToPosition(0);
        pump();
        search.binding.textSearch.setText("tag0");
        search.binding.textSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("new search", () -> adapter.getItemCount() == 100);
        assertEquals("Photo 260", adapter.getItem(0).getTitle());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(506, next.getIntExtra("EXTRA_FLAG", 0));
        assertEquals(1, next.getIntExtra("extra_position", -1));
        assertEquals(1, next.getIntExtra("extra_page_no", -1)); // the new search restarted at page 1
        assertEquals("tag0", next.getStringExtra("EXTRA_TEXT"));
        assertEquals("Photo 258", DetailsActivity.photoList.get(1).getTitle());

        // A search with no result shows the no-content text in place of the grid.
        search.binding.textSearch.setText("nothing like this");
        search.binding.btnSearch.performClick();
        waitFor("no content", () -> search.binding.textNoContent.getVisibility() == View.VISIBLE);
        assertEquals(0, adapter.getItemCount());
        assertEquals(View.GONE, grid.getVisibility());
    }
}
