/*
 * Writes the cached string as field 6, length-delimited, wrapping one nested bytes field 1 that
 * holds the string's UTF-8 form.
 */
package app.player;

import java.io.IOException;

public class StringFieldSerializer implements ProtoEncoder.FieldWriter {
    public final StringCache value;

    public StringFieldSerializer(ProtoEncoder encoder, StringCache stringFieldCache) {
        value = stringFieldCache;
    }

    @Override
    public void write(CodedOutput output) throws IOException {
        String text = value.value;
        ByteBlock emptyBytes = ProtoUtil.emptyBytes;
        // A null value is written as an empty string, so the field is still emitted.
        ByteBlock bytes = ByteBlock.fromUtf8(text != null ? text : "");

        ProtoUtil.prepare(null);
        ProtoUtil.prepare(null);
        // The nested field's encoded size has to be known before its length prefix can be written.
        int size = CodedOutput.bytesSize(1, bytes);

        output.writeTag(6, 2);
        output.writeLength(size);
        output.writeBytes(1, bytes);
    }
}
