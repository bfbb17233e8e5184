/*
 * Detects and reads a raw stream of audio frames, feeding each chunk of input to an Ac4Reader that
 * writes to a TrackSink. init must come first so the reader has its output, then read is called
 * repeatedly and reuses one 16384-byte buffer each time. The started flag ties read to seek: the
 * first read after construction or a seek resets the reader's timeUs to 0. sniff is separate and
 * only peeks, checking for four frame sync markers in a row after any leading tags.
 */
package app.player;

import java.io.IOException;

public final class AudioFrameExtractor implements Extractor {

    /**
     * True once a read in the current run has reset the reader's timestamp; seek clears it.
     */
    public boolean started;
    public final ElementaryStreamReader reader;
    /**
     * Shared across read calls and overwritten in full by each one, so the reader must consume it
     * before read returns.
     */
    public final ByteReader buffer;

    static {
        // Reading INSTANCE makes AudioFrameExtractorFactory initialize whenever this class does.
        AudioFrameExtractorFactory factory = AudioFrameExtractorFactory.INSTANCE;
    }

    public AudioFrameExtractor() {
        reader = new Ac4Reader(null);
        buffer = new ByteReader(16384);
    }

    @Override
    public void init(final TrackSink output) {
        // Reader output is wired before the sink is flushed and given an unseekable listener, so
        // the stream can only be played from the start.
        reader.init(output, new Backend.SequentialId(Integer.MIN_VALUE, 0, 1));
        output.flush();
        output.setListener(new SeekableSource.Unseekable(-9223372036854775807L, 0L));
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // Takes whatever the input returns, up to the buffer size; a short read is fine because
        // the limit below is set to the actual count.
        final int read = input.read(buffer.data, 0, 16384);
        if (read == -1) {
            return -1;
        }
        buffer.setPosition(0);
        buffer.setLimit(read);
        if (!started) {
            reader.timeUs = 0;
            started = true;
        }

        reader.consume(buffer);
        return 0;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        int startPos = 0;
        ByteReader scratch = new ByteReader(10);

        // Skip leading ID3 tags
        while (true) {
            input.peekFully(scratch.data, 0, 10);
            scratch.setPosition(0);
            // Each tag header is 10 bytes; the size after the three skipped bytes is a sync-safe
            // integer that excludes those 10 bytes, hence length + 10.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            startPos += length + 10;
            // The 10 header bytes are already peeked, so only the tag body is skipped.
            input.advancePeekPosition(length);
        }

        input.resetPeekPosition();
        input.advancePeekPosition(startPos);

        int headerPosition = startPos;
        int validFramesCount = 0;

        while (true) {
            input.peekFully(scratch.data, 0, 7);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            // Any value other than the two accepted sync words clears the run of matches and
            // retries one byte later, giving up once 8192 bytes past the tags have been tried.
            if (syncBytes != 44096 && syncBytes != 44097) {
                validFramesCount = 0;
                input.resetPeekPosition();
                headerPosition++;
                if (headerPosition - startPos >= 8192) {
                    return false;
                }

                input.advancePeekPosition(headerPosition);
                continue;
            }

            ++validFramesCount;
            // Returns true on the fourth sync in a row, before that frame's size is computed.
            if (validFramesCount >= 4) {
                return true;
            }

            int frameSize;
            byte[] headerData = scratch.data;
            if (headerData.length < 7) {
                frameSize = -1;
            } else {
                int headerSize = 7;
                int payloadSize = (headerData[2] & 0xff) << 8 | headerData[3] & 0xff;
                // 65535 marks a 24-bit size in bytes 4 to 6, keeping the 7-byte header. Otherwise
                // the header is 4 bytes. The second sync value adds 2 more bytes.
                if (payloadSize == 65535) {
                    payloadSize = (headerData[4] & 0xff) << 16 | (headerData[5] & 0xff) << 8 | headerData[6] & 0xff;
                } else {
                    headerSize = 4;
                }
                if (syncBytes == 44097) {
                    headerSize += 2;
                }
                // Example: bytes 2 and 3 of 0x01, 0x00 give payload 256 and header 4. With the
                // second sync value that becomes 6, so frameSize is 262.
                frameSize = payloadSize + headerSize;
            }

            if (frameSize == -1) {
                return false;
            }

            // Seven header bytes were already peeked, so 262 becomes a skip of 255 to land on the
            // next sync.
            input.advancePeekPosition(frameSize - 7);
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        started = false;
        reader.reset();
    }

    @Override
    public void release() {

    }
}
