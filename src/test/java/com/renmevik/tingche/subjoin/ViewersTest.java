/*
 * Tests the big-image viewer's pull-to-dismiss gesture under Robolectric. open() starts a host
 * activity, has WatchBigImageActivity launch for an image on the test server, and returns the
 * viewer that was started. pull() then feeds the image view a synthetic one-finger drag. Each test
 * tells a close from a spring-back by checking isFinishing().
 */
package com.renmevik.tingche.subjoin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renmevik.shimin.ShiminTestSupport;
import com.renmevik.tingche.subjoin.bigImg.WatchBigImageActivity;
import com.renmevik.tingche.subjoin.bigImg.view.TransImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The big-image viewer closes when the picture is pulled down far enough, and springs back otherwise. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    /**
     * Its setUp and tearDown bracket each test, and every activity here is started through it.
     */
    private final ShiminTestSupport t = new ShiminTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private WatchBigImageActivity open() {
        AppCompatActivity host = t.start(AppCompatActivity.class, null);
        // The URL is built from the test server's base, so the image request goes to that server.
        // The new ImageView is passed as the view the viewer starts from.
        WatchBigImageActivity.Companion.actionStart(host, ShiminTestSupport.server().url() + "img/plate.jpg", new ImageView(host));
        return t.startNext(host, WatchBigImageActivity.class);
    }

    private static void pull(TransImageView v, float distance) {
        // All four events share this downTime, so the view sees them as one gesture. Event times
        // step by 50 ms.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The drag goes straight down in two equal steps with x fixed at 100. For a distance of
        // 192, the finger goes 100, 196, 292 and lifts at 292.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100 + distance / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 100 + distance, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 100 + distance, 0));
    }

    @Test
    public void aShortPullKeepsTheImageAndALongPullCloses() {
        WatchBigImageActivity a = open();
        TransImageView image = a.findViewById(R.id.transImageView);
        // Pull lengths are fractions of the screen height, so the result does not depend on the
        // emulated display. A tenth must not close the viewer; a half must.
        float screen = a.getResources().getDisplayMetrics().heightPixels;

        pull(image, screen / 10);
        assertFalse(a.isFinishing());

        pull(image, screen / 2);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSecondFingerCancelsThePull() {
        WatchBigImageActivity a = open();
        TransImageView image = a.findViewById(R.id.transImageView);
        float far = a.getResources().getDisplayMetrics().heightPixels / 2f;
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100 + far / 2, 0));
        // A second pointer goes down mid-drag. Although the finger then lifts half a screen below
        // its start, the viewer must stay open.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_POINTER_DOWN, 100, 100 + far / 2, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 100 + far, 0));

        assertFalse(a.isFinishing());
    }
}
