package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The app's edit-text base (SearchEditTextView extends it). */
public class BaseEditText extends EditText {
    /**
     * This two-argument constructor is the one layout inflation calls, so XML-declared fields need
     * it.
     */
    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
