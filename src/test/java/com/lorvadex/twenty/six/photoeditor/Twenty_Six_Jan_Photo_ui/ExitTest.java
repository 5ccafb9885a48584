/*
 * Exercises the exit screen: its rate dialog, the yes and no buttons, and a grid filled from a
 * JSON list served over HTTP. Before each test, a local HttpServer serves stubs/frameserver on a
 * fresh port, and AdIds.framesUrl points at its frames.php; after each test, whichever server the
 * field holds is stopped. A test can swap folders by stopping the server and calling serve again,
 * and other tests point the URL at a path the server lacks or remove the network.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.ads.AdIds;
import com.sun.net.httpserver.HttpServer;

import frameserver.FrameServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    HttpServer server;
    String base;

    @Before
    public void startServer() throws Exception {
        serve(new File("stubs/frameserver"));
    }

    /** Serves the list in the folder and points the exit screen at it. */
    private void serve(File folder) throws Exception {
        server = FrameServer.start(folder);
        // base is kept so the tests can build the image URLs they expect from the same host and
        // port.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        AdIds.framesUrl = base + "/api/frames.php";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void rateDialogShowsLaterClosesItAndRateFallsBackToTheWebPage() {
        Twenty_Six_Jan_Photo_ExitActivity exit = Screens.start(Twenty_Six_Jan_Photo_ExitActivity.class);
        // The rate dialog is the first dialog shown when the screen starts.
        Dialog rate = ShadowDialog.getShownDialogs().get(0);
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.later).performClick();
        assertFalse(rate.isShowing());

        // With activity checking on, starting an intent that nothing resolves throws. The market
        // link therefore fails, and only the web page, registered below for a browser, can open.
        shadowOf(exit.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + exit.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(exit.getPackageManager()).addResolveInfoForIntent(web, browser);
        rate.findViewById(R.id.rate).performClick();
        // The started intent must carry the web page's uri, which shows the fallback ran after the
        // market attempt failed.
        assertEquals(web.getData(), shadowOf(exit).getNextStartedActivity().getData());
    }

    @Test
    public void rateAsksTheMarketFirst() {
        Twenty_Six_Jan_Photo_ExitActivity exit = Screens.start(Twenty_Six_Jan_Photo_ExitActivity.class);
        ShadowDialog.getShownDialogs().get(0).findViewById(R.id.rate).performClick();
        // Without activity checking, the market link is the one started.
        assertEquals("market://details?id=" + exit.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void noOpensMainAndYesLeaves() {
        Twenty_Six_Jan_Photo_ExitActivity exit = Screens.start(Twenty_Six_Jan_Photo_ExitActivity.class);
        exit.findViewById(R.id.no).performClick();
        Screens.assertMovedTo(exit, Twenty_Six_Jan_Photo_MainActivity.class);

        // A fresh exit screen is needed because the first one has already moved to the main
        // screen.
        exit = Screens.start(Twenty_Six_Jan_Photo_ExitActivity.class);
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void gridHoldsTheServersItemsTogetherAndATapOpensThePath() throws Exception {
        Twenty_Six_Jan_Photo_ExitActivity exit = Screens.start(Twenty_Six_Jan_Photo_ExitActivity.class);
        // The grid's adapter is set only once the list has loaded, so the test waits for it.
        Screens.waitFor(() -> exit.gridView.getAdapter() != null);
        JSONArray items = new JSONObject(new String(Files.readAllBytes(new File("stubs/frameserver/frames.json").toPath()))).getJSONArray("api");
        assertEquals(items.length(), exit.gridView.getAdapter().getCount());
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // Items are matched by name, so the screen's order need not follow the file. Each
            // name's index must line up across names, imageUrls, paths and the adapter.
            int at = exit.names.indexOf(item.getString("name"));
            // Image URLs are built on the server's host as base + /images/ + the item's image
            // field.
            assertEquals(base + "/images/" + item.getString("image"), exit.imageUrls.get(at));
            assertEquals(item.getString("path"), exit.paths.get(at));
            assertEquals(exit.imageUrls.get(at), exit.gridView.getAdapter().getItem(at));
        }
        assertFalse(progressDialog().isShowing());
        // Tapping position 2 opens paths[2] with ACTION_VIEW.
        Screens.tap(exit.gridView, 2);
        Intent open = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(exit.paths.get(2), open.getDataString());
    }

    @Test
    public void anItemWithoutANameIsLeftOutOfAllThreeLists() throws Exception {
        File folder = Files.createTempDirectory("frames").toFile();
        Files.write(new File(folder, "frames.json").toPath(), ("{\"api\": [{\"image\": \"ocean.png\", \"name\": \"Ocean\", \"path\": \"https://o\"},"
                + " {\"image\": \"garden.png\", \"path\": \"https://g\"}]}").getBytes());
        // The first server is stopped before serve replaces the field, so that @After stops the
        // new one.
        server.stop(0);
        serve(folder);
        Twenty_Six_Jan_Photo_ExitActivity exit = Screens.start(Twenty_Six_Jan_Photo_ExitActivity.class);
        Screens.waitFor(() -> exit.gridView.getAdapter() != null);
        // The item without a name is dropped from names, paths and imageUrls, keeping the three
        // lists the same length.
        assertEquals(Arrays.asList("Ocean"), exit.names);
        assertEquals(Arrays.asList("https://o"), exit.paths);
        assertEquals(1, exit.imageUrls.size());
    }

    @Test
    public void serverErrorClosesTheProgressAndToasts() throws Exception {
        // A path the server does not have makes the load fail.
        AdIds.framesUrl = base + "/api/missing.php";
        Screens.start(Twenty_Six_Jan_Photo_ExitActivity.class);
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(progressDialog().isShowing());
    }

    @Test
    public void withNoNetworkNothingIsAsked() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.start(Twenty_Six_Jan_Photo_ExitActivity.class);
        // Exactly one dialog is shown, so no progress dialog joins the rate dialog when there is
        // no network.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private static ProgressDialog progressDialog() {
        // Takes the first ProgressDialog shown; if none was shown, get() throws.
        return (ProgressDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
    }
}
