/*
 * Decodes one binary section into a typed payload wrapped in a ParseResult, choosing the payload
 * kind from an 8-bit id in the header. A BitReader and a ByteReader are reset over the same
 * backing array on each call. The bit reader pulls the sub-byte header fields (a 33-bit pts, a
 * 12-bit length and the id), while the byte reader skips the same 14 header bytes and then reads
 * the body. The clock field persists across calls and converts times to microseconds for the event
 * and time payloads. It is rebuilt whenever the context's pts no longer matches it.
 */
package app.player;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BitstreamParser extends BaseParser {

    /**
     * Byte-level cursor for the body; the raw branch reads its data and position fields directly
     * to copy bytes out.
     */
    public final ByteReader byteReader = new ByteReader();
    public final BitReader bitReader = new BitReader();
    /**
     * Kept between calls, so consecutive buffers with the same context pts share one mapping; it
     * is null until the first decode.
     */
    public TimestampIndex clock;

    @Override
    public ParseResult decodeBuffer(TimeContext context, ByteBuffer buffer) {
        SchedulePayload schedulePayload = null;
        TimestampIndex current = this.clock;
        // The mapping is rebuilt only when none exists or the context pts differs from its
        // clock(); the offset is receive time minus pts, so receive 5000000 and pts 4000000 give
        // 1000000.
        if (current == null || context.ptsUs != current.clock()) {
            this.clock = new TimestampIndex(context.receiveTsUs);
            TimestampIndex timestampIndex = this.clock;
            timestampIndex.offsetUs(context.receiveTsUs - context.ptsUs);
        }
        // array() needs an array-backed buffer; both readers see the backing array with the
        // buffer's limit as the size.
        byte[] payload = buffer.array();
        int size = buffer.limit();
        this.byteReader.reset(payload, size);
        BitReader bitReader = this.bitReader;
        bitReader.reset(payload, size);
        // The header spans 39 + 33 + 20 + 12 + 8 = 112 bits, exactly the 14 bytes the byte reader
        // skips below, so both cursors agree on where the body starts.
        this.bitReader.skipBits(39);
        // The 33-bit pts is one high bit shifted to bit 32 plus 32 low bits; the mask keeps a low
        // word such as 0x80000000 from sign-extending into a negative long.
        long pts = ((long) this.bitReader.readBits(1)) << 32 | (((long) this.bitReader.readBits(32)) & 0xFFFFFFFFL);
        this.bitReader.skipBits(20);
        // Only the raw branch uses length, taking 4 bytes off it for the entryId.
        int length = this.bitReader.readBits(12);
        int id = this.bitReader.readBits(8);
        this.byteReader.skipBytes(14);
        // Id 0 yields an EmptyPayload; any id other than 0, 4, 5, 6 or 255 leaves the payload
        // null.
        if (id != 0) {
            if (id == 255) {
                ByteReader byteReader = this.byteReader;
                long entryId = byteReader.readUnsignedInt();
                int rawLength = length - 4;
                // A length of 10 gives 6 raw bytes; a negative count or one running past the limit
                // builds nothing, and an empty ParseResult is returned.
                if (rawLength >= 0 && rawLength <= size - byteReader.position) {
                    byte[] rawBytes = new byte[rawLength];
                    System.arraycopy(byteReader.data, byteReader.position, rawBytes, 0, rawBytes.length);
                    byteReader.position += rawBytes.length;
                    schedulePayload = new RawPayload(entryId, rawBytes, pts);
                }
            } else if (id == 4) {
                ByteReader byteReader2 = this.byteReader;
                // One count byte, then that many entries; a count of 0 yields an empty list.
                int entryCount = byteReader2.readUnsignedByte();
                List<EntryListPayload.EntryItem> entries = new ArrayList<>(entryCount);
                for (int i = 0; i < entryCount; i++) {
                    long entryId2 = byteReader2.readUnsignedInt();
                    // With the top bit set the entry ends here and every other field keeps its
                    // default.
                    boolean flagZero = (byteReader2.readUnsignedByte() & 128) != 0;
                    boolean extended = false;
                    boolean hasDts = false;
                    // Long.MIN_VALUE + 1 marks a time or duration that the entry does not carry.
                    long entryPtsUs = -9223372036854775807L;
                    int entryFlags = 0;
                    long durationUs = -9223372036854775807L;
                    int hasDuration = 0;
                    boolean hasChildSchedule = false;
                    int priority = 0;
                    List<EntryListPayload.EntryChild> childEntries = new ArrayList<>();
                    // metaByte bits: 0x80 extended, 0x40 one 4-byte time, 0x20 a duration block;
                    // without 0x40 a child list follows, each child a 1-byte id and a 4-byte time.
                    if (!flagZero) {
                        int metaByte = byteReader2.readUnsignedByte();
                        extended = (metaByte & 128) != 0;
                        hasDts = (metaByte & 64) != 0;
                        boolean durationPresent = (metaByte & 32) != 0;
                        entryPtsUs = hasDts ? byteReader2.readUnsignedInt() : -9223372036854775807L;
                        if (!hasDts) {
                            int entryBytes = byteReader2.readUnsignedByte();
                            childEntries = new ArrayList<>(entryBytes);
                            for (int j = 0; j < entryBytes; j++) {
                                int ebEntryId = byteReader2.readUnsignedByte();
                                long childPtsUs = byteReader2.readUnsignedInt();
                                childEntries.add(new EntryListPayload.EntryChild(ebEntryId, childPtsUs, null));
                            }
                        }
                        if (durationPresent) {
                            long tsExtendedFlags = byteReader2.readUnsignedByte();
                            hasChildSchedule = (128 & tsExtendedFlags) != 0;
                            // A 33-bit tick count from the flags byte's low bit and four more
                            // bytes; scaling by 1000/90 turns 2700000 into 30000000, and even the
                            // largest 33-bit value times 1000 fits in a long.
                            long durationStc = ((tsExtendedFlags & 1) << 32) | byteReader2.readUnsignedInt();
                            durationUs = (durationStc * 1000) / 90;
                        } else {
                            hasChildSchedule = false;
                            durationUs = -9223372036854775807L;
                        }
                        // These three fields follow every unflagged entry in this order, whether
                        // or not a duration was present.
                        hasDuration = byteReader2.readUnsignedShort();
                        priority = byteReader2.readUnsignedByte();
                        entryFlags = byteReader2.readUnsignedByte();
                    }
                    entries.add(new EntryListPayload.EntryItem(entryId2, flagZero, extended, hasDts, childEntries, entryPtsUs, hasChildSchedule, durationUs, hasDuration, priority, entryFlags));
                }
                schedulePayload = new EntryListPayload(entries);
            } else if (id == 5) {
                ByteReader byteReader3 = this.byteReader;
                TimestampIndex timestampIndex2 = this.clock;
                long eventId = byteReader3.readUnsignedInt();
                // A set top bit marks the event cancelled, and its body ends after this byte.
                boolean cancelled = (byteReader3.readUnsignedByte() & 128) != 0;
                List<EventPayload.Component> components = Collections.emptyList();
                boolean extended = false;
                boolean singleTime = false;
                boolean immediate = false;
                long eventPts = -9223372036854775807L;
                boolean durationFlag = false;
                long durationUs = -9223372036854775807L;
                int programId = 0;
                int availIndex = 0;
                int availCount = 0;
                if (!cancelled) {
                    int flags = byteReader3.readUnsignedByte();
                    extended = (flags & 128) != 0;
                    singleTime = (flags & 64) != 0;
                    boolean durationPresent = (flags & 32) != 0;
                    immediate = (flags & 16) != 0;
                    // A single time is read only when the event has the single-time flag and is
                    // not immediate; readTime also receives the header pts.
                    eventPts = singleTime && !immediate ? TimePayload.readTime(byteReader3, pts) : -9223372036854775807L;
                    if (!singleTime) {
                        int componentCount = byteReader3.readUnsignedByte();
                        List<EventPayload.Component> componentList = new ArrayList<>(componentCount);
                        for (int k = 0; k < componentCount; k++) {
                            int componentTag = byteReader3.readUnsignedByte();
                            long componentPts = !immediate ? TimePayload.readTime(byteReader3, pts) : -9223372036854775807L;
                            // The clock is non-null here because the start of decodeBuffer always
                            // leaves one in place.
                            componentList.add(new EventPayload.Component(componentTag, componentPts, timestampIndex2.toTimeUs(componentPts), null));
                        }
                        components = componentList;
                    }
                    if (durationPresent) {
                        long durationFlags = byteReader3.readUnsignedByte();
                        durationFlag = (durationFlags & 128) != 0;
                        durationUs = (((durationFlags & 1) << 32) | byteReader3.readUnsignedInt()) * 1000 / 90;
                    }
                    programId = byteReader3.readUnsignedShort();
                    availIndex = byteReader3.readUnsignedByte();
                    availCount = byteReader3.readUnsignedByte();
                }
                // Both the raw time and its clock-converted value are stored, even when eventPts
                // is still the unset marker.
                schedulePayload = new EventPayload(eventId, cancelled, extended, singleTime, immediate, eventPts, timestampIndex2.toTimeUs(eventPts), components, durationFlag, durationUs, programId, availIndex, availCount);
            } else if (id == 6) {
                ByteReader byteReader4 = this.byteReader;
                TimestampIndex timestampIndex3 = this.clock;
                long timePts = TimePayload.readTime(byteReader4, pts);
                long timestampUs = timestampIndex3.toTimeUs(timePts);
                schedulePayload = new TimePayload(timePts, timestampUs);
            }
        } else {
            schedulePayload = new EmptyPayload();
        }
        // A null payload, from an unhandled id or a failed length check, becomes an empty
        // ParseResult.
        return schedulePayload == null ? new ParseResult() : new ParseResult(schedulePayload);
    }
}
