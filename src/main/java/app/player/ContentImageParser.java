/*
 * Plain holder that keeps the Glide header parsers, a type parser, a byte-buffer helper and a
 * ContentResolver passed in by its caller; it has no behaviour of its own.
 */
package app.player;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ContentImageParser {
    public final List<ImageHeaderParser> headerParsers;
    public final TypeParser typeParser;
    public final ByteBufferHelper byteBufferHelper;
    public final ContentResolver contentResolver;

    public ContentImageParser(
            List<ImageHeaderParser> headerParsers,
            TypeParser typeParser,
            ByteBufferHelper byteBufferHelper,
               ContentResolver contentResolver) {
        this.typeParser = typeParser;
        this.byteBufferHelper = byteBufferHelper;
        this.contentResolver = contentResolver;
        this.headerParsers = headerParsers;
    }

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final PlaceholderStub INSTANCE =new PlaceholderStub();

}
