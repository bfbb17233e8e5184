package app.player;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** The format of a track: ids, MIME types, codecs, audio and video properties. */
public final class TrackFormat {
    public final String id;
    public final String label;
    public final String language;
    public final int roleFlags;
    public final int bitrate;
    public final String codecs;
    public final String sampleMimeType;
    public final List<byte[]> initializationData;
    public final int width;
    public final int height;
    public final int channelCount;
    public final int sampleRate;

    public TrackFormat(Builder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.language = builder.language;
        this.roleFlags = builder.roleFlags;
        this.bitrate = builder.bitrate;
        this.codecs = builder.codecs;
        this.sampleMimeType = builder.sampleMimeType;
        // A null list becomes an empty one, so equals can compare sizes without a null check.
        this.initializationData = builder.initializationData == null
                ? Collections.emptyList() : builder.initializationData;
        this.width = builder.width;
        this.height = builder.height;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackFormat other = (TrackFormat) obj;
        // Byte arrays only have identity equality, so the initialization data is compared entry by
        // entry with Arrays.equals.
        if (initializationData.size() != other.initializationData.size()) {
            return false;
        }
        for (int i = 0; i < initializationData.size(); i++) {
            if (!java.util.Arrays.equals(initializationData.get(i), other.initializationData.get(i))) {
                return false;
            }
        }
        return roleFlags == other.roleFlags && bitrate == other.bitrate && width == other.width
                && height == other.height && channelCount == other.channelCount
                && sampleRate == other.sampleRate && Objects.equals(id, other.id)
                && Objects.equals(label, other.label) && Objects.equals(language, other.language)
                && Objects.equals(codecs, other.codecs) && Objects.equals(sampleMimeType, other.sampleMimeType);
    }

    @Override
    public int hashCode() {
        // initializationData is left out of the hash. Formats that are equal still hash alike,
        // because every hashed field is also compared in equals.
        return Objects.hash(id, label, language, roleFlags, bitrate, codecs, sampleMimeType, width,
                height, channelCount, sampleRate);
    }

    /** Collects the values of a format; -1 marks an unknown number. */
    public static final class Builder {
        public String id;
        public String label;
        public String language;
        /**
         * roleFlags stays 0 by default; it is the only number here that does not start at -1.
         */
        public int roleFlags;
        public int bitrate = -1;
        public String codecs;
        public String sampleMimeType;
        public List<byte[]> initializationData;
        public int width = -1;
        public int height = -1;
        public int channelCount = -1;
        public int sampleRate = -1;

        public TrackFormat build() {
            return new TrackFormat(this);
        }
    }
}
