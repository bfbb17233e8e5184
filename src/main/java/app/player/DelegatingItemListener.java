/*
 * Keeps the given ChannelSource as a MemoryMonitoredExecutor.Listener, declaring no methods of its
 * own.
 */
package app.player;

public class  DelegatingItemListener implements  MemoryMonitoredExecutor.Listener {

    public final ChannelSource delegate;

    public  DelegatingItemListener(ChannelSource channelSource) {

        this.delegate = channelSource;
    }
}
