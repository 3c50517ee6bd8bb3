/*
 * Opens the app's screens one after another in a Robolectric sandbox and records each one. main
 * runs the nested test class through JUnit, prints each failure's trace and exits with the
 * outcome. The test starts the backend and resolves the manifest's launcher intent. For each
 * screen it builds the activity, drains the main looper, prints the visible view tree and writes a
 * PNG. The next screen is whichever activity was started meanwhile, and the loop stops when none
 * was started or after MAX_SCREENS screens.
 */
package co.galvozo.buckleup.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.Backend;

/**
 * Starts the app as a phone would open it, without an emulator: the backend replacement runs on
 * this machine, the LAUNCHER activity of the manifest opens in a Robolectric sandbox, and each
 * screen the app then opens is started in turn. Each screen's view tree is printed and a PNG of it
 * written to target/screens/. Run with: mvn -B -q test-compile exec:exec@run-app
 */
public final class AppLauncher {

    /**
     * Bounds the chain of started activities, so an app that keeps opening screens still ends
     * after the sixth.
     */
    private static final int MAX_SCREENS = 6;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "app session OK" : "app session FAILED");
        // The exit status carries the result to the build: 0 when every test passed, 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class LaunchSession {
        @Test
        public void launch() throws Exception {
            System.out.println("backend: " + Backend.startForApp().start());
            Application app = RuntimeEnvironment.getApplication();
            // The package manager returns null when no activity carries the LAUNCHER category,
            // hence the check below.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (next == null) {
                throw new AssertionError("no LAUNCHER activity in the manifest");
            }
            for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
                String name = next.getComponent().getClassName();
                System.out.println("screen " + screen + ": " + name);
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
                // setup() drives the activity through create, start, resume and making it visible,
                // so the decor view is laid out and has the non-zero size createBitmap needs.
                Activity activity = Robolectric.buildActivity(cls, next).setup().get();
                // Runs work the activity posted while starting, so the dump and the PNG show its
                // settled state.
                shadowOf(Looper.getMainLooper()).idle();
                View root = activity.getWindow().getDecorView();
                dump(root, 1);
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File out = new File("target/screens/" + screen + "-" + cls.getSimpleName() + ".png");
                out.getAbsoluteFile().getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                System.out.println("  png: " + out.getAbsolutePath());
                // Starts made through the activity are recorded on its shadow; starts made through
                // the application context are recorded on the application's shadow, so both are
                // checked.
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(app).getNextStartedActivity();
                }
            }
        }

        private static void dump(View v, int depth) {
            // A view that is not VISIBLE is skipped together with its whole subtree.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            // Each level of depth adds two spaces; the decor view starts at depth 1.
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try {
                    sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (RuntimeException ignored) {
                    // an id without a name
                }
            }
            // Text is printed only when non-empty, so empty labels show as just the class name.
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(" \"").append(((TextView) v).getText()).append('"');
            }
            System.out.println(sb);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    dump(((ViewGroup) v).getChildAt(i), depth + 1);
                }
            }
        }
    }
}
