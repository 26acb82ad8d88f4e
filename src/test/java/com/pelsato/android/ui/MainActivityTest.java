package com.pelsato.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.R;
import com.pelsato.android.ui.info.InfoActivity;
import com.pelsato.android.ui.main_page.MainActivity;
import com.pelsato.android.ui.main_page.favorite.FavoritesFragment;
import com.pelsato.android.ui.main_page.home.HomeFragment;
import com.pelsato.android.ui.main_page.search.SearchFragment;
import com.pelsato.android.utils.GlobalConfig;
import com.pelsato.android.utils.ads.AdmobHelper;
import com.pelsato.android.utils.app.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTestCase {

    private static Fragment shown(MainActivity activity, Class<?> type) {
        pump();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        assertNotNull(type.getSimpleName() + " added", fragment);
        for (Fragment other : activity.getSupportFragmentManager().getFragments()) {
            if (other.getId() == R.id.fragment_container)
                assertEquals(other.getClass().getSimpleName() + " shown", other == fragment, !other.isHidden());
        }
        return fragment;
    }

    @Test
    public void opensOnHomeAndNavigatesBetweenTabsAndToInfo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = shown(activity, HomeFragment.class);
        assertEquals(R.id.nav_home, activity.binding.bottomNavigation.getSelectedItemId());

        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_search);
        shown(activity, SearchFragment.class);
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_favorites);
        shown(activity, FavoritesFragment.class);
        // Going back to a tab shows the same fragment again, with its list.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_home);
        assertSame(home, shown(activity, HomeFragment.class));

        // Info opens its own screen and leaves the selected tab as it was.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_info);
        assertEquals(InfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.nav_home, activity.binding.bottomNavigation.getSelectedItemId());
        shown(activity, HomeFragment.class);
    }

    @Test
    public void noConnectionBannerFollowsTheNetwork() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View banner = controller.get().binding.contentMain.layoutNoConnection;
        setConnected(true);
        pump();
        assertEquals(View.GONE, banner.getVisibility());
        setConnected(false);
        pump();
        assertEquals(View.VISIBLE, banner.getVisibility());
        setConnected(true);
        pump();
        assertEquals(View.GONE, banner.getVisibility());

        // After the screen pauses, network changes no longer reach it.
        controller.pause();
        setConnected(false);
        pump();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void applicationAppliesTheAnalyticsSwitchAndLeavesAdsOff() {
        assertNotNull(MyApplication.getInstance().getAppTheme());
        pump();
        String state = GlobalConfig.isCrashlyticsAnalyticsEnabled() ? "on" : "off";
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.msg.contains("collection " + state)));
        // Ads are disabled in GlobalConfig, so AdmobHelper is never initialised.
        assertThrows(RuntimeException.class, AdmobHelper::getNativeAdvancedAdId);
    }
}
