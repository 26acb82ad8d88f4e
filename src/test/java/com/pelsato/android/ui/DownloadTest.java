/*
 * Tests saving images to the device: the size sheet opened from a Details page with its download
 * dialog's progress, success and failure, and DownloadActivity saving from a URL given in its
 * intent. Both tests confirm the result through assertSavedJpeg, which expects exactly one stored
 * image in the named folder, fully written and starting with a JPEG header. For the progress
 * check, heldImage starts a one-shot HTTP server on its own socket that sends half of the image
 * and then waits on a latch, so the dialog can be read mid-download. The test points the original
 * size at that address by subclassing FlickrDispatcher and routing the mock server through it.
 */
package com.pelsato.android.ui;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.FlickrDispatcher;
import com.pelsato.android.R;
import com.pelsato.android.ui.details.DetailsActivity;
import com.pelsato.android.ui.details.bottom_sheet.PhotoSizeBottomSheetFragment;
import com.pelsato.android.ui.details.fragment.DetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class DownloadTest extends AppTestCase {

    /** The one image in the MediaStore: in the folder, no longer pending, a JPEG. */
    private void assertSavedJpeg(String folder) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        // The columns are read by index below: 0 the row id, 1 the relative path, 2 the pending
        // flag.
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING};
        try (Cursor row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            // One row only, so any second image saved earlier in the same test would fail this.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(folder, row.getString(1));
            // IS_PENDING back at 0 means the file was written and released for other apps to see.
            assertEquals(0, row.getInt(2));
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0)))) {
                // 0xFF 0xD8 is the start-of-image marker every JPEG file begins with.
                assertEquals(0xFF, in.read());
                assertEquals(0xD8, in.read());
            }
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Serves one image at the address it returns: the first half at once, the rest only once
     * release is counted down, so the progress in between can be read however fast the machine is.
     */
    private String heldImage(CountDownLatch release) throws IOException {
        // Port 0 lets the system pick a free port, the backlog of 1 fits the single connection,
        // and binding to the mock server's host keeps the URL on an address the app already
        // reaches.
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName(server.getHostName()));
        Thread serving = new Thread(() -> {
            byte[] jpeg = FlickrDispatcher.jpeg();
            // The try closes both the connection and the listener after one answer, so the address
            // serves once.
            try (ServerSocket closing = listener; Socket socket = listener.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Request lines are read and dropped up to the blank line that ends the headers;
                // the path is never checked.
                for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                }
                OutputStream out = socket.getOutputStream();
                // Content-Length gives the full size up front, so the client can work out a
                // percentage from the first half alone.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.length + "\r\n\r\n").getBytes());
                // Integer division splits the bytes: for a length of 101 this writes 50 and the
                // second write sends the remaining 51.
                out.write(jpeg, 0, jpeg.length / 2);
                out.flush();
                // The rest is held until the test counts the latch down, or for at most 60
                // seconds.
                release.await(60, TimeUnit.SECONDS);
                out.write(jpeg, jpeg.length / 2, jpeg.length - jpeg.length / 2);
            } catch (IOException | InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // A daemon thread does not keep the JVM running if the test ends before the latch is
        // released.
        serving.setDaemon(true);
        serving.start();
        return "http://" + server.getHostName() + ":" + listener.getLocalPort() + "/held.jpg";
    }

    @Test
    public void sizeSheetListsTheSizesAndTheChosenOneIsSavedThroughTheMediaStore() throws Exception {
        // The original size comes from the held image, so the dialog's progress can be seen.
        CountDownLatch release = new CountDownLatch(1);
        String held = heldImage(release);
        FlickrDispatcher photos = new FlickrDispatcher() {
            @Override
            public String image(TestPhoto p, String size) {
                // Only the original size points at the held image; every other size keeps the mock
                // server's URL.
                return size.equals("o") ? held : super.image(p, size);
            }
        };
        // The subclass needs the same base URL as the shared dispatcher so its other URLs still
        // reach the mock server.
        photos.baseUrl = flickr.baseUrl;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Image paths ending in _k.jpg get 404, which is what makes the third row's
                // download fail further down.
                if (request.getPath().endsWith("_k.jpg")) return new MockResponse().setResponseCode(404);
                return photos.dispatch(request);
            }
        });
        DetailsActivity activity = DetailsTest.open(0);
        DetailsFragment page = DetailsTest.page(activity, 0);
        page.binding.btnDownload.performClick();
        // pump lets the sheet be added before its rows are read.
        pump();
        PhotoSizeBottomSheetFragment sheet = (PhotoSizeBottomSheetFragment) page.getChildFragmentManager().getFragments().get(0);
        ViewGroup rows = sheet.requireView().findViewById(R.id.container);
        List<String> sizes = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            sizes.add(text(rows.getChildAt(i), R.id.text1) + " " + text(rows.getChildAt(i), R.id.text2));
        }
        assertEquals(List.of("Original 4000x2667 px", "Large 3k 3072x2048 px", "Medium 2048x1365 px"), sizes);

        // Row 0 is the original size, served by the held image.
        rows.getChildAt(0).performClick();
        waitFor("download dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("downloadFragmentFragment") != null);
        Fragment dialogFragment = activity.getSupportFragmentManager().findFragmentByTag("downloadFragmentFragment");
        View dialog = dialogFragment.requireView();
        // formatFileSize gives the text the dialog must show as the total.
        String total = Formatter.formatFileSize(context, FlickrDispatcher.jpeg().length);
        // With only half the bytes sent the percent must be 1 to 99, around 50, followed by the
        // bytes so far and "of" the total; 0% or 100% would not match.
        waitFor("percent and bytes of the first half", () -> (text(dialog, R.id.ProgressText) + " "
                + text(dialog, R.id.max_text)).matches("[1-9][0-9]?% .+ of " + total));
        // Releasing the latch lets the second half through, so the download can finish.
        release.countDown();
        String success = context.getString(R.string.download_dialog_message_success);
        waitFor("saved", () -> success.equals(text(dialog, R.id.message_text)));
        assertEquals("100%", text(dialog, R.id.ProgressText));
        waitFor("toast", () -> success.equals(ShadowToast.getTextOfLatestToast()));
        // The file goes to Pictures under a folder named by the app_shot_name string.
        assertSavedJpeg("Pictures/" + context.getString(R.string.app_shot_name));

        // A size that fails to download shows the failure.
        page.binding.btnDownload.performClick();
        pump();
        List<Fragment> sheets = page.getChildFragmentManager().getFragments();
        ((ViewGroup) sheets.get(sheets.size() - 1).requireView().findViewById(R.id.container)).getChildAt(2).performClick();
        String failed = context.getString(R.string.download_dialog_message_failed);
        // Cancelled with back before the toast is due, the dialog still leaves its toast.
        waitFor("failure shown", () -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("downloadFragmentFragment");
            // Comparing with dialogFragment makes sure the text is read from the new dialog, not
            // the one from the first download that used the same tag.
            return shown != null && shown != dialogFragment && failed.equals(text(shown.requireView(), R.id.message_text));
        });
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("downloadFragmentFragment")).requireDialog().cancel();
        waitFor("failure toast", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadActivitySavesTheImageAndShowsTheResultInColour() throws Exception {
        // Photo 1's original image URL on the mock server is the activity's only input.
        Intent intent = new Intent(context, DownloadActivity.class).putExtra("EXTRA_URL", flickr.image(flickr.photos.get(0), "o"));
        TextView text = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get().binding.text;
        // Green text marks success and red marks failure, so each wait keys on the colour.
        waitFor("saved", () -> text.getCurrentTextColor() == Color.GREEN);
        assertEquals(context.getString(R.string.file_save_at_location, "\"Storage/Pictures\""), text.getText().toString());
        assertEquals(context.getString(R.string.download_success_message), ShadowToast.getTextOfLatestToast());
        // DownloadActivity saves straight into Pictures, not into the app-named folder the sheet
        // uses.
        assertSavedJpeg("Pictures");

        // With failStatus at 404 the mock server refuses the image, so this activity reaches the
        // failure path.
        flickr.failStatus = 404;
        // The same intent is reused with only the URL replaced.
        intent.putExtra("EXTRA_URL", flickr.baseUrl + "missing.jpg");
        TextView failed = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get().binding.text;
        waitFor("failed", () -> failed.getCurrentTextColor() == Color.RED);
        assertEquals(context.getString(R.string.download_failed_message), failed.getText().toString());
        assertEquals(context.getString(R.string.download_failed_message), ShadowToast.getTextOfLatestToast());

        // Started with no EXTRA_URL, there is nothing to load: the failure shows the same way.
        ShadowToast.reset();
        // No intent is given here, so the activity gets no EXTRA_URL at all.
        TextView none = Robolectric.buildActivity(DownloadActivity.class).setup().get().binding.text;
        waitFor("failed without a url", () -> none.getCurrentTextColor() == Color.RED);
        assertEquals(context.getString(R.string.download_failed_message), none.getText().toString());
        assertEquals(context.getString(R.string.download_failed_message), ShadowToast.getTextOfLatestToast());
    }
}
