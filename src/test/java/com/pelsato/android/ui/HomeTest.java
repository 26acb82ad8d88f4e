package com.pelsato.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.ui.common.PhotoAdapter;
import com.pelsato.android.ui.details.DetailsActivity;
import com.pelsato.android.ui.main_page.MainActivity;
import com.pelsato.android.ui.main_page.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class HomeTest extends AppTestCase {

    @Test
    public void showsThePoolPagesOnScrollingRefreshesAndOpensDetails() throws Exception {
        flickr.setPhotoCount(130);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        setConnected(true);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HomeFragment.class.getName());
        RecyclerView grid = home.binding.recyclerView;
        PhotoAdapter adapter = (PhotoAdapter) grid.getAdapter();
        waitFor("page 1", () -> adapter.getItemCount() == 100);
        assertEquals("Photo 130", adapter.getItem(0).getTitle());

        grid.scrollToPosition(95);
        waitFor("page 2", () -> adapter.getItemCount() == 130);
        assertEquals("Photo 1", adapter.getItem(129).getTitle());

        // Pull-to-refresh replaces the list with a fresh page 1.
        flickr.setPhotoCount(3);
        SwipeRefreshLayout refresh = home.binding.refreshView;
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor("refresh", () -> adapter.getItemCount() == 3);
        assertEquals(false, refresh.isRefreshing());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("EXTRA_FLAG", 0));
        assertEquals(1, next.getIntExtra("extra_position", -1));
        assertEquals(1, next.getIntExtra("extra_page_no", -1)); // the refresh restarted at page 1
        assertEquals("Photo 2", DetailsActivity.photoList.get(1).getTitle());
    }
}
