package app.player;

import java.nio.charset.Charset;

public final class CharsetHolder {
    /**
     * Looked up once, so every user shares this UTF-8 instance.
     */
    public static final Charset CHARSET = Charset.forName("UTF-8");

    private CharsetHolder() {
    }
}
