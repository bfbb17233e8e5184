/*
 * Draws a band behind the year cells covered by each selected date range in a grid of years. For
 * each range with both ends set it turns the start and end millis into years, maps them to adapter
 * positions, and paints one rectangle per grid row between them. The band starts at the centre of
 * the first year's cell and ends at the centre of the last year's cell, while middle rows span the
 * full width.
 */
package app.player;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Iterator;

/**
 * ItemDecoration to add a rectangular range highlight that spans (potentially) multiple rows in a
 * year RecyclerView.
 */
public class RangeHighlightDecoration extends RecyclerView.ItemDecoration {

  public final MaterialCalendar calendarStyle;
  /**
   * Both calendars are reused for every range and draw, and each range overwrites them before its
   * year is read.
   */
  public final Calendar startCalendar = CalendarUtils.getUtcCalendar();
  public final Calendar endCalendar = CalendarUtils.getUtcCalendar();

  public RangeHighlightDecoration(MaterialCalendar calendarStyle) {
    this.calendarStyle = calendarStyle;
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    // Positions are turned into rows by span count, so nothing is drawn unless the adapter is a
    // YearAdapter and the layout is a grid.
    if (!(parent.getAdapter() instanceof YearAdapter
        && parent.getLayoutManager() instanceof GridLayoutManager)) {
      return;
    }
    YearAdapter adapter = (YearAdapter) parent.getAdapter();
    GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

    for (Iterator iterator = calendarStyle.dateSelector.getSelectedRanges().iterator();
        iterator.hasNext();) {
      DateRange selectedItem = (DateRange) iterator.next();
      // Ranges missing a start or an end are skipped.
      if (selectedItem.start == null || selectedItem.end == null) {
        continue;
      }
      startCalendar.setTimeInMillis((Long) selectedItem.start);
      endCalendar.setTimeInMillis((Long) selectedItem.end);

      int startPosition = adapter.getPositionForYear(startCalendar.get(Calendar.YEAR));
      int endPosition = adapter.getPositionForYear(endCalendar.get(Calendar.YEAR));

      View firstView = layoutManager.findViewByPosition(startPosition);
      View lastView = layoutManager.findViewByPosition(endPosition);

      // Rows come from integer division, e.g. positions 4 and 10 with 3 columns give rows 1
      // through 3.
      int firstRow = startPosition / layoutManager.getSpanCount();
      int lastRow = endPosition / layoutManager.getSpanCount();
      for (int row = firstRow; row <= lastRow; row++) {
        View firstChild = layoutManager.findViewByPosition(row * layoutManager.getSpanCount());
        // Rows whose first cell is not laid out are skipped, so only rows that have views are
        // painted.
        if (firstChild != null) {
          // Top and bottom are inset by the style's bound rect so the band sits inside the cell
          // height.
          int top = firstChild.getTop() + calendarStyle.styles.bounds.rect.top;
          int bottom = firstChild.getBottom() - calendarStyle.styles.bounds.rect.bottom;
          int left;
          int right;
          // E.g. a start cell at left 200 with width 100 begins the first row's band at 250; rows
          // before the last extend to the parent width.
          if (row == firstRow) {
            int firstChildLeft = firstView.getLeft();
            left = firstChildLeft + (firstView.getWidth() / 2);
          } else {
            left = 0;
          }
          if (row == lastRow) {
            int lastChildLeft = lastView.getLeft();
            right = lastChildLeft + (lastView.getWidth() / 2);
          } else {
            right = parent.getWidth();
          }
          canvas.drawRect(left, top, right, bottom, calendarStyle.styles.rangePaint);
        }
      }
    }
  }
}
