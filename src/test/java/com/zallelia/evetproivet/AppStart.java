/*
 * Starts LoginActivity under Robolectric with native graphics and waits for its clinic list to
 * load. It then prints each visible text view's text, or its hint in brackets when the view is
 * empty. Last, it draws the window into a PNG saved to target/login.png.
 */
package com.zallelia.evetproivet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.zallelia.evetproivet.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the app's launcher screen under Robolectric against the stand-in
 * service, its visible texts printed and a screenshot written to target/login.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        LoginActivity activity = loginScreen();

        View root = activity.getWindow().getDecorView();
        for (TextView text : shown(root)) {
            // Empty fields print their hint in brackets, so input boxes still appear in the
            // printed output.
            System.out.println(text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]");
        }
        // The bitmap takes the laid-out decor view's size, and the NATIVE graphics mode set on the
        // class lets the draw call render into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/login.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
