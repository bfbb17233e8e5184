/*
 * Does nothing lasting: the constructor ignores its three arguments and discards the result of
 * Process.myPid.
 */
package app.player;

import java.util.concurrent.ExecutorService;

public class ProcessWatcher implements Loggable
{
    public ProcessWatcher(final String s, final ChannelSource channelSource, final ExecutorService executorService) {
        android.os.Process.myPid();
    }
}
