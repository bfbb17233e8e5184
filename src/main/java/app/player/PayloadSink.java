package app.player;

/** Receives each complete section that a {@link ChunkDecoder} reassembles. */
public interface PayloadSink {
    void handle(TimestampIndex timestampIndex, TrackSink output, Backend.SequentialId idGenerator);

    void consume(ByteReader section);
}
