/*
 * A click converts the item's position to a RangeValue, clamps it into the model's range and
 * stores it at day granularity.
 */
package app.player;

import android.view.View;

public class RangeClickListener implements View.OnClickListener {

  public final YearAdapter controller;
  public final int position;

  public RangeClickListener(YearAdapter root, int position) {
    this.controller = root;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    RangeValue target = RangeValue.of(position, controller.model.settings.stepSize);
    ValueRange range = controller.model.range;
    // Values below min become min and values above max become max, so setValue only receives
    // in-range values.
    if (target.compareTo(range.min) < 0) {
      target = range.min;
    } else if (target.compareTo(range.max) > 0) {
      target = range.max;
    }

    controller.model.setValue(target);
    controller.model.setGranularity(TimeScale.Granularity.DAY);
  }
}
