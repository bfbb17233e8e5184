/*
 * Vertical form of OrientationHelper: it maps the main axis to top and bottom and the cross axis
 * to width, and reads every value from the LayoutManager given to the constructor. Child extents
 * include decorations and margins, and layout bounds come from the height and the top and bottom
 * padding.
 */
package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalOrientationHelper extends OrientationHelper {
    @Override // app.player.OrientationHelper
    public int getDecoratedEnd(View view) {
        // The end edge is the decorated bottom pushed down by the bottom margin, mirroring
        // getDecoratedStart.
        return layoutManager.getDecoratedBottom(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Override // app.player.OrientationHelper
    public int getDecoratedMeasurement(View view) {
        int topDecorationHeight = layoutManager.getDecoratedMeasuredHeight(view);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Full vertical footprint is the decorated height plus both vertical margins, e.g. 100 + 8
        // + 12 = 120.
        return topDecorationHeight + params.topMargin + params.bottomMargin;
    }

    @Override // app.player.OrientationHelper
    public int getDecoratedMeasurementInOther(View view) {
        int left = layoutManager.getDecoratedMeasuredWidth(view);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Cross-axis size uses the decorated width plus the left and right margins instead.
        return left + params.leftMargin + params.rightMargin;
    }

    @Override // app.player.OrientationHelper
    public int getDecoratedStart(View view) {
        // The start edge moves up by the top margin, so start to end spans the same size as
        // getDecoratedMeasurement.
        return layoutManager.getDecoratedTop(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override // app.player.OrientationHelper
    public int getEnd() {
        return layoutManager.getHeight();
    }

    @Override // app.player.OrientationHelper
    public int getEndAfterPadding() {
        RecyclerView.LayoutManager layoutManager2 = layoutManager;
        return layoutManager2.getHeight() - layoutManager2.getPaddingBottom();
    }

    @Override // app.player.OrientationHelper
    public int getEndPadding() {
        return layoutManager.getPaddingBottom();
    }

    @Override // app.player.OrientationHelper
    public int getMode() {
        // Returns the height measure-spec mode, because height is this helper's main axis.
        return layoutManager.getHeightMode();
    }

    @Override // app.player.OrientationHelper
    public int getModeInOther() {
        return layoutManager.getWidthMode();
    }

    @Override // app.player.OrientationHelper
    public int getStartAfterPadding() {
        return layoutManager.getPaddingTop();
    }

    @Override // app.player.OrientationHelper
    public int getTotalSpace() {
        RecyclerView.LayoutManager layoutManager2 = layoutManager;
        // Space inside the vertical padding, e.g. a height of 1000 with padding of 20 and 30
        // leaves 950.
        return (layoutManager2.getHeight() - layoutManager2.getPaddingTop()) - layoutManager2.getPaddingBottom();
    }

    @Override // app.player.OrientationHelper
    public int getTransformedEndWithDecoration(View view) {
        // Both transformed methods reuse tmpRect, so each call overwrites the previous result.
        layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.bottom;
    }

    @Override // app.player.OrientationHelper
    public int getTransformedStartWithDecoration(View view) {
        layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.top;
    }

    @Override // app.player.OrientationHelper
    public void offsetChildren(int i) {
        // Shifts every attached child vertically by i pixels.
        layoutManager.offsetChildrenVertical(i);
    }

    public VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }
}
