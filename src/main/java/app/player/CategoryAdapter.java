/*
 * Shows a list of SeriesModel items as either text-only category headers or poster cards. The
 * headerMode flag picks the kind for the whole adapter, not per item. Poster cards are sized from
 * the screen width so that six fit across, and they show the name, the category, a shortened
 * rating badge and an image loaded with Glide. A focused card is enlarged. Taps on either kind go
 * to clickListener with the holder, the item and the bound position. selectedView is shared by
 * every poster and tracks the one that is currently enlarged.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.text.SimpleDateFormat;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<SeriesModel> items;
    /**
     * Chooses the layout of every row in onCreateViewHolder; the viewType argument is ignored.
     */
    public boolean headerMode;
    public final ItemClickListener clickListener;
    public LayoutInflater inflater;
    /**
     * The last poster to gain focus, kept so it can be shrunk back when focus moves to another
     * poster.
     */
    public View selectedView;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, SeriesModel item, int position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderHolder) {
            // Listeners are set again on every bind because views are recycled; otherwise a reused
            // view would report the item it showed before.
            final SeriesModel item = items.get(position);
            ((HeaderHolder) holder).labelView.setText(item.categoryName);
            ((HeaderHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(holder, item, position);
                    }
                }
            });
        } else if (holder instanceof PosterHolder) {
            final SeriesModel item = items.get(position);
            String ratingVal = item.rating;
            if (ratingVal != null) {
                // Ratings of four or more characters are cut to their first three, so "7.85" shows
                // as "7.8" and "8" shows as "8". A null rating clears the text and hides the
                // badge, so a recycled card does not keep an old rating.
                if (ratingVal.length() >= 4) {
                    ratingVal = ratingVal.substring(0, 3);
                }
                ((PosterHolder) holder).tagView.setText(ratingVal);
                ((PosterHolder) holder).badgeLayout.setVisibility(View.VISIBLE);
            } else {
                ((PosterHolder) holder).tagView.setText("");
                ((PosterHolder) holder).badgeLayout.setVisibility(View.GONE);
            }
            ((PosterHolder) holder).titleView.setText(item.name);
            ((PosterHolder) holder).subtitleView.setText(item.categoryName);
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
            // The same drawable is shown while the image loads and when the load fails.
            requestOptions.placeholder(R.drawable.draw00ac);
            requestOptions.error(R.drawable.draw00ac);
            Glide.with(context)
                    .load(item.streamIcon)
                    .apply(requestOptions)
                    .into(((PosterHolder) holder).imageView);
            ((PosterHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(holder, item, position);
                    }
                }
            });
            ((PosterHolder) holder).itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Runs on both focus gain and loss. The previously selected poster is always
                    // reset to normal scale first, and the newly focused one is then enlarged by
                    // 14% and marked selected. After a loss, selectedView still points at the
                    // shrunk view, and resetting it again later changes nothing.
                    View view = selectedView;
                    if (view != null) {
                        view.setScaleX(1.0f);
                        selectedView.setScaleY(1.0f);
                        selectedView.setSelected(false);
                    }
                    if (hasFocus) {
                        selectedView = ((PosterHolder) holder).itemView;
                        selectedView.setScaleX(1.14f);
                        selectedView.setScaleY(1.14f);
                        selectedView.setSelected(true);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerMode) {
            return new HeaderHolder(inflater.inflate(R.layout.layout0059, parent, false));
        }
        View view = inflater.inflate(R.layout.layout0058, parent, false);
        Context context = this.context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Card width is the screen width minus 50dp, split six ways. For example, on a 1920 px
        // screen where dpToPx(50) is 100, the width is (1920 - 100) / 6 = 303. The height keeps a
        // 154:231 ratio: 303 * 231 / 154 = 454 after integer division.
        int wdth = (displayMetrics.widthPixels - DateFormats.dpToPx(50)) / 6;
        view.getLayoutParams().width = wdth;
        view.getLayoutParams().height = (wdth * 231) / 154;
        return new PosterHolder(view);
    }

    public CategoryAdapter(Context context, List<SeriesModel> items, boolean headerMode, String text, ItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.headerMode = headerMode;
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(context);
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;

        public HeaderHolder(View view) {
            super(view);
            this.labelView = (TextView) view.findViewById(R.id.id0470);
        }
    }

    public static class PosterHolder extends RecyclerView.ViewHolder {
        public final LinearLayout badgeLayout;
        public final ImageView imageView;
        public final TextView subtitleView;
        public final TextView tagView;
        public final TextView titleView;

        public PosterHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.id0481);
            this.subtitleView = (TextView) view.findViewById(R.id.id045f);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.id0261);
            this.imageView = (ImageView) view.findViewById(R.id.id030c);
            this.badgeLayout = (LinearLayout) view.findViewById(R.id.id02b2);
            this.tagView = (TextView) view.findViewById(R.id.id044d);
        }
    }

}
