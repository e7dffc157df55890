/*
 * Checks the app's first start: the activity the manifest names as launcher must hand over to
 * WelcomePage, and that onboarding must offer five pages. Each Robolectric test starts with empty
 * preferences, so no session is stored.
 */
package com.garbelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void launcherOpensOnboardingWithFiveSlidesWithoutToken() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The launcher is taken from the manifest, so the test follows whichever activity is declared
    // there.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity launcher = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

    // Robolectric only records started activities, so the test builds WelcomePage itself from the
    // recorded Intent.
    Intent next = shadowOf(launcher).getNextStartedActivity();
    assertEquals("com.garbelor.activity.WelcomePage", next.getComponent().getClassName());
    Activity onboarding = Robolectric.buildActivity(com.garbelor.activity.WelcomePage.class, next).setup().get();
    assertEquals(5, ((ViewPager) onboarding.findViewById(R.id.view_pager)).getAdapter().getCount());
  }
}
