/*
 * Finds frames in a byte stream that arrive in arbitrary chunks, parses their mux configuration
 * and payload length from the header bits, and hands each payload to the track output as one
 * sample. consume drives a four-state machine: state 0 looks for the 0x56 sync byte, state 1
 * checks the next byte, state 2 reads the 13-bit frame length, and state 3 buffers the frame, then
 * parses it. createTracks must run before consume, because consume requires the output it sets.
 * packetStarted sets the timestamp, and each sample emitted after it advances the timestamp by one
 * frame duration. seek forces the next frame to carry a fresh configuration before any payload is
 * emitted.
 */
package app.player;

import java.util.Collections;

public final class AdtsReader extends ElementaryStreamReader {
    /**
     * Parser position: 0 searching for sync, 1 after a 0x56 byte, 2 after a valid second header
     * byte, 3 buffering the frame body; it persists across consume calls.
     */
    public int state;
    public long timeUs;
    public TrackOutput output;
    public TrackFormat format;
    public boolean streamMuxRead;
    public int bytesRead;
    /**
     * Bit count of trailing other data, skipped after each payload; rebuilt whenever a
     * configuration is parsed.
     */
    public long otherDataLenBits;
    public String formatId;
    public boolean otherDataPresent;
    public int sampleSize;
    /**
     * Microseconds per frame of 1024 samples, set when a new format is emitted.
     */
    public long sampleDurationUs;
    public String codecs;
    /**
     * Second header byte; its low 5 bits are the high part of the frame length.
     */
    public int secondHeaderByte;
    public int audioMuxVersionA;
    public int numSubframes;
    public int frameLengthType;
    public int sampleRateHz;
    public int channelCount;
    public final String language;
    public final ByteReader sampleDataBuffer;
    public final BitReader sampleBitArray;

    public AdtsReader(String language) {
        this.language = language;
        this.sampleDataBuffer = new ByteReader(1024);
        this.sampleBitArray = new BitReader(this.sampleDataBuffer.data);
    }

