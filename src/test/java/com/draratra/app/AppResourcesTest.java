/*
 * Checks under Robolectric that the app's generated resource ids and its application info agree
 * with the packaged resources. One test uses reflection to walk every nested class of R, checks
 * each id's type and entry name, and loads its value. The other compares the application's label,
 * icon and theme with R, and reads theme colors through a small helper.
 */
package com.draratra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdOfRResolvesToItsResource() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        // Fields of R are static ints, so they are read with a null receiver.
        int id = field.getInt(null);
        assertEquals(kind + "/" + field.getName(),
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
        switch (kind) {
          case "color": res.getColor(id, null); break;
          case "drawable": case "mipmap": assertNotNull(res.getDrawable(id, null)); break;
          case "integer": res.getInteger(id); break;
          case "raw": res.openRawResource(id).close(); break;
          case "string": assertNotNull(res.getString(id)); break;
          case "style": res.newTheme().applyStyle(id, true); break;
          // Any resource kind without a case above fails the test, so a new kind needs its own
          // loading case.
          default: fail("unknown type " + kind);
        }
        count++;
      }
    }
    // The total fixes the number of resources, so adding or removing one means changing this
    // number.
    assertEquals(60, count);
  }

  @Test
  public void hostTakesNameIconAndThemesFromTheApp() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(info).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals(app.getColor(R.color.colorPrimary), themed(R.style.AppTheme, android.R.attr.colorPrimary));
    assertEquals(app.getColor(R.color.splashscreen_background),
        themed(R.style.Theme_App_SplashScreen, android.R.attr.windowBackground));
  }

  private int themed(int style, int attr) {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(style, true);
    // If the style leaves the attribute unset, this returns 0, and the color comparison then
    // fails.
    return theme.obtainStyledAttributes(new int[] {attr}).getColor(0, 0);
  }
}
