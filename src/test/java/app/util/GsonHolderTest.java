/*
 * Checks that GsonHolder hands out one instance and that its Gson turns a JSON null into an empty
 * string for a String field.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.qg.music.wanneng.bean.UploadFileResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared Gson reads a JSON null string as "" and leaves other types to Gson. */
@RunWith(RobolectricTestRunner.class)
public class GsonHolderTest {

    @Test
    public void nullStringsBecomeEmpty() {
        GsonHolder holder = GsonHolder.getInstance();
        // The same object on a second call shows the holder is a singleton.
        assertSame(holder, GsonHolder.getInstance());
        // The url field is explicitly null in the JSON, which plain Gson would leave as null.
        UploadFileResult r = holder.getGson().fromJson("{\"url\":null}", UploadFileResult.class);
        assertEquals("", r.url);
    }
}
