/*
 * Lets Glide re-read a ByteBuffer: BufferFactory wraps each reference in this rewinder, and
 * rewindAndGet hands back the same buffer reset to position 0.
 */
package app.player;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements DataRewinder
{
   @Override public void cleanup()
   {
      // Nothing to release
   }

   @SuppressWarnings("rawtypes")
   public static class BufferFactory implements Factory
   {
      @Override public Class<ByteBuffer> getDataClass()
      {
         return ByteBuffer.class;
      }

      @Override public DataRewinder build(Object reference)
      {
         return new ByteBufferResource((ByteBuffer) reference);
      }
   }


   public final ByteBuffer buffer;


   public ByteBufferResource(ByteBuffer buffer)
   {
      this.buffer = buffer;
   }

   @Override public Object rewindAndGet()
   {
      ((Buffer) buffer).position(0);
      return buffer;
   }

}
