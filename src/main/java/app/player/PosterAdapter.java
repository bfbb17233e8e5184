/*
 * Binds a list of VodModel items either to plain text rows or to poster cards; useTvLayout picks
 * one layout for the whole adapter. Poster cards take their size from the screen width, load their
 * image with Glide and enlarge when focused. The focusedView field is shared by all cards, so only
 * one is enlarged at a time. Clicks and long clicks go to the optional ItemListener along with the
 * position captured at bind time.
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

public class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity when useTvLayout is false, because card sizing casts it to read the
     * display metrics.
     */
    public final Context context;
    /**
     * The card last enlarged by focus, or null; every focus change shrinks it before any new card
     * grows.
     */
    public View focusedView;
    public final ItemListener clickListener;
    public final List<VodModel> items;
    public LayoutInflater inflater;
    /**
     * Fixed at construction; since no view type is reported, it decides the holder for every row.
     */
    public boolean useTvLayout;

    /**
     * For cards the view argument is the poster image; text rows pass null.
     */
    public interface ItemListener {
        void onItemClick(RecyclerView.ViewHolder holder, VodModel streamItem, int position, View view);

        void onItemLongClick(RecyclerView.ViewHolder holder, VodModel streamItem, int position);
    }

    public PosterAdapter(Context context, List<VodModel> items, boolean useTvLayout, String title, ItemListener clickListener) {
        this.context = context;
        this.items = items;
        this.useTvLayout = useTvLayout;
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        if (this.useTvLayout) {
            View view = this.inflater.inflate(R.layout.layout0059, container, false);
            return new HeaderViewHolder(view);
        }
        View view = this.inflater.inflate(R.layout.layout0058, container, false);
        Context context = this.context;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Six columns share the width left after 50dp; if dpToPx(50) is 100 on a 1920px screen,
        // each card is (1920 - 100) / 6 = 303px wide and 303 * 231 / 154 = 454px tall, a 2:3
        // shape.
        int width = (metrics.widthPixels - DateFormats.dpToPx(50)) / 6;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = (width * 231) / 154;
        return new PosterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // Text rows show only the category name.
            final VodModel item = this.items.get(position);
            headerHolder.headerText.setText(item.categoryName);
            headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PosterAdapter.this.clickListener != null) {
                        PosterAdapter.this.clickListener.onItemClick(holder, item, position, null);
                    }
                }
            });
        } else if (holder instanceof PosterViewHolder) {
            final PosterViewHolder posterHolder = (PosterViewHolder) holder;
            final VodModel item2 = this.items.get(position);
            if (item2.rating != null) {
                String ratingStr = String.valueOf(item2.rating);
                // A rating string of four or more characters keeps its first three, so "7.25"
                // shows as "7.2", while "8.0" is shown whole.
                String year = ratingStr.length() >= 4 ? ratingStr.substring(0, 3) : ratingStr;
                posterHolder.yearText.setText(year);
                // The badge is made visible here and hidden below for items without a rating.
                posterHolder.badgeLayout.setVisibility(View.VISIBLE);
            } else {
                posterHolder.yearText.setText("");
                posterHolder.badgeLayout.setVisibility(View.GONE);
            }
            posterHolder.titleText.setText(item2.name);
            posterHolder.subtitleText.setText(item2.categoryName);
            // The same drawable serves as placeholder and error image, so a failed load looks like
            // a pending one.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.draw00ac);
            options.error(R.drawable.draw00ac);
            Glide.with(this.context).load(item2.streamIcon).apply(options).into(posterHolder.posterImage);
            posterHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PosterAdapter.this.clickListener != null) {
                        PosterAdapter.this.clickListener.onItemClick(holder, item2, position, posterHolder.posterImage);
                    }
                }
            });
            // Shrinking before checking hasFocus also resets this card when it is the one losing
            // focus.
            posterHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (PosterAdapter.this.focusedView != null) {
                        PosterAdapter.this.focusedView.setScaleX(1.0f);
                        PosterAdapter.this.focusedView.setScaleY(1.0f);
                        PosterAdapter.this.focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        PosterAdapter.this.focusedView = posterHolder.itemView;
                        PosterAdapter.this.focusedView.setScaleX(1.14f);
                        PosterAdapter.this.focusedView.setScaleY(1.14f);
                        PosterAdapter.this.focusedView.setSelected(true);
                    }
                }
            });
            // Returning true consumes the long press, so no click follows it.
            posterHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (PosterAdapter.this.clickListener != null) {
                        PosterAdapter.this.clickListener.onItemLongClick(holder, item2, position);
                    }
                    return true;
                }
            });
            // The name is unique per position and set on the same image passed to onItemClick, so
            // a transition can match it.
            posterHolder.posterImage.setTransitionName("transition_" + position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list as held, so changes to that list need a notify call before they
        // show.
        return this.items.size();
    }

    public static class PosterViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView subtitleText;
        public final ImageView posterImage;
        public final LinearLayout badgeLayout;
        public final TextView yearText;

        /**
         * Views are looked up once per holder, so binding avoids repeated findViewById calls.
         */
        public PosterViewHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.id0481);
            this.subtitleText = (TextView) itemView.findViewById(R.id.id045f);
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.id0261);
            this.posterImage = (ImageView) itemView.findViewById(R.id.id030c);
            this.badgeLayout = (LinearLayout) itemView.findViewById(R.id.id02b2);
            this.yearText = (TextView) itemView.findViewById(R.id.id044d);
        }
    }

    /**
     * Holder for the text-row layout, whose single text view gets the category name.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.headerText = (TextView) itemView.findViewById(R.id.id0470);
        }
    }
}
