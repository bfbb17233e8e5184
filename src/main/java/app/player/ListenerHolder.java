package app.player;

/**
 * Holds one listener. Listener declares no methods.
 */
public class ListenerHolder
{
   /** The listener. */
   public final Listener listener;

   /**
    * Creates an instance.
    *
    * @param listener The listener.
    */
   public ListenerHolder(Listener listener)
   {
      this.listener = listener;
   }

   public interface Listener
   {
   }
}
