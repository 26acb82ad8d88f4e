package com.pelsato.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.android.model.Photo;
import com.pelsato.android.ui.common.PhotoAdapter;
import com.pelsato.android.ui.main_page.MainActivity;
import com.pelsato.android.ui.main_page.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.List;

/**
 * The app's start under Robolectric, its host here (run by tools/start.sh, not by the test suite).
 * It does only the host's part: gives the device a Wi-Fi network as a phone has, launches
 * MainActivity from the manifest, pumps the main looper until the home grid has loaded or a time
 * limit passes, then prints what the home screen shows and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        // Requests for other hosts (Flickr's buddy icons, the tag images) go to the local server
        // as a proxy, so the run stays on this machine.
        URI api = URI.create(System.getProperty("flickr.api.url"));
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", api.getHost());
            System.setProperty(scheme + ".proxyPort", String.valueOf(api.getPort()));
        }
        System.setProperty("http.nonProxyHosts", api.getHost());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The system reports the network to every callback registered on resume.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HomeFragment.class.getName());
        RecyclerView grid = home.requireView().findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end && (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0)) {
            pump(100);
        }
        // Let the thumbnails arrive.
        for (int i = 0; i < 30; i++) pump(100);

        List<Photo> photos = ((PhotoAdapter) grid.getAdapter()).getItems();
        System.out.println("Tab: " + activity.binding.bottomNavigation.getMenu()
                .findItem(activity.binding.bottomNavigation.getSelectedItemId()).getTitle());
        System.out.println("Photos on Home: " + photos.size());
        for (int i = 0; i < Math.min(5, photos.size()); i++) {
            System.out.println("  " + photos.get(i).getTitle());
        }
        System.out.println("No-connection banner shows: "
                + (activity.binding.contentMain.layoutNoConnection.getVisibility() == View.VISIBLE));

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Glide's cross-fades start at the first draw: draw once, let them finish, then draw.
        root.draw(new Canvas(bitmap));
        pump(1000);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void pump(long millis) throws InterruptedException {
        // Lets the background work deliver, then runs the main looper's messages and frames due.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
