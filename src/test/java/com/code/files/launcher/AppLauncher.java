/*
 * Launches MainActivity under Robolectric with native graphics, so drawing makes real pixels. It
 * then drives the main looper in two phases: first until the news list has an adapter and at least
 * one child, or 15 s of wall time pass, then for a fixed stretch so images can land. Finally it
 * draws the decor view into a bitmap and writes it as a PNG.
 */
package com.code.files.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command's second half (scripts/start.sh starts the server stand-in first): starts
 * MainActivity as Android would, lets Home load from the server that the settings name, and
 * saves the screen as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView news = activity.findViewById(R.id.recyclerViewNews);
        long end = System.currentTimeMillis() + 15_000;
        // Running out of time does not fail here, so a screenshot is still written even if news
        // never loaded.
        while ((news.getAdapter() == null || news.getChildCount() == 0) && System.currentTimeMillis() < end) {
            // idleFor moves Robolectric's clock forward and runs the main-looper tasks that fall
            // due. The real sleep after it gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Always 20 rounds of 250 ms of looper time (5 s of clock), whether or not the images have
        // already arrived.
        for (int i = 0; i < 20; i++) { // images arrive in Picasso's batches
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout that setupActivity already did. 360 dp at xhdpi's density
        // factor of 2 makes the bitmap 720 px wide.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
