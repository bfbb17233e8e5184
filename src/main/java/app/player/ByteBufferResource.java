package app.player;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Wraps a ByteBuffer that holds nothing needing release.
 */
public class ByteBufferResource implements Resource
{
   @Override public void release()
   {
      // Nothing to release
   }

   @SuppressWarnings("rawtypes")
   public static class BufferFactory implements Factory
   {
      @Override public Class<ByteBuffer> type()
      {
         return ByteBuffer.class;
      }

      @Override public Resource create(Object reference)
      {
         return new ByteBufferResource((ByteBuffer) reference);
      }
   }


   public final ByteBuffer buffer;


   public ByteBufferResource(ByteBuffer buffer)
   {
      this.buffer = buffer;
   }

   @Override public Object rewind()
   {
      ((Buffer) buffer).position(0);
      return buffer;
   }

}
