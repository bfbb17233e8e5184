package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideTransformationKeysTest {
    @Test
    public void fitCenterScalesIntoTheBoxKeepingTheAspectRatio() throws Exception {
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Bitmap result = new FitCenterTransformation().transform(new BitmapPoolAdapter(), source, 40, 40);
        assertEquals(40, result.getWidth());
        assertEquals(20, result.getHeight());

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        new FitCenterTransformation().updateDiskCacheKey(digest);
        byte[] expected = MessageDigest.getInstance("SHA-256").digest("com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(expected, digest.digest());
        assertEquals(new FitCenterTransformation(), new FitCenterTransformation());
    }

    @Test
    public void multiClassKeyComparesAllThreeClassesButPrintsTwo() {
        MultiClassKey key = new MultiClassKey(String.class, Integer.class, null);
        assertEquals(key, new MultiClassKey(String.class, Integer.class, null));
        assertEquals(key.hashCode(), new MultiClassKey(String.class, Integer.class, null).hashCode());
        assertNotEquals(key, new MultiClassKey(String.class, Integer.class, Long.class));
        assertNotEquals(key, new MultiClassKey(Integer.class, String.class, null));
        assertEquals("MultiClassKey{first=class java.lang.String, second=class java.lang.Integer}", key.toString());
    }
}
