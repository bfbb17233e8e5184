// Stand-in: the VLC player module (com.fof.android.vlcplayer) is not served by any registry. A renderer is
// not rebuilt: this view keeps the stream it was handed and answers the calls the live player makes.
package com.fof.android.vlcplayer;

import android.content.Context;
import android.widget.FrameLayout;

/** The VLC renderer of the live player: keeps the stream URL and title it was handed. */
public class VLCPlayer extends FrameLayout {
    public String url;
    public String title;
    public int aspectRatio;
    public String trackType;

    public VLCPlayer(Context context) {
        super(context);
    }

    public void play(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /** Steps to the next aspect ratio. */
    public void setVLCPlayerAspectRatio() {
        aspectRatio = (aspectRatio + 1) % 4;
    }

    /** Asks for the tracks of one type ("audio" or "subtitle"). */
    public void getTrackInfo(String type) {
        trackType = type;
    }
}
