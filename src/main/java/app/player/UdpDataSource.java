/*
 * Reads UDP datagrams as a byte stream. open resolves the URI's host and port, binds a socket, and
 * sets an 8 second receive timeout; for a multicast address it binds a MulticastSocket and joins
 * the group. read must follow open and spreads each received packet over as many calls as needed.
 * close leaves the group, closes the socket and resets the state. The listener methods inherited
 * from ListenableState are called on open, on each packet received and on closing an opened
 * source.
 */
package app.player;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

/**
 * A data source that reads from a UDP socket, joining the group for multicast addresses.
 */
public final class UdpDataSource extends ListenableState
{

    /**
     * Thrown when an error is encountered when reading from a {@link UdpDataSource}.
     */
    public static final class UdpDataSourceException extends IOException
    {

        public UdpDataSourceException(IOException cause)
        {
            super(cause);
        }
    }

    public final int socketTimeoutMillis;
    public final byte[] packetBuffer;
    public final DatagramPacket packet;

    public Uri uri;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public InetSocketAddress socketAddress;
    public DatagramSocket socket;
    public boolean opened;

    /**
     * Bytes of the current packet not yet copied out; 0 means the next read must receive a new
     * packet.
     */
    public int packetBytesRemaining;

    /**
     * Creates a source with an 8 second socket timeout and a 2000 byte packet buffer.
     */
    public UdpDataSource()
    {
        super(true);
        this.socketTimeoutMillis = 8000;
        this.packetBuffer = new byte[2000];
        // The packet reuses packetBuffer, so each receive overwrites the last one. This is fine
        // because read only receives after the previous packet has been fully copied out.
        this.packet = new DatagramPacket(packetBuffer, 0, 2000);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws UdpDataSourceException
    {
        // A zero-length request returns at once without waiting on the socket.
        if (readLength == 0)
        {
            return 0;
        }
        if (packetBytesRemaining == 0)
        {
            try
            {
                // Blocks up to the socket timeout; a timeout arrives as a SocketTimeoutException
                // wrapped in UdpDataSourceException.
                socket.receive(packet);
            } catch (IOException e)
            {
                throw new UdpDataSourceException(e);
            }
            this.notifyProgress((packetBytesRemaining = packet.getLength()));
        }
        // Start of the unread data. E.g. a 1500-byte packet with 1000 bytes left gives offset 500;
        // a 600-byte request copies bytes 500 to 1099 and leaves 400.
        int packetOffset = packet.getLength() - packetBytesRemaining;
        int bytesToRead = Math.min(packetBytesRemaining, readLength);
        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        packetBytesRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public Uri getUri()
    {
        return uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws UdpDataSourceException
    {
        uri = dataSpec.uri;
        String host = uri.getHost();
        int port = uri.getPort();
        this.notifyChanged(dataSpec);
        try
        {
            address = InetAddress.getByName(host);
            socketAddress = new InetSocketAddress(address, port);
            if (address.isMulticastAddress())
            {
                // The multicast socket is bound to the group address and port before joining.
                // socket then points at the same object, so read and close use one reference.
                multicastSocket = new MulticastSocket(socketAddress);
                multicastSocket.joinGroup(address);
                socket = multicastSocket;
            } else
            {
                socket = new DatagramSocket(socketAddress);
            }
        } catch (IOException e)
        {
            throw new UdpDataSourceException(e);
        }
        try
        {
            socket.setSoTimeout(socketTimeoutMillis);
        } catch (SocketException e)
        {
            throw new UdpDataSourceException(e);
        }
        opened = true;
        this.setState(dataSpec);
        // Every successful open returns -1; no length is ever given.
        return -1L;
    }

    @Override
    public void close()
    {
        uri = null;
        if (multicastSocket != null)
        {
            try
            {
                // A failure to leave the group is ignored, so the socket is still closed and the
                // state reset.
                multicastSocket.leaveGroup(address);
            } catch (IOException e)
            {
                // Do nothing.
            }
            multicastSocket = null;
        }
        if (socket != null)
        {
            socket.close();
            socket = null;
        }
        address = null;
        socketAddress = null;
        packetBytesRemaining = 0;
        // release runs once per successful open, since opened is cleared first; closing an
        // unopened or already closed source skips it.
        if (opened)
        {
            opened = false;
            this.release();
        }
    }
}
