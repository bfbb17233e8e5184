package app.player;

/** Receives the format, sample bytes and sample metadata of one track. */
public interface TrackOutput {
    void format(TrackFormat format);

    void sampleData(ByteReader data, int length);

    /**
     * timeUs is the sample time in microseconds.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoInfoWrapper cryptoData);
}
