/*
 * Starts MainActivity from a MAIN/LAUNCHER intent, waits until the home tab's saying has text, and
 * draws the whole window into a PNG. Native graphics mode makes Robolectric render real pixels, so
 * the picture shows the screen.
 */
package com.evvilio.liaomei_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvilio.liaomei_x.main.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does and keeps a screenshot of the first screen in
 * target/start.png (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @After
    public void tearDown() throws Exception {
        AppTestHelper.tearDown();
    }

    @Test
    public void launcherOpensHomeTabWithRandomSaying() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.evvilio.liaomei_x", MainActivity.class.getName());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        RadioGroup bar = activity.findViewById(R.id.id_home_radiogroup);
        assertEquals(3, bar.getChildCount());
        assertTrue(((RadioButton) activity.findViewById(R.id.id_home_radiobutton)).isChecked());
        final TextView saying = activity.findViewById(R.id.tv_content);
        // The saying is filled in later, so it is polled before the loader is expected to be gone.
        AppTestHelper.waitUntil(() -> saying.getText().length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.load).getVisibility());
        assertFalse(saying.getText().toString().isEmpty());

        View root = activity.getWindow().getDecorView();
        // setup() has laid the window out, so the decor view has a size; a zero width or height
        // would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // FileOutputStream does not create the target folder, so it must already exist; PNG is
        // lossless, so the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
