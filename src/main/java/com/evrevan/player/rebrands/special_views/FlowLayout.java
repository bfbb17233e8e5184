/*
 * Sizes and places the visible children of this ViewGroup in rows, with the sizes chosen by
 * layoutType. onMeasure writes a width and height into each child's LayoutParams, using the row or
 * column counts from getVerticalMargin or getHorizontalMargin, measures the child with them, and
 * works out its own height from the wrapped rows. onLayout then places children left to right from
 * their measured sizes and moves down a row when the next child would pass the right padding.
 * layoutType and both spacings are shared by both passes, so a change of type takes effect at the
 * next measure.
 */
package com.evrevan.player.rebrands.special_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pablofury.neutro.R;

public class FlowLayout extends ViewGroup {
    /**
     * Matches the default layoutType; with 0 both row counts are 0, so onMeasure gives every child
     * the full height and leaves its width as set.
     */
    public static final int NO_LAYOUT_TYPE = 0;

    /**
     * 4 selects the two-column mode in both passes; 1, 2, 3 and 5 select row counts in
     * getVerticalMargin; any other value acts like 0.
     */
    public int layoutType = 0;
    public int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.dimen05fa);
    public int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.dimen05fb);

    // Number of children in the first column (orientation 1) or the second column, used by layout type 4
    public final int getHorizontalMargin(int orientation) {
        // For type 4, one child fills the first column and two share the second; every other type
        // gives 0 for both, and any orientation other than 1 returns the second count.
        int firstCount = 0;
        int secondCount = 0;
        if(this.layoutType == 4) {
            firstCount = 1;
            secondCount = 2;
        }
        if(orientation == 1) {
            return firstCount;
        }
        return secondCount;
    }

    // Number of children in the first row (orientation 1) or the second row
    public final int getVerticalMargin(int orientation) {
        // Types 0 and 4, and any other value, keep both counts at 0.
        int firstCount = 0;
        int secondCount = 0;
        if(this.layoutType == 1) {
            firstCount = 2;
            secondCount = 0;
        }
        else if(this.layoutType == 2) {
            firstCount = 2;
            secondCount = 2;
        }
        else if(this.layoutType == 3) {
            firstCount = 1;
            secondCount = 3;
        }
        else if(this.layoutType == 5) {
            firstCount = 1;
            secondCount = 2;
        }

        if(orientation == 1) {
            return firstCount;
        }
        return secondCount;
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onLayout(boolean isChanged, int left, int top, int right, int bottom) {
        int i;
        int childLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        // The layout's own width, which each child's right edge plus the right padding is checked
        // against.
        int layoutWidth = right - left;
        // Worked example with zero padding, both spacings 10, and children measured at 561x580,
        // 419x280 and 419x280 in a 1000-wide layout. Child 1 fits at x=571 (571+419=990). Child 2
        // would end at 1419, so it wraps to x=10+561=571. Its top moves down by 10+580/2=300,
        // which stacks it under child 1 beside the first column.
        if(this.layoutType == 4) {
            int maxHeight = 0;
            int maxWidth = 0;
            for(i = 0; i < this.getChildCount(); ++i) {
                View child = this.getChildAt(i);
                if(child.getVisibility() != GONE) {
                    int childWidth = child.getMeasuredWidth();
                    int childHeight = child.getMeasuredHeight();
                    // Both maxima are updated before the overflow test, so the wrapping child
                    // counts too.
                    maxHeight = Math.max(childHeight, maxHeight);
                    maxWidth = Math.max(childWidth, maxWidth);
                    if(childLeft + childWidth + this.getPaddingRight() > layoutWidth) {
                        childLeft = this.getPaddingLeft() + this.horizontalSpacing + maxWidth;
                        paddingTop += this.verticalSpacing + maxHeight / 2;
                        // The tallest height restarts with the wrapped child, so the next step
                        // down uses only the new row.
                        maxHeight = childHeight;
                    }

                    child.layout(childLeft, paddingTop, childLeft + childWidth, paddingTop + childHeight);
                    childLeft += childWidth + this.horizontalSpacing;
                }
            }
            
            return;
        }

        int maxHeight = 0;
        for(i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            if(child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // Updated before the overflow test, so the child that wraps also counts toward the
                // step down from the row it leaves.
                maxHeight = Math.max(childHeight, maxHeight);
                if(childLeft + childWidth + this.getPaddingRight() > layoutWidth) {
                    childLeft = this.getPaddingLeft();
                    paddingTop += this.verticalSpacing + maxHeight;
                    maxHeight = childHeight;
                }

                child.layout(childLeft, paddingTop, childLeft + childWidth, paddingTop + childHeight);
                childLeft += childWidth + this.horizontalSpacing;
            }
        }
    }

    @Override
    @SuppressLint(value={"LongLogTag"})
    public void onMeasure(int measuredWidth, int measuredHeight) {
        int right = this.getPaddingLeft();
        int top = this.getPaddingTop();
        // With an EXACTLY spec this is the given size, with AT_MOST it is the smaller of 100 and
        // that size, and with UNSPECIFIED it is 100; all child sizes below are fractions of these
        // values.
        int width = ViewGroup.resolveSize(100, measuredWidth);
        int height = ViewGroup.resolveSize(100, measuredHeight);
        this.getChildCount();
        
        int bitButtonLength;
        if(this.layoutType == 4) {
            int margin = this.getHorizontalMargin(1);
            this.getChildCount();
            int secondMargin = this.getHorizontalMargin(2);
            int tempMargin = 0;
            View view;
            int maxHeight = 0, maxWidth = 0;
            for(int i = 0; i < this.getChildCount(); ++i) {
                view = this.getChildAt(i);
                if(view.getVisibility() != GONE) {
                    // Goes by child index, so a GONE child still takes up one of the first-column
                    // places.
                    if(i < margin) {
                        // the first column takes 2/3.5 of the width
                        if(margin == 1) {
                            // With width 1000, zero padding and spacing 10, this gives
                            // (int)(571.43 - 10) = 561, and tempMargin becomes 571.
                            view.getLayoutParams().width = (int) ((double) (width * 2) / 3.5 - ((double) this.getPaddingLeft()) - ((double) this.getPaddingRight()) - ((double) this.horizontalSpacing));
                            view.getLayoutParams().height = height - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                            // The first column's full share, which second-column children subtract
                            // from the width; if the first child is GONE it stays 0, and they get
                            // the whole width.
                            tempMargin = (int)((double)(width * 2) / 3.5);
                        }
                        else {
                            view.getLayoutParams().width = (int) ((double) (width * 2) / 3.5 - ((double) this.getPaddingLeft()) - ((double) this.getPaddingRight()) - ((double) this.horizontalSpacing));
                            view.getLayoutParams().height = height / 2 - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                            tempMargin = (int)((double)(width * 2) / 3.5);
                        }
                    }
                    else {
                        // Type 4 yields 2 here, so each second-column child gets half the height
                        // less padding and spacing.
                        if(secondMargin == 1) {
                            view.getLayoutParams().width = width - tempMargin - this.getPaddingLeft() - this.getPaddingRight() - this.horizontalSpacing;
                            view.getLayoutParams().height = height - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                        }
                        else {
                            view.getLayoutParams().width = width - tempMargin - this.getPaddingLeft() - this.getPaddingRight() - this.horizontalSpacing;
                            view.getLayoutParams().height = height / 2 - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                        }
                    }

                    // With padding 0 and a non-negative pixel size, getChildMeasureSpec makes an
                    // EXACTLY spec of that size; a computed -1 or -2 would be read as MATCH_PARENT
                    // or WRAP_CONTENT.
                    view.measure(ViewGroup.getChildMeasureSpec(measuredWidth, 0, view.getLayoutParams().width), ViewGroup.getChildMeasureSpec(measuredHeight, 0, view.getLayoutParams().height));
                    bitButtonLength = view.getMeasuredWidth();
                    int childHeight = view.getMeasuredHeight();
                    maxHeight = Math.max(childHeight, maxHeight);
                    maxWidth = Math.max(bitButtonLength, maxWidth);
                    // Repeats onLayout's column wrap so the reported height covers the stacked
                    // second column.
                    if(right + bitButtonLength + this.getPaddingRight() > width) {
                        right = this.getPaddingLeft() + maxWidth;
                        top = maxHeight / 2 + this.verticalSpacing + top;
                        maxHeight = childHeight;
                    }

                    right += bitButtonLength + this.horizontalSpacing;
                }
            }
            
            // Adds the tallest child of the last row, which no wrap has yet added to top.
            top = maxHeight + top;
            this.setMeasuredDimension(width, ViewGroup.resolveSize(top + this.getPaddingBottom(), measuredHeight));

            return;

        }
        // count children in the first row, secondCount in the row after it.
        final int count;
        count = this.getVerticalMargin(1);
        this.getChildCount();
        int secondCount = this.getVerticalMargin(2);
        View childView;
        int childHeight = 0;
        int lineHeight = 0;
        int firstRowHeight = 0;
        for(int i = 0; i < this.getChildCount(); ++i) {
            childView = this.getChildAt(i);
            if(childView.getVisibility() != GONE) {
                if(i < count) {
                    // Example with height 700, zero padding and spacing 10: the single first-row
                    // child is (int)(400 - 20) = 380 tall. For type 3, each of the three
                    // second-row children is 700 - 400 - 20 = 280 tall and 1000/3 - 10 = 323 wide.
                    if(count == 1) {
                        childView.getLayoutParams().width = width - this.getPaddingLeft() - this.getPaddingRight() - this.horizontalSpacing;
                        childView.getLayoutParams().height = (int) ((double) (height * 2) / 3.5 - ((double) this.getPaddingTop()) * 2 - ((double) this.verticalSpacing) * 2);
                        firstRowHeight = (int) ((double) (height * 2) / 3.5);
                    }
                    else {
                        // The width is split evenly: for type 2 in a 1000 by 700 layout each child
                        // is 490 wide and 330 tall.
                        childView.getLayoutParams().width = width / count - this.getPaddingLeft() - this.getPaddingRight() - this.horizontalSpacing;
                        if(secondCount == 0) {
                            childView.getLayoutParams().height = height - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                            firstRowHeight = height;
                        }
                        else {
                            childView.getLayoutParams().height = height / 2 - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                            firstRowHeight = height / 2;
                        }
                    }
                }
                else if(secondCount == 0) {
                    childView.getLayoutParams().height = height - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                }
                else if(secondCount == 1) {
                    childView.getLayoutParams().width = width - this.getPaddingLeft() - this.getPaddingRight() - this.horizontalSpacing;
                    childView.getLayoutParams().height = height - firstRowHeight - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                }
                else {
                    childView.getLayoutParams().width = width / secondCount - this.getPaddingLeft() - this.getPaddingRight() - this.horizontalSpacing;
                    childView.getLayoutParams().height = height - firstRowHeight - this.getPaddingTop() * 2 - this.verticalSpacing * 2;
                }
                childView.measure(ViewGroup.getChildMeasureSpec(measuredWidth, 0, childView.getLayoutParams().width), ViewGroup.getChildMeasureSpec(measuredHeight, 0, childView.getLayoutParams().height));
                int childWidth = childView.getMeasuredWidth();
                int childMeasuredHeight = childView.getMeasuredHeight();
                // Tracks the tallest child of the current row, as onLayout does.
                childHeight = Math.max(childMeasuredHeight, lineHeight);
                if(right + childWidth + this.getPaddingRight() > width) {
                    right = this.getPaddingLeft();
                    // Moves down by the row height held in childHeight plus spacing, then starts
                    // the new row with this child's height.
                    top += this.verticalSpacing + childHeight;
                    childHeight = childMeasuredHeight;
                }

                right += childWidth + this.horizontalSpacing;
                lineHeight = childHeight;
            }
        }

        // top has only the rows that were wrapped past, so the last row's height is added here.
        int totalHeight = top + lineHeight;
        this.setMeasuredDimension(width, ViewGroup.resolveSize(totalHeight + this.getPaddingBottom(), measuredHeight));
    }

    /**
     * Stores the type and calls invalidate; the child sizes change only when onMeasure next runs.
     */
    public void setCurrentLayoutType(int layoutType) {
        this.layoutType = layoutType;
        this.invalidate();
    }
}