    @Override // app.player.ElementaryStreamReader
    public void consume(ByteReader data) throws ParserException {
        Assertions.checkNotNull(this.output);
        while (data.bytesLeft() > 0) {
            int state = this.state;
            if (state != 0) {
                resetState: {
                    if (state != 1) {
                        if (state == 2) {
                            // Frame length is 13 bits: the low 5 bits of the saved byte, then the
                            // whole current byte, so 0xE1 then 0x20 gives 0x0120 = 288 bytes.
                            int sampleSize = (this.secondHeaderByte & ~0xe0) << 8 | data.readUnsignedByte();
                            this.sampleSize = sampleSize;
                            ByteReader sampleDataBuffer = this.sampleDataBuffer;
                            byte[] buffer = sampleDataBuffer.data;
                            // The buffer only grows; when it is replaced, the bit reader must be
                            // pointed at the new array or it would keep reading the old one.
                            if (sampleSize > buffer.length) {
                                if (buffer.length < sampleSize) {
                                    buffer = new byte[sampleSize];
                                }
                                sampleDataBuffer.reset(buffer, sampleSize);
                                BitReader sampleBitArray = this.sampleBitArray;
                                byte[] newData = this.sampleDataBuffer.data;
                                int length = newData.length;
                                sampleBitArray.bitData = newData;
                                sampleBitArray.byteOffset = 0;
                                sampleBitArray.bitOffset = 0;
                                sampleBitArray.byteLimit = length;
                            }
                            this.bytesRead = 0;
                            this.state = 3;
                            continue;
                        }
                        if (state != 3) {
                            throw new IllegalStateException();
                        }
                        // A frame may span several consume calls, so only the missing bytes are
                        // copied and the state stays 3 until the frame is complete.
                        int min = Math.min(data.bytesLeft(), this.sampleSize - this.bytesRead);
                        data.readBytes(this.sampleBitArray.bitData, this.bytesRead, min);
                        this.bytesRead += min;
                        if (this.bytesRead != this.sampleSize) {
                            continue;
                        }
                        // The whole frame is present, so parsing restarts at its first bit.
                        this.sampleBitArray.setBitPosition(0);
                        BitReader bits = this.sampleBitArray;
                        // A cleared flag means a new stream mux config follows.
                        if (!bits.readBit()) {
                            this.streamMuxRead = true;
                            // With version 1 a second bit follows, and any non-zero value there is
                            // rejected.
                            int audioMuxVersion = bits.readBits(1);
                            int muxVersionA;
                            if (audioMuxVersion == 1) {
                                muxVersionA = bits.readBits(1);
                            } else {
                                muxVersionA = 0;
                            }
                            this.audioMuxVersionA = muxVersionA;
                            if (muxVersionA != 0) {
                                throw new ParserException();
                            }
                            if (audioMuxVersion == 1) {
                                readValue(bits);
                            }
                            // A cleared bit here is rejected as unsupported.
                            if (!bits.readBit()) {
                                throw new ParserException();
                            }
                            this.numSubframes = bits.readBits(6);
                            int numProgram = bits.readBits(4);
                            int numLayer = bits.readBits(3);
                            if (numProgram != 0 || numLayer != 0) {
                                throw new ParserException();
                            }
                            if (audioMuxVersion == 0) {
                                // The configuration is parsed once to learn its length and codec
                                // fields, then the reader is rewound and the same bits are copied
                                // out, rounded up to whole bytes: 21 bits become 3 bytes.
                                int startPosition = bits.getBitPosition();
                                int configBits = readAudioSpecificConfig(bits);
                                bits.setBitPosition(startPosition);
                                byte[] config = new byte[(configBits + 7) / 8];
                                bits.readBitsToArray(config, 0, configBits);
                                TrackFormat.Builder builder = new TrackFormat.Builder();
                                builder.id = this.formatId;
                                builder.sampleMimeType = "audio/mp4a-latm";
                                builder.codecs = this.codecs;
                                builder.channelCount = this.channelCount;
                                builder.sampleRate = this.sampleRateHz;
                                builder.initializationData = Collections.singletonList(config);
                                builder.language = this.language;
                                TrackFormat newFormat = builder.build();
                                // A new format is sent only when it differs, and the frame
                                // duration follows from 1024 samples: at 48000 Hz, 1024000000 /
                                // 48000 = 21333 µs.
                                if (!newFormat.equals(this.format)) {
                                    this.format = newFormat;
                                    this.sampleDurationUs = 1024000000L / newFormat.sampleRate;
                                    this.output.format(newFormat);
                                }
                            } else {
                                // Version 1 prefixes the configuration with its length, so any
                                // bits the parser did not consume are skipped.
                                bits.skipBits((int) readValue(bits) - readAudioSpecificConfig(bits));
                            }
                            // The type chooses how many bits to skip: 0 skips 8, 1 skips 9, 3 to 5
                            // skip 6, 6 and 7 skip 1, and 2 throws.
                            int frameLengthType = bits.readBits(3);
                            this.frameLengthType = frameLengthType;
                            if (frameLengthType != 0) {
                                if (frameLengthType != 1) {
                                    if (frameLengthType != 3 && frameLengthType != 4 && frameLengthType != 5) {
                                        if (frameLengthType != 6 && frameLengthType != 7) {
                                            throw new IllegalStateException();
                                        }
                                        bits.skipBits(1);
                                    } else {
                                        bits.skipBits(6);
                                    }
                                } else {
                                    bits.skipBits(9);
                                }
                            } else {
                                bits.skipBits(8);
                            }
                            boolean hasOtherData = this.otherDataPresent = bits.readBit();
                            this.otherDataLenBits = 0L;
                            if (hasOtherData) {
                                if (audioMuxVersion == 1) {
                                    this.otherDataLenBits = readValue(bits);
                                } else {
                                    // Each chunk is 8 bits preceded by a continue bit: continue 1
                                    // with 0x01, then continue 0 with 0x20, gives 0x0120 = 288
                                    // bits.
                                    boolean escape;
                                    do {
                                        escape = bits.readBit();
                                        this.otherDataLenBits = (this.otherDataLenBits << 8) + bits.readBits(8);
                                    } while (escape);
                                }
                            }
                            // A set bit means an 8-bit field follows, and it is skipped.
                            if (bits.readBit()) {
                                bits.skipBits(8);
                            }
                        } else if (!this.streamMuxRead) {
                            // A frame that reuses an earlier configuration is dropped while none
                            // has been read since the last seek.
                            break resetState;
                        }
                        // Payloads are extracted only when these values are all zero; a stored
                        // configuration with other values fails every later frame.
                        if (this.audioMuxVersionA != 0) {
                            throw new ParserException();
                        }
                        if (this.numSubframes != 0) {
                            throw new ParserException();
                        }
                        if (this.frameLengthType != 0) {
                            throw new ParserException();
                        }
                        // Length bytes are summed while each equals 255: 255, 255, 10 gives 520
                        // bytes.
                        int muxSlotLengthBytes = 0;
                        int lengthPart;
                        do {
                            lengthPart = bits.readBits(8);
                            muxSlotLengthBytes += lengthPart;
                        } while (lengthPart == 255);
                        int bitPosition = bits.getBitPosition();
                        // A byte-aligned payload is read in place; otherwise its bits are copied
                        // to the start of the same array so that the output can read whole bytes
                        // from position 0.
                        if ((bitPosition & 7) == 0) {
                            this.sampleDataBuffer.setPosition(bitPosition >> 3);
                        } else {
                            bits.readBitsToArray(this.sampleDataBuffer.data, 0, muxSlotLengthBytes * 8);
                            this.sampleDataBuffer.setPosition(0);
                        }
                        this.output.sampleData(this.sampleDataBuffer, muxSlotLengthBytes);
                        // Each frame becomes one sample of muxSlotLengthBytes at the current time,
                        // always with flag value 1.
                        this.output.sampleMetadata(this.timeUs, 1, muxSlotLengthBytes, 0, null);
                        this.timeUs += this.sampleDurationUs;
                        if (this.otherDataPresent) {
                            bits.skipBits((int) this.otherDataLenBits);
                        }
                    } else {
                        // A second byte whose top three bits are all set completes the sync; any
                        // other byte except a repeated 0x56 sends the parser back to state 0.
                        int secondByte = data.readUnsignedByte();
                        if ((secondByte & 0xe0) == 224) {
                            this.secondHeaderByte = secondByte;
                            this.state = 2;
                            continue;
                        }
                        // 0x56 is the first sync byte; stay in this state if it repeats.
                        if (secondByte == 86) {
                            continue;
                        }
                    }
                }
                this.state = 0;
                continue;
            }
            // In state 0, bytes are discarded one at a time until 0x56 appears.
            if (data.readUnsignedByte() == 86) {
                this.state = 1;
            }
        }
    }

