package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.text.TextPaint;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FontsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fetchFontServesCachedTypefacesAndReportsAMissingProvider() {
        // Seeding the static cache makes fetchFont return that typeface with code 0 without
        // reaching any provider; the entry stays in the static cache afterwards.
        FontLoader.typefaceCache.put("cached", Typeface.MONOSPACE);
        FontLoader.FontResult hit = FontLoader.fetchFont("cached", context, null, 0);
        assertEquals(0, hit.resultCode);
        assertSame(Typeface.MONOSPACE, hit.typeface);
        // Neither the authority nor the package exists, so the load task cannot reach a provider
        // and must report -1 with no typeface.
        FontRequest request = new FontRequest("no.such.fonts", "no.such", "name=Roboto",
                Collections.singletonList(Collections.singletonList(new byte[] {1})));
        FontLoader.FontResult missing = (FontLoader.FontResult) new ChannelLoadTask2("other", context, request, 0).call();
        assertEquals(-1, missing.resultCode);
        assertNull(missing.typeface);
    }

    @Test
    public void resultForwarderTurnsNullIntoAFailure() {
        List<FontLoader.FontResult> results = new ArrayList<>();
        ResultForwarder forwarder = new ResultForwarder(results::add);
        // A null result must still reach the listener, as a failure with code -3. A non-null
        // result passes through as the same object.
        forwarder.onResult(null);
        FontLoader.FontResult ok = new FontLoader.FontResult(Typeface.SERIF);
        forwarder.onResult(ok);
        assertEquals(-3, results.get(0).resultCode);
        assertSame(ok, results.get(1));
    }

    @Test
    public void typefaceLoaderStyleDistanceCountsWeightStepsAndSlant() {
        // From 700 to 400 is 300, three steps of 100, and the slant mismatch adds 2, giving 5.
        // From 700 to 750 is under one step, so 0.
        assertEquals(5, TypefaceLoader.styleDistance(new FontStyle(700, 0), new FontStyle(400, 1)));
        assertEquals(0, TypefaceLoader.styleDistance(new FontStyle(700, 0), new FontStyle(750, 0)));
    }

    @Test
    public void fontRequestCallbackStylesThePaintBeforeTellingItsDelegate() {
        TextPaint paint = new TextPaint();
        List<Typeface> seenOnPaint = new ArrayList<>();
        List<Integer> failures = new ArrayList<>();
        FontLoadCallback delegate = new FontLoadCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontWasSynthesized) {
                // This records the paint's typeface at the moment the delegate hears of success,
                // which proves the paint was styled first.
                seenOnPaint.add(paint.getTypeface());
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                failures.add(reason);
            }
        };
        // The asserts below check that the style's size of 20 reaches the paint and that failures
        // pass through unchanged.
        FontRequestCallback callback = new FontRequestCallback(new TextStyle(Typeface.BOLD, 20f), context, paint, delegate);
        callback.onFontRetrieved(Typeface.SANS_SERIF, false);
        assertSame(Typeface.SANS_SERIF, seenOnPaint.get(0));
        assertEquals(20f, paint.getTextSize(), 0f);
        callback.onFontRetrievalFailed(-2);
        assertEquals(Collections.singletonList(-2), failures);
    }
}
