// The start command's driver (README): starts the backend stand-in and the app under Robolectric, the Android host
// here, from the launcher activity, acts as a user where a screen waits for one, and prints each screen's texts.
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.renmevik.parking.model.MapPark;
import com.renmevik.parking.utils.amap.Cluster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        BackendServer server = new BackendServer();
        server.start(Integer.getInteger("backend.port", 0));
        System.setProperty("backend.url", server.url());
        System.out.println("backend stand-in at " + server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The user grants what the app asks for.
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Dialog handled = null;
            for (int screens = 0; intent != null && screens < 10; screens++) {
                Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                settle();
                print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                printMarkers(activity.getWindow().getDecorView());
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != handled && dialog.isShowing()) {
                    handled = dialog;
                    print("  dialog", dialog.getWindow().getDecorView());
                    click(dialog.getWindow().getDecorView(), "agree");
                    settle();
                }
                ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
                if (pager != null && pager.getAdapter() != null && activity.getClass().getSimpleName().startsWith("Welcome")) {
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                    settle();
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        View image = pager.getChildAt(i).findViewById(idOf(pager, "itemImage"));
                        if (image != null && image.hasOnClickListeners()) image.performClick();
                    }
                    settle();
                }
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper run what is posted, while the app's background calls come back. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title + " ==");
        for (String t : texts) System.out.println("   " + t);
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static void printMarkers(View root) {
        MapView map = find(root, MapView.class);
        TextureMapView texture = find(root, TextureMapView.class);
        if (map == null && texture == null) return;
        AMap aMap = map != null ? map.getMap() : texture.getMap();
        for (Marker m : aMap.getMapScreenMarkers()) {
            if (m.getObject() instanceof Cluster) {
                for (MapPark p : ((Cluster) m.getObject()).getClusterItems())
                    System.out.println("   [map] " + p.getParkname() + "  " + p.getDist() + "m  free " + p.getUnuse());
            } else if (m.getTitle() != null) {
                System.out.println("   [map] " + m.getTitle());
            }
        }
    }

    private static int idOf(View v, String idName) {
        return v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
    }

    private static void click(View root, String idName) {
        if (root == null) return;
        View v = root.findViewById(idOf(root, idName));
        if (v != null) v.performClick();
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
