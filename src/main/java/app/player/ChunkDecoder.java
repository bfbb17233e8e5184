/*
 * Reassembles variable-length sections that arrive split across payload packets, and passes each
 * complete one to the PayloadSink. State carries over between dispatch calls in buffer and
 * headerBytesRead: a 3-byte header is collected first, then the rest of the frame. After handle,
 * flush, a failed CRC or a 0xFF header byte, waitingForSync makes dispatch drop packets until one
 * with the start flag arrives.
 */
package app.player;

public final class ChunkDecoder implements Backend {
	public final ByteReader buffer;
	public final PayloadSink output;
	public boolean waitingForSync;
	public int headerBytesRead;
	public int frameSize;
	public boolean hasCrc;

	public ChunkDecoder(PayloadSink output) {
		this.output = output;
		this.buffer = new ByteReader(32);
	}

	@Override
	public void handle(TimestampIndex index, TrackSink data, Backend.SequentialId sequence) {
		output.handle(index, data, sequence);
		waitingForSync = true;
	}

	@Override
	public void dispatch(ByteReader data, int flags) {
		// Bit 0 of flags marks a start packet, whose first byte is an offset from the following
		// position to where a section header begins.
		boolean pesStart = (flags & 1) != 0;
		int endMark      = -1;

		if (pesStart) {
			int ptsOffset = data.readUnsignedByte();
			endMark      = data.position + ptsOffset;
		}

		if (waitingForSync) {
			if (!pesStart) {
				return;
			}

			waitingForSync = false;
			// On resync, reading starts at that header, so the bytes the offset skips are never
			// buffered.
			data.seek(endMark);
			headerBytesRead = 0;
		}

		while (data.remaining() > 0) {
			if (headerBytesRead < 3) {
				if (headerBytesRead == 0) {
					int nextByte = data.readUnsignedByte();
					data.seek(data.position - 1);
					// A header that would begin with 0xFF ends the useful data, so the rest of the
					// packet is dropped and decoding waits for the next start packet.
					if (nextByte == 0xFF) {
						waitingForSync = true;
						return;
					}
				}
				int toRead = Math.min(data.remaining(), 3 - headerBytesRead);
				data.readBytes(buffer.data, headerBytesRead, toRead);
				headerBytesRead += toRead;
				if (headerBytesRead == 3) {
					buffer.setLimit(3);
					buffer.skip(1);
					int highByte = buffer.readUnsignedByte();
					int lowByte = buffer.readUnsignedByte();
					hasCrc = (highByte & 0x80) != 0;
					// Example: highByte 0xB0 and lowByte 0x11 give hasCrc true and frameSize 3 +
					// 17 = 20.
					frameSize = 3 + (((highByte & 0x0F) << 8) | lowByte);
					if (buffer.data.length < frameSize) {
						byte[] oldBuffer = buffer.data;
						// The new size is at least frameSize and at most 4098, which is 3 + 0xFFF,
						// the largest frame. The three header bytes already read are copied over
						// from the old array.
						buffer.setLimit(Math.min(4098, Math.max(frameSize, oldBuffer.length * 2)));
						System.arraycopy(oldBuffer, 0, buffer.data, 0, 3);
					}
				}
				continue;
			}
			int toRead = Math.min(data.remaining(), frameSize - headerBytesRead);
			data.readBytes(buffer.data, headerBytesRead, toRead);
			headerBytesRead += toRead;
			if (headerBytesRead == frameSize) {
				if (hasCrc) {
					byte[] crcBuf = buffer.data;
					int crc = -1;
					for (int j = 0; j < frameSize; j++) {
						// The CRC runs over the whole frame, including its last four bytes, so a
						// valid frame leaves crc at 0.
						crc = crc << 8 ^ ViewConstants.crcTable[(crc >>> 24 ^ crcBuf[j] & 255) & 255];
					}
					if (crc != 0) {
						waitingForSync = true;
						return;
					}
					// The limit leaves out the four trailing CRC bytes.
					buffer.setLimit(frameSize - 4);
				} else {
					buffer.setLimit(frameSize);
				}
				output.consume(buffer);
				headerBytesRead = 0;
			}
		}
	}

	@Override
	public void flush() {
		waitingForSync = true;
	}
}
