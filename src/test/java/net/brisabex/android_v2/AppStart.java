package net.brisabex.android_v2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.startup.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The README's start command: starts the server replacement and the app under Robolectric (App from
 * the manifest, MainActivity launched), waits for the first screen after the splash screen, prints
 * its texts and, under native graphics (the pom's start-native-graphics profile, Linux x86_64), writes
 * its screenshot to target/first-screen.png. Not a test of its own: run it by name
 * (mvn -q test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("Server replacement: " + AppHarness.server().baseUrl());
        MainActivity activity = AppHarness.launch();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof LoginFragment, 30000));
        View root = activity.getWindow().getDecorView();
        System.out.println("First screen: " + AppHarness.screen(activity).getClass().getSimpleName());
        for (String text : AppHarness.texts(AppHarness.screen(activity).getView())) {
            System.out.println("  " + text);
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("Screenshot: none (native graphics, which it needs, is on for Linux x86_64 only)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
