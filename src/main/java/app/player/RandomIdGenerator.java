/*
 * Builds a 22-character URL-safe Base64 id from a random UUID, with the top four bits of the first
 * byte forced to 0111.
 */
package app.player;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class RandomIdGenerator {

  public static final byte VERSION_FLAG = Byte.parseByte("01110000",2);
  public static final byte VERSION_MASK = Byte.parseByte("00001111",2);

  public String generateId() {
    UUID uuid = UUID.randomUUID();

    ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
    buffer.putLong(uuid.getMostSignificantBits());
    buffer.putLong(uuid.getLeastSignificantBits());
    byte[] bytes = buffer.array();
    // Keeps the first byte's original value as a 17th byte before its high nibble is replaced; for
    // example 0xA5 becomes 0x75.
    bytes[16] = bytes[0];

    // set version to be 0111
    bytes[0] = (byte) ((bytes[0] & VERSION_MASK) | VERSION_FLAG);
    String idBase64 = new String(Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), Charset.defaultCharset());
    // 17 bytes encode to 23 characters, and the first 22 keep 132 bits, including the original
    // high nibble carried in byte 16.
    return idBase64.substring(0, 22);

  }
}
