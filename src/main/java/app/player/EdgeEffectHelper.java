/*
 * Passes a pull distance and touch displacement straight to EdgeEffect.onPull, with no extra
 * handling.
 */
package app.player;

import android.widget.EdgeEffect;

public class EdgeEffectHelper {
  public static void pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    edgeEffect.onPull(deltaDistance, displacement);
  }
}
