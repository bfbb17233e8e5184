/*
 * Contract for creating per-track outputs by id and type, flushing, and registering a
 * SeekableSource; EMPTY is a placeholder on which every method throws
 * UnsupportedOperationException.
 */
package app.player;

public interface TrackSink
{
   TrackOutput createLayout(int trackID, int type);
   void flush();
   void setListener(SeekableSource seekMaps);

   TrackSink EMPTY = new TrackSink()
   {
      @Override public TrackOutput createLayout(int trackID, int type)
      {
         throw new UnsupportedOperationException();
      }

      @Override public void flush()
      {
         throw new UnsupportedOperationException();
      }

      @Override public void setListener(SeekableSource seekMaps)
      {
         throw new UnsupportedOperationException();
      }
   };
}
