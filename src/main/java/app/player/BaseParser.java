package app.player;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Base class for {@link Decoder}s that decode the entire contents of the
 * input buffer.
 * <p>
 * The input buffer {@link TimeContext#data} must be backed by an array with zero offset and
 * be at position zero. Decode-only input produces no result.
 */
public abstract class BaseParser implements Decoder {
    public abstract ParseResult decodeBuffer(TimeContext p0, ByteBuffer p1);

    @Override
    public final ParseResult decode(TimeContext timeContext) {
        final ByteBuffer data = Objects.requireNonNull(timeContext.data);
        // Subclasses may read data.array() directly, so the buffer must start at index 0 of its
        // backing array.
        Assertions.check((data.position() == 0 && data.hasArray() && data.arrayOffset() == 0));
        // Decode-only input returns null without calling decodeBuffer.
        return timeContext.isDecodeOnly() ? null : this.decodeBuffer(timeContext, data);
    }
}
