package com.pelsato.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.pelsato.android.data.database.Database;
import com.pelsato.android.data.http.OkHttpClient;
import com.pelsato.android.data.http.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Base of the app's tests: the app starts from its manifest under Robolectric, on a Wi-Fi network,
 * with its API setting pointed at a MockWebServer on this machine that answers as Flickr does
 * (FlickrDispatcher). The app's singletons are reset so that every test starts clean.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected MockWebServer server;
    protected FlickrDispatcher flickr;
    protected Context context;

    @Before
    public void startApp() throws Exception {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        flickr = new FlickrDispatcher();
        server = new MockWebServer();
        server.setDispatcher(flickr);
        server.start();
        flickr.baseUrl = server.url("/").toString();
        System.setProperty("flickr.api.url", flickr.baseUrl);
        // Requests for any other host (Flickr's buddy icons, the tag images) go to the same
        // server as a proxy, so no test reaches the internet.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", server.getHostName());
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getPort()));
        }
        System.setProperty("http.nonProxyHosts", server.getHostName());
        RetrofitHelper.destroyRetrofit();
        resetStatic(OkHttpClient.class, "okHttpClient");
        resetStatic(Database.class, "instance");
        context = RuntimeEnvironment.getApplication();
        setConnected(true);
    }

    @After
    public void stopApp() throws Exception {
        Glide.tearDown();
        server.shutdown();
        System.clearProperty("flickr.api.url");
    }

    /** Gives the device a Wi-Fi network, or takes it away, and tells the registered callbacks. */
    protected void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (connected) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (connected) callback.onAvailable(cm.getActiveNetwork());
            else callback.onLost(cm.getActiveNetwork());
        }
    }

    /**
     * Runs the main looper and lets the background work deliver, until the condition holds. The
     * limit only ends a failing wait; it is long enough for a busy machine.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            pump();
        }
        pump();
    }

    public static void pump() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
