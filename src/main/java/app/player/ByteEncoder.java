package app.player;

// Converts character data to and from byte arrays.
public abstract class ByteEncoder {
  public abstract int encodeInt(int idx, byte[] dest, int len, int src);
  public abstract int encodeChars(CharSequence src, byte[] dest, int destOffset, int destLength);
  /**
   * Only decoding declares the checked DecodeException.
   */
  public abstract String decodeString(byte[] sink, int ptr, int length) throws DecodeException;
}
