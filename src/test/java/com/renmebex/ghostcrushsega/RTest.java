/*
 * Runs under Robolectric to check that the generated R class matches the resources the runtime
 * actually loads. It checks the package name and launcher icon, then every drawable and raw id
 * found by reflection. Both loops pass each field through id, which confirms the resource name
 * before the id is used.
 */
package com.renmebex.ghostcrushsega;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void hostLoadsPackageWithLauncherIcon() {
        assertEquals(R.class.getPackage().getName(), app.getPackageName());
        assertEquals(R.drawable.ic_launcher, app.getApplicationInfo().icon);
    }

    @Test
    public void eachDrawableIdLoadsItsDrawable() throws Exception {
        for (Field f : R.drawable.class.getFields()) {
            assertNotNull(res.getDrawable(id(f, "drawable"), null));
        }
    }

    @Test
    public void eachRawIdOpensItsResource() throws Exception {
        for (Field f : R.raw.class.getFields()) {
            try (InputStream in = res.openRawResource(id(f, "raw"))) {
                // read returns -1 at end of stream, so an empty raw file fails here.
                assertTrue(in.read() >= 0);
            }
        }
    }

    private int id(Field f, String type) throws IllegalAccessException {
        // R fields are static, so no instance is needed.
        int id = f.getInt(null);
        // For example, field ic_launcher with type drawable must resolve to
        // com.renmebex.ghostcrushsega:drawable/ic_launcher.
        assertEquals(app.getPackageName() + ":" + type + "/" + f.getName(), res.getResourceName(id));
        return id;
    }
}
