/*
 * Two Robolectric checks on the older screens. The first checks that logging out from
 * MyInfoActivity clears the user that the app's login saved. The second collects every screen-path
 * string literal in the source files under target/src and asks ARouter to resolve each one,
 * failing with the full list of paths it cannot resolve.
 */
package com.drareNix.tingche;

import static com.drareNix.tingche.OldTestSupport.logIn;
import static com.drareNix.tingche.OldTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.renmevik.tingche.R;
import com.renmevik.user.ui.activity.MyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The older screens' member is the one the app's login saves; the paths built code navigates to all have routes. */
@RunWith(RobolectricTestRunner.class)
public class OldLoginTest {

    @Test
    public void loggingOutOfTheAppSignsTheOlderScreensOut() throws Exception {
        // logIn goes through the real login screen, so the id of 10001 checked next comes from the
        // login itself, not from setting it by hand.
        logIn();
        assertEquals("10001", AppContext.getInstance().getUserId());
        MyInfoActivity info = start(MyInfoActivity.class);
        info.findViewById(R.id.exit).performClick();
        // The exit button opens a confirm dialog, and its yes button performs the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        // Logout leaves empty strings, not nulls, for both the member id and the saved phone.
        assertEquals("", AppContext.getInstance().getUserId());
        assertEquals("", SharedPrefUtils.getString(RuntimeEnvironment.getApplication(), "user_phone"));
    }

    /** Every screen path literal in the built sources (target/src), other than the route classes and @Route. */
    @Test
    public void everyPathBuiltCodeNavigatesToHasARoute() throws Exception {
        // signedOut also points ARouter at this test's Application, which must happen before any
        // route is built.
        OldTestSupport.signedOut();
        // Matches a quoted two-segment path with a capitalised last part, such as
        // "/app/ParkingEvaluateActivity". A three-segment API path like
        // "/mobile/user/queryUserZfsz" does not match, because the closing quote must follow the
        // second segment.
        Pattern path = Pattern.compile("\"(/[A-Za-z]+/[A-Z][A-Za-z]*)\"");
        TreeSet<String> paths = new TreeSet<>();
        List<Path> sources;
        try (Stream<Path> files = Files.walk(Paths.get("target/src"))) {
            // The whole path must end in .java or .kt. Generated route tables under arouter/routes
            // are skipped, since they would match their own paths.
            sources = files.filter(f -> f.toString().matches(".*\\.(java|kt)") && !f.toString().contains("arouter/routes"))
                    .collect(Collectors.toList());
        }
        for (Path f : sources) {
            for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
                // Lines declaring a route are skipped, so only paths that code navigates to are
                // collected.
                if (line.contains("@Route(")) continue;
                for (Matcher m = path.matcher(line); m.find(); ) paths.add(m.group(1));
            }
        }
        // This makes sure the scan actually found paths, so an empty scan cannot pass with an
        // empty missing list.
        assertTrue(paths.contains("/app/ParkingEvaluateActivity"));
        List<String> lost = new ArrayList<>();
        for (String p : paths) {
            try {
                // completion throws NoRouteFoundException for an unknown path. Every miss is
                // collected, so one run reports all of them, sorted and without duplicates by the
                // TreeSet.
                LogisticsCenter.completion(ARouter.getInstance().build(p));
            } catch (NoRouteFoundException e) {
                lost.add(p);
            }
        }
        assertEquals("no route", new ArrayList<String>(), lost);
    }
}
