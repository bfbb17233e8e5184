package app.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.InputStream;

/**
 * Builds Typefaces from downloaded fonts, font resources and streams; TypefaceLoader does it with
 * the android.graphics.fonts API.
 */
public abstract class TypefaceLoaderBase {
    /**
     * cancellationSignal lets the caller abandon the font load.
     */
    public abstract Typeface createFromFontInfos(Context context, CancellationSignal cancellationSignal,
            FontsContractCompat.FontInfo[] fonts, int style);

    public abstract Typeface createFromFontFamily(Context context,
            FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style);

    public abstract Typeface createFromInputStream(Context context, InputStream inputStream);

    public abstract Typeface createFromResourceId(Context context, Resources resources, int id, String path, int style);
}
