package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompatHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void marginCompatResolvesStartAndEndByLayoutDirection() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        MarginLayoutParamsCompat.setMarginStart(params, 4);
        MarginLayoutParamsCompat.setMarginEnd(params, 9);
        // Once resolved as RTL, start maps to the right and end to the left: start 4 becomes
        // rightMargin and end 9 becomes leftMargin.
        MarginLayoutParamsCompat.resolveLayoutDirection(params, View.LAYOUT_DIRECTION_RTL);
        assertTrue(MarginLayoutParamsCompat.isMarginRelative(params));
        assertEquals(View.LAYOUT_DIRECTION_RTL, MarginLayoutParamsCompat.getLayoutDirection(params));
        assertEquals(9, params.leftMargin);
        assertEquals(4, params.rightMargin);
        // getMarginStart still returns the start value 4, not the left margin.
        assertEquals(4, MarginLayoutParamsCompat.getMarginStart(params));
    }

    @Test
    public void typedArrayUtilReportsTheValueType() {
        TypedArray array = context.obtainStyledAttributes(android.R.style.TextAppearance,
                new int[] {android.R.attr.textSize});
        // textSize in TextAppearance is a dimension, so the reported type is TYPE_DIMENSION.
        assertEquals(TypedValue.TYPE_DIMENSION, TypedArrayUtil.getType(array, 0));
        array.recycle();
    }

    @Test
    public void cursorInflaterAdapterServesTheCursorAndInflatesItsLayout() {
        // CursorAdapter requires an _id column; name is the column bindView reads at index 1.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name"});
        cursor.addRow(new Object[] {1, "a"});
        cursor.addRow(new Object[] {2, "b"});
        CursorInflaterAdapter adapter = new CursorInflaterAdapter(context, android.R.layout.simple_list_item_1, cursor, false) {
            @Override
            public void bindView(View view, Context ctx, android.database.Cursor c) {
                ((TextView) view).setText(c.getString(1));
            }
        };
        assertEquals(2, adapter.getCount());
        // getView moves the cursor to position 1 before bindView, so the row shows b.
        View row = adapter.getView(1, null, new FrameLayout(context));
        assertEquals("b", ((TextView) row).getText().toString());
    }

    @Test
    public void notificationActionKeepsResourceIconAndCutsLongTitles() {
        StringBuilder title = new StringBuilder();
        for (int i = 0; i < 6000; i++) {
            title.append('x');
        }
        NotificationAction action = new NotificationAction(android.R.drawable.ic_media_play, title, null);
        assertEquals(android.R.drawable.ic_media_play, action.iconResId);
        // Titles are cut to 5 × 1024 = 5120 characters, so 6000 becomes 5120.
        assertEquals(5120, action.title.length());
        // A nonzero resource id gives an icon that getIcon returns as is; id 0 gives null.
        assertSame(action.icon, action.getIcon());
        NotificationAction noIcon = new NotificationAction(0, "t", null);
        assertNull(noIcon.getIcon());
    }

    @Test
    public void childrenAlphaPropertySetsDirectChildrenAndReadsBack() {
        FrameLayout group = new FrameLayout(context);
        // With no children the property reads 1.
        assertEquals(1f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0f);
        group.addView(new View(context));
        group.addView(new View(context));
        ChildrenAlphaProperty.CHILDREN_ALPHA.set(group, 0.25f);
        assertEquals(0.25f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0f);
        // Every direct child receives the alpha, and the getter reads it back from them.
        assertEquals(0.25f, group.getChildAt(1).getAlpha(), 0f);
    }

    @Test
    public void titleResetFunctionAppliesTheProvidedTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CharSequence> applied = new ArrayList<>();
        // The applier and title supplier are lambdas, so the test sees exactly the title applied.
        TitleHost host = new TitleHost((a, t) -> applied.add(t), () -> "Guide");
        new TitleResetFunction(host).invoke(activity);
        assertEquals("Guide", applied.get(0).toString());
    }

    @Test
    public void localizedTransformationKeepsTheDelegatesTextWhileEmojiAreNotLoaded() {
        // A loader that fails leaves EmojiCompat unloaded, which is the state under test.
        EmojiCompat.init(new EmojiCompat.Config(callback -> callback.onFailed(new IllegalStateException("no font"))) { });
        TransformationMethod upper = new TransformationMethod() {
            @Override
            public CharSequence getTransformation(CharSequence source, View view) {
                return source.toString().toUpperCase();
            }

            @Override
            public void onFocusChanged(View view, CharSequence source, boolean focused, int direction, Rect rect) {
            }
        };
        TextView view = new TextView(context);
        assertEquals("ABC", new LocalizedTransformationMethod(upper).getTransformation("abc", view).toString());
        // With a null delegate the source comes back unchanged.
        assertEquals("abc", new LocalizedTransformationMethod(null).getTransformation("abc", view).toString());
    }
}
