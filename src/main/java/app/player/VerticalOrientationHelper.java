package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalOrientationHelper extends OrientationHelper {
    @Override // app.player.OrientationHelper
    public int getDecoratedEnd(View view) {
        return layoutManager.E(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Override // app.player.OrientationHelper
    public int getDecoratedMeasurement(View view) {
        int topDecorationHeight = layoutManager.H(view);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return topDecorationHeight + params.topMargin + params.bottomMargin;
    }

    @Override // app.player.OrientationHelper
    public int getDecoratedMeasurementInOther(View view) {
        int left = layoutManager.I(view);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return left + params.leftMargin + params.rightMargin;
    }

    @Override // app.player.OrientationHelper
    public int getDecoratedStart(View view) {
        return layoutManager.K(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override // app.player.OrientationHelper
    public int getEnd() {
        return layoutManager.e;
    }

    @Override // app.player.OrientationHelper
    public int getEndAfterPadding() {
        RecyclerView.LayoutManager layoutManager2 = layoutManager;
        return layoutManager2.e - layoutManager2.Q();
    }

    @Override // app.player.OrientationHelper
    public int getEndPadding() {
        return layoutManager.Q();
    }

    @Override // app.player.OrientationHelper
    public int getMode() {
        return ((RecyclerView.LayoutManager) layoutManager).c;
    }

    @Override // app.player.OrientationHelper
    public int getModeInOther() {
        return ((RecyclerView.LayoutManager) layoutManager).b;
    }

    @Override // app.player.OrientationHelper
    public int getStartAfterPadding() {
        return layoutManager.T();
    }

    @Override // app.player.OrientationHelper
    public int getTotalSpace() {
        RecyclerView.LayoutManager layoutManager2 = layoutManager;
        return (layoutManager2.e - layoutManager2.T()) - layoutManager2.Q();
    }

    @Override // app.player.OrientationHelper
    public int getTransformedEndWithDecoration(View view) {
        layoutManager.Y(view, true, this.tmpRect);
        return this.tmpRect.bottom;
    }

    @Override // app.player.OrientationHelper
    public int getTransformedStartWithDecoration(View view) {
        layoutManager.Y(view, true, this.tmpRect);
        return this.tmpRect.top;
    }

    @Override // app.player.OrientationHelper
    public void offsetChildren(int i) {
        layoutManager.h0(i);
    }

    public VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }
}
