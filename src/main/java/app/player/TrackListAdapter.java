/*
 * Shows tracks as selectable cards in a RecyclerView and turns a click into new track selector
 * settings. Binding sets each card's text and selected state and asks the first card for focus
 * once. A click moves the highlight, then goes through a TrackPicker and its LivePlayerView
 * handler to rewrite the renderer's overrides, and dismisses the picker's dialog. selectedView is
 * the state that binding and clicks share, used to unselect the previous card.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

// The list of tracks.
public class TrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ArrayList<TrackItem> tracks;
  public SelectionListener listener;
  public LayoutInflater inflater;
  /**
   * Set when a selected item is bound or a card is clicked; a click clears the old card's selected
   * state before replacing it.
   */
  public View selectedView;
  /**
   * Makes the first card request focus only on its first binding, not on every rebind.
   */
  public boolean focusRequested = false;

  public TrackListAdapter(Context context, ArrayList<TrackItem> tracks, SelectionListener listener) {
    this.tracks = tracks;
    this.listener = listener;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return tracks.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the item view itself.
    View mItemView = inflater.inflate(
        R.layout.cardview_track, parent, false);
    return new TrackViewHolder(mItemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
    if (!(genericHolder instanceof TrackViewHolder)) {
      return;
    }
    TrackViewHolder holder = (TrackViewHolder) 
        genericHolder;
    TrackItem current = tracks.get(position);
    holder.titleView.setText(current.label);
    if (current.selected) {
      holder.container.setSelected(true);
      selectedView = holder.container;
    } else {
      holder.container.setSelected(false);
    }
    if ((position == 0) && !focusRequested) {
      focusRequested = true;
      holder.container.requestFocus();
    }
    // When a listener is set, any focus change casts it to TrackPicker, which throws
    // ClassCastException if it is another type.
    holder.container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus ? listener != null : listener != null) {
          Objects.requireNonNull((TrackPicker) listener);
        }
      }
    });
    holder.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (selectedView != null) {
          selectedView.setSelected(false);
        }
        selectedView = holder.container;
        selectedView.setSelected(true);
        if (listener != null) {
          TrackPicker picker = (TrackPicker) listener;
          TrackSelectionCallback callback = picker.callback;
          if (callback != null) {
            // position was captured at bind time and indexes the picker's own track list, not this
            // adapter's.
            TrackItem item = (TrackItem) picker.tracks.get(position);
            LivePlayerView.TrackSelectionHandler handler = (LivePlayerView.TrackSelectionHandler) callback;
            PlayerTrackSelector.SelectionSettings settings = handler.this$0.trackSelector.getSettings();
            PlayerTrackSelector.SettingsBuilder builder = new PlayerTrackSelector.SettingsBuilder(settings, null);
            int trackIndex = item.trackIndex;
            LivePlayerView activity = handler.this$0;
            // The auto id clears this renderer's overrides and enables it; the disabled id clears
            // them and disables the renderer.
            if (trackIndex == activity.autoTrackId) {
              builder.clearOverrides(handler.val$a);
              builder.setRendererDisabled(handler.val$a, false);
            } else if (trackIndex == activity.disabledTrackId) {
              builder.clearOverrides(handler.val$a);
              builder.setRendererDisabled(handler.val$a, true);
            } else {
              // Any other track clears existing overrides, enables the renderer and sets one
              // override for its group and track index.
              builder.clearOverrides(handler.val$a);
              builder.setRendererDisabled(handler.val$a, false);
              PlayerTrackSelector.TrackOverride override = new PlayerTrackSelector.TrackOverride(item.groupIndex,
                  item.trackIndex);
              int rendererIndex = handler.val$a;
              TrackGroupSet groups = handler.val$a$.trackGroups[rendererIndex];
              Map<TrackGroupSet, PlayerTrackSelector.TrackOverride> overrides = builder.overrides.get(rendererIndex);
              // The per-renderer map is created on first use so the override has a place to go.
              if (overrides == null) {
                overrides = new HashMap<>();
                builder.overrides.put(rendererIndex, overrides);
              }
              // The put happens only when the group has no override or has a different one.
              if (!overrides.containsKey(groups) || !Objects.equals(overrides.get(groups), override)) {
                overrides.put(groups, override);
              }
            }
            PlayerTrackSelector trackSelector = handler.this$0.trackSelector;
            Objects.requireNonNull(trackSelector);
            trackSelector.setSettings(builder.build());
          }
          // The dialog is dismissed whenever a listener exists, even if no callback was set.
          picker.dialog.dismiss();
        }
      }
    });
  }

  public static class TrackViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final LinearLayout container;

    public TrackViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.radio_btn_text);
      container = itemView.findViewById(R.id.ll_radio);
    }
  }

  /**
   * Has no methods; the adapter casts any listener it uses to TrackPicker.
   */
  public interface SelectionListener {
  }
}
