/*
 * Decoder output buffer base with timestamp and skip count; subclasses implement release,
 * listeners receive outputs.
 */
package app.player;

public abstract class DecoderOutput extends BufferBase {
    public int skippedOutputBufferCount;
    public long timeUs;

    public abstract void release();

    public interface OutputListener<S extends DecoderOutput> {
        void onOutput(S s);
    }
}
