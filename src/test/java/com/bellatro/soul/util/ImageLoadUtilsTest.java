/*
 * Checks ImageLoadUtils against an activity that has already been destroyed: the banner call
 * leaves its view alone, while the icon call still starts a load, and the view's tag is the only
 * sign of a load that the test reads.
 */
package com.bellatro.soul.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadUtilsTest {

    @Test
    public void aDestroyedActivityLoadsNoBannerAndItsIconThroughTheApplication() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ImageView banner = new ImageView(screen.get());
        ImageView icon = new ImageView(screen.get());
        // The activity is destroyed only after both views are made, so each view still holds its
        // context.
        screen.pause().stop().destroy();
        ImageLoadUtils.loadBanner(screen.get(), "banner.png", banner);
        assertNull(banner.getTag());
        ImageLoadUtils.circularIcon(screen.get(), "icon.png", icon);
        assertNotNull(icon.getTag());
    }
}
