/*
 * Single-method contract that derives one float value from a RectF.
 */
package app.player;

import android.graphics.RectF;

public interface RectValueProvider {

    float getValue(RectF rectF);

}
