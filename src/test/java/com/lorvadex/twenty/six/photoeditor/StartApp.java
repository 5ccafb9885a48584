/*
 * Launches the main activity under Robolectric on a 360x640 dp xhdpi screen and saves its first
 * drawn screen as target/start.png. Before the activity is built, a local HttpServer serves the
 * stubs/frameserver folder and AdIds.framesUrl is pointed at it, so anything read from that URL
 * during start-up hits this machine.
 */
package com.lorvadex.twenty.six.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui.Twenty_Six_Jan_Photo_MainActivity;
import com.lorvadex.twenty.six.photoeditor.ads.AdIds;
import com.sun.net.httpserver.HttpServer;

import frameserver.FrameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from its launcher under Robolectric, with the exit list's server on this
 * machine, and writes a picture of the first screen to target/start.png:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = FrameServer.start(new File("stubs/frameserver"));
        // The port is read back from the server's bound address, so the URL follows whichever port
        // the server got.
        AdIds.framesUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/frames.php";
        Activity activity = Robolectric.buildActivity(Twenty_Six_Jan_Photo_MainActivity.class).setup().get();
        // Runs the work queued on the main looper during setup, so the drawing below includes it.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the picture covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File picture = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen written to " + picture.getAbsolutePath());
        // Stops the server with no delay.
        server.stop(0);
    }
}
