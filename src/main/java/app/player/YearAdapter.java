package app.player;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The date picker's grid of years, one cell per year of the calendar's range.
 */
public abstract class YearAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final MaterialCalendar model;

    protected YearAdapter(MaterialCalendar model) {
        this.model = model;
    }

    public int getPositionForYear(int year) {
        // Position 0 is the range's first year: with min 2000, year 2003 is at position 3.
        return year - model.range.min.year;
    }

    @Override
    public int getItemCount() {
        // Plus 1 because both end years count: 2000 to 2010 gives 11 cells.
        return model.range.max.year - model.range.min.year + 1;
    }
}
