package app.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the AMF0 "onMetaData" script tag of an FLV stream: its duration and, where present, the
 * keyframe times and file positions.
 */
public final class ScriptTagPayloadReader {
    /**
     * Stays at this initial value unless the metadata gives a positive duration.
     */
    public long durationUs = -9223372036854775807L;
    public long[] keyFrameTimesUs = new long[0];
    public long[] keyFrameTagPositions = new long[0];

    /** Script tags carry no samples, so this always returns false. */
    public boolean consume(ByteReader data, long timeUs) throws ParserException {
        // Needs an AMF0 string (2) equal to onMetaData, then an ECMA array (8); anything else is
        // ignored. bytesLeft guards the type byte read.
        if (data.readUnsignedByte() != 2 || !"onMetaData".equals(readString(data))
                || data.bytesLeft() == 0 || data.readUnsignedByte() != 8) {
            return false;
        }
        Map<String, Object> metadata = readEcmaArray(data);
        Object duration = metadata.get("duration");
        if (duration instanceof Double) {
            double seconds = (Double) duration;
            if (seconds > 0.0) {
                // Seconds to microseconds, truncated: 12.5 s gives 12500000.
                durationUs = (long) (seconds * 1000000.0);
            }
        }
        Object keyframes = metadata.get("keyframes");
        if (keyframes instanceof Map) {
            Object positions = ((Map<?, ?>) keyframes).get("filepositions");
            Object times = ((Map<?, ?>) keyframes).get("times");
            // Keyframes are used only when both lists exist and pair one to one.
            if (positions instanceof List && times instanceof List
                    && ((List<?>) positions).size() == ((List<?>) times).size()) {
                int count = ((List<?>) times).size();
                keyFrameTimesUs = new long[count];
                keyFrameTagPositions = new long[count];
                for (int i = 0; i < count; i++) {
                    Object time = ((List<?>) times).get(i);
                    Object position = ((List<?>) positions).get(i);
                    // One non-number entry discards the whole table, leaving both arrays empty.
                    if (!(time instanceof Double) || !(position instanceof Double)) {
                        keyFrameTimesUs = new long[0];
                        keyFrameTagPositions = new long[0];
                        break;
                    }
                    // Times are seconds, positions byte offsets: 1.5 s at 1024 gives 1500000 and
                    // 1024.
                    keyFrameTimesUs[i] = (long) ((Double) time * 1000000.0);
                    keyFrameTagPositions[i] = ((Double) position).longValue();
                }
            }
        }
        return false;
    }

    /**
     * AMF0 strings carry an unsigned 16-bit length, so at most 65535 bytes.
     */
    private static String readString(ByteReader data) {
        return data.readString(data.readUnsignedShort());
    }

    private static Object readValue(ByteReader data, int type) throws ParserException {
        switch (type) {
            case 0:
                return data.readDouble();
            case 1:
                // Any byte other than 1 reads as false.
                return data.readUnsignedByte() == 1;
            case 2:
                return readString(data);
            case 3:
                return readObject(data);
            case 8:
                return readEcmaArray(data);
            case 10: {
                // Strict array: a 32-bit count, then that many typed values.
                int count = data.readInt();
                List<Object> list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    list.add(readValue(data, data.readUnsignedByte()));
                }
                return list;
            }
            case 11: {
                // AMF0 date: a double of milliseconds, then a 16-bit time zone that is skipped.
                double date = data.readDouble();
                data.skipBytes(2);
                return date;
            }
            default:
                // Any other type fails the whole tag, since its length cannot be known.
                throw new ParserException("AMF type " + type);
        }
    }

    private static Map<String, Object> readObject(ByteReader data) throws ParserException {
        Map<String, Object> map = new HashMap<>();
        while (true) {
            // The key comes before its type byte; type 9 ends the object.
            String key = readString(data);
            int type = data.readUnsignedByte();
            if (type == 9) {
                return map;
            }
            map.put(key, readValue(data, type));
        }
    }

    private static Map<String, Object> readEcmaArray(ByteReader data) throws ParserException {
        int count = data.readInt();
        // Reads exactly count key and value pairs.
        Map<String, Object> map = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = readString(data);
            map.put(key, readValue(data, data.readUnsignedByte()));
        }
        return map;
    }
}
