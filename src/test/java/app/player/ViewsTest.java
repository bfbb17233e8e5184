package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void resolvableAnchorSolvesFromItsOneVariableDependencyPlusScaledMargin() {
        List<ResolvableAnchor> delegated = new ArrayList<>();
        // Records anchors handed to the owner instead of resolving them.
        ResolutionOwner owner = new ResolutionOwner(new ResolutionOwner.Widget("w")) {
            @Override
            public void resolveAnchor(ResolvableAnchor anchor) {
                delegated.add(anchor);
            }
        };
        ResolvableAnchor left = new ResolvableAnchor(owner);
        ConstantAnchor base = new ConstantAnchor(owner);
        ResolvableAnchor right = new ResolvableAnchor(owner);
        // right depends on left and base; base supplies the margin, scaled by multiplier 2.
        right.dependencies.add(left);
        right.dependencies.add(base);
        right.baseAnchor = base;
        right.multiplier = 2;
        left.dependents.add(right);
        base.resolveTo(8);
        // Resolving left notifies its dependents; base is already resolved, so right resolves now.
        left.resolveTo(100);
        assertTrue(right.resolved);
        // 116 = left's 100 + base's 8 × multiplier 2.
        assertEquals(116, right.resolvedValue);
        right.resolveTo(5);
        // Once resolved, a later resolveTo leaves the value unchanged.
        assertEquals(116, right.resolvedValue);
        ResolvableAnchor other = new ResolvableAnchor(owner);
        // A delegated anchor hands its update to the owner and stays unresolved.
        other.delegated = true;
        other.update(null);
        assertEquals(Arrays.asList(other), delegated);
        assertFalse(other.resolved);
    }

    @Test
    public void groupDrawCommandDrawsEachChildWithItsOwnMatrix() {
        Matrix groupMatrix = new Matrix();
        List<Matrix> seen = new ArrayList<>();
        DrawCommand.DrawOperation child = new DrawCommand.DrawOperation() {
            @Override
            public void draw(Matrix matrix, DrawContext drawContext, int alpha, Canvas canvas) {
                seen.add(matrix);
            }
        };
        new GroupDrawCommand(new DrawCommand(), Arrays.asList(child, child), groupMatrix)
                .draw(new Matrix(), new DrawContext(), 255, new Canvas());
        // Each child gets the group's own matrix instance, not the matrix passed to draw.
        assertEquals(Arrays.asList(groupMatrix, groupMatrix), seen);
    }

    @Test
    public void contentInputConnectionLetsTheHandlerConsumeCommittedContent() {
        InputContentInfo info = new InputContentInfo(Uri.parse("content://x/1"),
                new ClipDescription("gif", new String[] {"image/gif"}));
        List<ContentInfoWrapper> handled = new ArrayList<>();
        BaseInputConnection target = new BaseInputConnection(new View(context), false);
        ContentInputConnection consuming = new ContentInputConnection(target, false,
                (CommitHandler) (content, flags, opts) -> handled.add(content));
        // When the handler returns true, the content counts as consumed and commitContent returns
        // true.
        assertTrue(consuming.commitContent(info, 0, null));
        // The wrapper passed to the handler carries the original InputContentInfo instance.
        assertSame(info, handled.get(0).info.contentInfo);
        ContentInputConnection passing = new ContentInputConnection(target, false,
                (CommitHandler) (content, flags, opts) -> false);
        // When the handler declines, commitContent returns false.
        assertFalse(passing.commitContent(info, 0, null));
    }

    @Test
    public void tintedDrawableStateMakesTintedCopiesOfItsDelegate() {
        TintedDrawableState state = new TintedDrawableState(null);
        state.delegateState = new ColorDrawable(Color.BLUE).getConstantState();
        state.tintList = ColorStateList.valueOf(Color.RED);
        // The copy shares the tint list by reference.
        TintedDrawableState copy = new TintedDrawableState(state);
        Drawable drawable = copy.newDrawable();
        assertTrue(((TintedDrawable) drawable).getDrawable() instanceof ColorDrawable);
        // Drawables made from the copy report the copy as their constant state.
        assertSame(copy, drawable.getConstantState());
        assertSame(state.tintList, copy.tintList);
    }

    @Test
    public void imageViewTintHelperTintsTheDrawableAndClearsOnResourceZero() {
        ImageView view = new ImageView(context);
        view.setImageDrawable(new ColorDrawable(Color.WHITE));
        ImageViewTintHelper helper = new ImageViewTintHelper(view);
        helper.setImageTintList(ColorStateList.valueOf(Color.RED));
        // The tint is applied as a colour filter on the current drawable.
        assertNotNull(view.getDrawable().getColorFilter());
        // Resource id 0 clears the image instead of loading a drawable.
        helper.setImageResource(0);
        assertNull(view.getDrawable());
    }

    @Test
    public void verticalOrientationHelperMeasuresChildrenWithMargins() {
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        list.setLayoutManager(manager);
        // Top padding 3 and bottom padding 7 feed the start and space figures below.
        list.setPadding(0, 3, 0, 7);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(context);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50);
                params.topMargin = 5;
                params.bottomMargin = 5;
                row.setLayoutParams(params);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 400);
        VerticalOrientationHelper helper = new VerticalOrientationHelper(manager);
        View second = manager.findViewByPosition(1);
        // 50 px row height + 5 top margin + 5 bottom margin = 60.
        assertEquals(60, helper.getDecoratedMeasurement(second));
        // The first row fills 3 to 63 (padding 3 + 60), so the second starts at 63 and ends at
        // 123.
        assertEquals(63, helper.getDecoratedStart(second));
        assertEquals(123, helper.getDecoratedEnd(second));
        // 400 − 3 top − 7 bottom = 390.
        assertEquals(390, helper.getTotalSpace());
        // 400 − 7 bottom padding = 393.
        assertEquals(393, helper.getEndAfterPadding());
    }

    private static MaterialCalendar calendar(DateRange... ranges) {
        return new MaterialCalendar(() -> Arrays.asList(ranges),
                new CalendarStyles(new CalendarStyles.ItemBounds(new Rect(0, 2, 0, 3)), new Paint()),
                new CalendarSettings(7), new ValueRange(RangeValue.of(2000, 3), RangeValue.of(2010, 5)));
    }

    private YearAdapter<RecyclerView.ViewHolder> years(MaterialCalendar model) {
        return new YearAdapter<RecyclerView.ViewHolder>(model) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View cell = new View(context);
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
    }

    @Test
    public void rangeClickListenerMovesToTheClickedYearWithinTheRange() {
        MaterialCalendar model = calendar();
        model.setGranularity(TimeScale.Granularity.YEAR);
        // Clicking 2005 sets the year, leaves month 7, and switches granularity to DAY.
        new RangeClickListener(years(model), 2005).onClick(null);
        assertEquals(2005, model.value.year);
        assertEquals(7, model.value.month);
        assertEquals(TimeScale.Granularity.DAY, model.granularity);
        new RangeClickListener(years(model), 2012).onClick(null);
        // A year past the range snaps to the range's max instance; one before it snaps to min.
        assertSame(model.range.max, model.value);
        new RangeClickListener(years(model), 1999).onClick(null);
        assertSame(model.range.min, model.value);
    }

    @Test
    public void rangeHighlightDecorationBandsTheSelectedYearsRowByRow() {
        Calendar start = CalendarUtils.getUtcCalendar();
        start.set(2001, Calendar.JUNE, 1);
        Calendar end = CalendarUtils.getUtcCalendar();
        end.set(2005, Calendar.JUNE, 1);
        MaterialCalendar model = calendar(new DateRange(start.getTimeInMillis(), end.getTimeInMillis()), new DateRange(null, 1L));
        RecyclerView grid = new RecyclerView(context);
        // Three columns of 100 px in a 300 px grid with 50 px cells.
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        grid.setAdapter(years(model));
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 400);
        List<RectF> bands = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bands.add(new RectF(left, top, right, bottom));
            }
        };
        new RangeHighlightDecoration(model).onDraw(canvas, grid, new RecyclerView.State());
        // 2001 is index 1 (row 0, column 1), so its band starts at that cell's centre, 150, and
        // runs to 300. 2005 is index 5 (row 1, column 2), so the next band runs from 0 to 250.
        // Each band is inset 2 at the top and 3 at the bottom (2–47, 52–97), and the open-start
        // range draws nothing.
        assertEquals(Arrays.asList(new RectF(150, 2, 300, 47), new RectF(0, 52, 250, 97)), bands);
    }

    @Test
    public void animationCancelListenerReleasesTheViewAndCompletesTheTransition() {
        android.widget.FrameLayout container = new android.widget.FrameLayout(context);
        View view = new View(context);
        container.addView(view);
        // The running animation is what the cancel listener is expected to clear.
        view.startAnimation(new android.view.animation.AlphaAnimation(0f, 1f));
        List<String> completed = new ArrayList<>();
        // Cancelling clears the view's animation and runs the completion callback exactly once.
        new AnimationCancelListener(new FragmentTransition(), view, container, () -> completed.add("done"),
                new EffectsController.Operation()).onAnimationCancel();
        assertNull(view.getAnimation());
        assertEquals(Arrays.asList("done"), completed);
    }
}
