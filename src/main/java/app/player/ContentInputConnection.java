/*
 * Intercepts content commits from the input method and offers them first to the delegate, falling
 * back to the wrapped connection when the delegate returns false. Other calls pass straight to the
 * target given to InputConnectionWrapper.
 */
package app.player;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public class ContentInputConnection extends InputConnectionWrapper {
  public final InputDelegate delegate;

  public ContentInputConnection(InputConnection target, boolean mutable, InputDelegate delegate) {
    super(target, mutable);
    this.delegate = delegate;
  }

  @Override
  public boolean commitContent(InputContentInfo contentInfo, int flags, Bundle opts) {
    InputDelegate del = delegate;
    ContentInfoWrapper wrapper;
    // InputContentInfo exists from API 25; below that, or for null info, the delegate receives
    // null.
    if (contentInfo == null || Build.VERSION.SDK_INT < 25) {
      wrapper = null;
    } else {
      wrapper = new ContentInfoWrapper(new ContentInfoWrapper.PlatformInfo(contentInfo));
    }
    if (((CommitHandler) del).onCommitContent(wrapper, flags, opts)) {
      return true;
    }
    return super.commitContent(contentInfo, flags, opts);
  }
}