    /**
     * A 2-bit prefix gives the byte count minus one, so prefix 1 reads a 16-bit value; prefix 3
     * reads 32 bits.
     */
    public static long readValue(BitReader bits) {
        return bits.readBits((bits.readBits(2) + 1) * 8);
    }

    @Override // app.player.ElementaryStreamReader
    public void seek() {
        this.state = 0;
        // Clearing this makes frames without their own configuration be dropped until one arrives
        // after the seek.
        this.streamMuxRead = false;
    }

    @Override // app.player.ElementaryStreamReader
    public void packetFinished() {
    }

    @Override // app.player.ElementaryStreamReader
    public void packetStarted(long timeUs, int flags) {
        // Timestamp of the next emitted sample; later frames in the same packet add
        // sampleDurationUs each.
        this.timeUs = timeUs;
    }

    @Override // app.player.ElementaryStreamReader
    public void createTracks(TrackSink outputProvider, Backend.SequentialId idGenerator) {
        // The counter is advanced before it is read, so the output and formatId come from the new
        // id.
        idGenerator.advance();
        this.output = outputProvider.createLayout(idGenerator.getCounter(), 1);
        this.formatId = idGenerator.getId();
    }

    /**
     * Parses a configuration at the reader's position, stores its codec string, sample rate and
     * channel count, and returns the number of bits consumed, measured as the drop in bits left.
     */
    public final int readAudioSpecificConfig(BitReader bits) throws ParserException {
        int bitsLeft = bits.bitsLeft();
        AacUtil.Config config = AacUtil.parseAudioSpecificConfig(bits, true);
        this.codecs = config.codecString;
        this.sampleRateHz = config.sampleRateHz;
        this.channelCount = config.channels;
        return bitsLeft - bits.bitsLeft();
    }
}
