/*
 * Fetches a typeface through FontsContractCompat for a FontRequest and caches it by key in an LRU
 * cache of 16 entries. It returns a FontResult holding either the typeface or a status code. The
 * class also holds a static single-worker executor, a lock object, and a map from key to lists of
 * FontResult consumers.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FontLoader {
    public static final ExecutorService fontExecutor;
    public static final Object lock = new Object();
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    public static final SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> pendingRequests = new SimpleArrayMap<>();

    /**
     * The typeface constructor always sets resultCode to 0; the int constructor always leaves
     * typeface null.
     */
    public static final class FontResult {
        public final int resultCode;
        public final Typeface typeface;

        @SuppressLint({"WrongConstant"})
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }

        public FontResult(int statusCode) {
            this.typeface = null;
            this.resultCode = statusCode;
        }
    }

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory("fonts-androidx", 10);
        // Core size 0, maximum size 1 and an unbounded deque mean queued tasks run one at a time
        // on at most one thread. That thread is created on demand and ends after 10000 ms idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        fontExecutor = executor;
    }

    /**
     * A cache hit returns at once without querying the provider. A miss fetches the fonts, turns
     * any failure into a code, and caches only a typeface that was built successfully.
     */
    public static FontResult fetchFont(String cacheKey, Context context, FontRequest config, int style) {
        Typeface cached = typefaceCache.get(cacheKey);
        if (cached != null) {
            return new FontResult(cached);
        }
        try {
            FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, config);
            int status = result.getStatusCode();
            int code;
            // A provider status of 0 with no fonts gives code 1. Otherwise the code stays 1 until
            // the font list proves non-empty. For example, font results 0, 0, 3 give code 3, and
            // 0, -5 give -3.
            if (status == 0) {
                code = 1;
                FontsContractCompat.FontInfo[] fonts = result.getFonts();
                if (fonts != null && fonts.length != 0) {
                    // The first font with a non-zero result decides; negative results count as -3
                    code = 0;
                    for (FontsContractCompat.FontInfo font : fonts) {
                        int fontCode = font.getResultCode();
                        if (fontCode != 0) {
                            code = fontCode < 0 ? -3 : fontCode;
                            break;
                        }
                    }
                }
            } else {
                // Any other provider status: 1 maps to -2 and everything else to -3.
                code = status == 1 ? -2 : -3;
            }
            if (code != 0) {
                return new FontResult(code);
            }

            // getFonts() is non-empty here, since code 0 is only reached through the non-empty
            // branch above.
            Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, result.getFonts(), style);
            // A null typeface gives -3 and is not cached, so the next call with this key fetches
            // again.
            if (typeface == null) {
                return new FontResult(-3);
            }

            typefaceCache.put(cacheKey, typeface);
            return new FontResult(typeface);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }
    }
}
