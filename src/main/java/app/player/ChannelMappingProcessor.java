/*
 * Reorders, drops or duplicates channels of 16-bit PCM audio by copying, for each frame, the
 * samples listed in a channel map. channelMap is set from outside and validated in onConfigure,
 * becomes activeChannelMap on flush, and is then used by queueInput; reset clears both.
 */
package app.player;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ChannelMappingProcessor extends BasePcmProcessor {
  
  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int[] channelMap = activeChannelMap;
    Objects.requireNonNull(channelMap);
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    // For example, 400 input bytes of stereo at 4 bytes per frame is 100 frames; mapped to one
    // channel, the output is 100 × 2 = 200 bytes.
    ByteBuffer outputBuffer = replaceOutputBuffer(
        (limit - position) / inputFormat.bytesPerFrame * outputFormat.bytesPerFrame);
    for (; position < limit; position += inputFormat.bytesPerFrame) {
      for (int channelIndex : channelMap) {
        // Absolute reads at position + 2 × channel leave the input position unmoved until it is
        // set to limit below.
        outputBuffer.putShort(inputBuffer.getShort(channelIndex * 2 + position));
      }
    }
    ((Buffer) inputBuffer).position(limit);
    ((Buffer) outputBuffer).flip();
  }
  
  public int[] channelMap;
  public int[] activeChannelMap;
  
  @Override
  public void onFlush() {
    activeChannelMap = channelMap;
  }

  @Override
  public void onReset() {
    activeChannelMap = null;
    channelMap = null;
  }

  @Override
  public PcmProcessor.PcmFormat onConfigure(PcmProcessor.PcmFormat format)
      throws PcmProcessor.UnsupportedFormatException {
    int[] channelMap = this.channelMap;
    if (channelMap == null) {
      return PcmProcessor.PcmFormat.UNSET;
    }
    // only 16-bit PCM is handled
    if (format.encoding != 2) {
      throw new PcmProcessor.UnsupportedFormatException(format);
    }
    // A map that keeps every channel in order returns UNSET, like the null-map case.
    boolean active = format.channelCount != channelMap.length;
    for (int i = 0; i < channelMap.length; i++) {
      int channelIndex = channelMap[i];
      if (channelIndex >= format.channelCount) {
        throw new PcmProcessor.UnsupportedFormatException(format);
      }
      active |= channelIndex != i;
    }
    return active ? new PcmProcessor.PcmFormat(format.sampleRate, channelMap.length, 2)
        : PcmProcessor.PcmFormat.UNSET;
  }

}
