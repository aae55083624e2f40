/*
 * Builds PictureActivity and SplashActivity to confirm that each inflates its layout. The picture
 * screen has an ImageView under R.id.img, and the splash pager's adapter holds no pages when the
 * activity is built with no intent extras.
 */
package com.bellatro.soul.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.bellatro.soul.function.dynamic.ui.PictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends ServerTest {

    @Test
    public void pictureAndSplashOpenWithTheirLayouts() {
        PictureActivity picture = Robolectric.buildActivity(PictureActivity.class).setup().get();
        assertTrue(picture.findViewById(R.id.img) instanceof ImageView);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(0, ((ViewPager) splash.findViewById(R.id.viewPager)).getAdapter().getCount());
    }
}
