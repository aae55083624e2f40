/*
 * The start of the app here, where Robolectric is its host (the phone): it starts the API stand-in
 * (stub.api.ApiServer) on 127.0.0.1 with the first data of a JSON file, points the app's one URL
 * setting (system property soul.server) at it, creates MainActivity, the launcher activity, lets
 * the first feed page load, saves a PNG of the screen and prints the screen's visible text.
 * Run (README): mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 *   [-Dsoul.seed=stubs/data/seed.json] [-Dsoul.png=target/start.png]
 * The PNG needs Robolectric's native graphics (x86_64 Linux in the pinned nativeruntime 1.0.19).
 */
package stub.start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellatro.soul.R;
import com.bellatro.soul.function.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

import stub.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        File seed = new File(System.getProperty("soul.seed", "stubs/data/seed.json"));
        ApiServer server = new ApiServer(seed, new File("stubs/data/images"));
        System.setProperty("soul.server", "http://127.0.0.1:" + server.start(0));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            RecyclerView feed = root.findViewById(R.id.recyclerView);
            // The feed loads over HTTP on a background thread and lands on the main looper.
            for (int i = 0; i < 200 && (i < 20 || feed.getAdapter().getItemCount() == 0); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(30);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("soul.png", "target/start.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to " + png.getAbsolutePath() + "; its visible text:");
            printText(root);
        } finally {
            server.stop();
        }
    }

    private static void printText(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printText(group.getChildAt(i));
        }
    }
}
