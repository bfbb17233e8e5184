/*
 * Cursor adapter base that creates each row by inflating one layout resource and leaves binding
 * cursor data to subclasses.
 */
package app.player;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class CursorInflaterAdapter extends CursorAdapter {
    public LayoutInflater inflater;
    public int initialLayoutId;
    public int layoutId;

    @Deprecated
    public CursorInflaterAdapter(Context context, int layoutResId, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        this.initialLayoutId = layoutResId;
        this.layoutId = layoutResId;
        // The string is the platform's layout inflater service name.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false so the list, not the inflater, adds the row to parent; layoutId is
        // read on each call, so changing it affects only rows created afterwards.
        return this.inflater.inflate(this.layoutId, parent, false);
    }
}
