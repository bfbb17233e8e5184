package app.player;

import android.view.inputmethod.InputContentInfo;

/**
 * Content committed by a keyboard, as the platform described it.
 */
public class ContentInfoWrapper {
    public final PlatformInfo info;

    public ContentInfoWrapper(PlatformInfo info) {
        this.info = info;
    }

    /** The platform's InputContentInfo (API 25+). */
    public static class PlatformInfo {
        /**
         * InputContentInfo needs API 25. Keep this class off code paths that run on older devices.
         */
        public final InputContentInfo contentInfo;

        public PlatformInfo(InputContentInfo contentInfo) {
            this.contentInfo = contentInfo;
        }
    }
}
