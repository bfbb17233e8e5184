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

    @Test
    public void orientationIsAddedAsAnExifSegmentAfterTheJpegStart() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        OrientationInputStream in = new OrientationInputStream(new java.io.ByteArrayInputStream(jpeg), 6);
        byte[] read = new byte[64];
        int n = 0;
        for (int count; (count = in.read(read, n, read.length - n)) > 0; ) {
            n += count;
        }
        assertEquals(34, n);
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD9}, java.util.Arrays.copyOfRange(read, 32, 34));
        assertEquals(6, new com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser().getOrientation(
                new java.io.ByteArrayInputStream(read, 0, n), new com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool()));
        org.junit.Assert.assertThrows(IllegalArgumentException.class, () -> new OrientationInputStream(new java.io.ByteArrayInputStream(new byte[0]), 9));
    }

    @Test
    public void encoderRegistryGivesTheFirstEncoderForTheClass() {
        com.bumptech.glide.load.Encoder<CharSequence> chars = (data, file, options) -> true;
        com.bumptech.glide.load.Encoder<Object> any = (data, file, options) -> false;
        TypeRegistry2 registry = new TypeRegistry2();
        registry.entries.add(new TypeRegistry2.Entry<>(CharSequence.class, chars));
        registry.entries.add(new TypeRegistry2.Entry<>(Object.class, any));
        assertEquals(chars, registry.getEncoder(String.class));
        assertEquals(any, registry.getEncoder(Integer.class));
        assertEquals(null, new TypeRegistry2().getEncoder(String.class));
    }
}
