/*
 * Gives a FrameLayout a 16:9 box. When its layout height is wrap_content, the height becomes
 * width*9/16 and is passed on as an exact size. Otherwise measuring is unchanged.
 */
package app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A {@link android.widget.FrameLayout} whose height is 9/16 of its width when its height is wrap_content. */
public class AspectRatioFrameLayout extends FrameLayout {

  public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onMeasure(int widthSpec, int heightSpec) {
    int height;
    if (this.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
      int width = MeasureSpec.getSize(widthSpec);
      // Integer math truncates, so a width of 1000 gives 9000/16 = 562. A width spec with size 0
      // gives height 0.
      height = (width*9/16);
      heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthSpec, heightSpec);
  }

}
