/*
 * Builds Typeface objects with the platform Font and FontFamily builders from font-provider
 * results, font family resources or a single font resource. Each source that loads becomes a Font:
 * the first one starts a FontFamily.Builder and later ones are added to it. findBestFont then
 * picks the member closest to the requested bold/italic flags, and that member's style becomes the
 * style of a CustomFallbackBuilder typeface. Exceptions end in a null result instead of a throw,
 * and stream input is refused outright.
 */
package app.player;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.IOException;
import java.io.InputStream;

public class TypefaceLoader extends TypefaceLoaderBase {
    /**
     * Opens each provider URI read-only and honours the cancellation signal. A font that fails
     * with IOException is skipped, so the result is null only when none load or another exception
     * occurs. i carries the style flags for findBestFont.
     */
    @Override
    public Typeface createFromFontInfos(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fontInfoArr, int i) {
        FontFamily.Builder builder;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            builder = null;
            for (FontsContractCompat.FontInfo fontInfo : fontInfoArr) {
                try {
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.getUri(), "r", cancellationSignal);
                    // openFileDescriptor can return null, and such an entry adds no font.
                    if (openFileDescriptor != null) {
                        try {
                            // Italic maps to slant 1 and upright to 0, the same values
                            // findBestFont compares.
                            Font build = new Font.Builder(openFileDescriptor).setWeight(fontInfo.getWeight()).setSlant(fontInfo.isItalic() ? 1 : 0).setTtcIndex(fontInfo.getTtcIndex()).build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(build);
                            } else {
                                builder.addFont(build);
                            }
                        } catch (Throwable th) {
                            // On a failed build the descriptor is closed before rethrowing, and
                            // any close error is attached as suppressed. An IOException then drops
                            // just this font, while other exceptions end the method with null.
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        openFileDescriptor.close();
                    }
                } catch (IOException unused) {
                }
            }
            if (builder != null) {
                FontFamily build2 = builder.build();
                // The typeface takes the style of the closest member. For example, asking for bold
                // from a family of weights 400 and 700 gives weight 700, upright.
                return new Typeface.CustomFallbackBuilder(build2).setStyle(findBestFont(build2, i).getStyle()).build();
            }
            return null;
        } catch (Exception unused2) {
            return null;
        }
    }

    /**
     * Does the same assembly as createFromFontInfos but from resource IDs, and also applies each
     * entry's variation settings. Entries that throw IOException are left out.
     */
    @Override
    public Typeface createFromFontFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry fontFamilyEntry, Resources resources, int i) {
        FontFamily.Builder builder;
        try {
            builder = null;
            for (FontResourcesParserCompat.FontFileResourceEntry fontFile : fontFamilyEntry.getEntries()) {
                try {
                    Font build = new Font.Builder(resources, fontFile.getResourceId()).setWeight(fontFile.getWeight()).setSlant(fontFile.isItalic() ? 1 : 0).setTtcIndex(fontFile.getTtcIndex()).setFontVariationSettings(fontFile.getVariationSettings()).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(build);
                    } else {
                        builder.addFont(build);
                    }
                } catch (IOException unused) {
                }
            }
            // Every entry failed or the list was empty, so there is no family to build.
            if (builder == null) {
                return null;
            }
            FontFamily build2 = builder.build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(findBestFont(build2, i).getStyle()).build();
        } catch (Exception unused2) {
            return null;
        }
    }

    /**
     * Scans linearly and replaces the current choice only on a strictly smaller distance, so ties
     * keep the earlier font. Index 0 exists because both callers build the family from a builder
     * made with one font.
     */
    public final Font findBestFont(FontFamily fontFamily, int i) {
        // Bit 1 (bold) selects weight 700, else 400, and bit 2 (italic) selects slant 1, else 0.
        // For example, i = 3 asks for 700 italic.
        FontStyle fontStyle = new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0);
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        for (int i2 = 1; i2 < fontFamily.getSize(); i2++) {
            Font font2 = fontFamily.getFont(i2);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    /**
     * Each full 100 units of weight difference count 1, and a slant mismatch counts 2. So 700
     * italic against 400 upright scores 3 + 2 = 5, and a slant mismatch outweighs a 100-unit
     * weight gap.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100 + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    /**
     * Always throws a RuntimeException; this loader builds fonts only from descriptors or
     * resources.
     */
    @Override
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    /**
     * Wraps one font resource in a one-font family and uses that font's own style. The name and
     * style arguments are not read, and any failure returns null.
     */
    @Override
    public Typeface createFromResourceId(Context context, Resources resources, int i, String str, int i2) {
        try {
            Font build = new Font.Builder(resources, i).build();
            FontFamily build2 = new FontFamily.Builder(build).build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(build.getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }
}
