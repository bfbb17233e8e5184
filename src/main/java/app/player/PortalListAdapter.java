/*
 * RecyclerView adapter for a mixed list of group headers (ConnectionGroup.ConnectionItem) and
 * portals (PortalInfo). getItemViewType tags each item, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the row and attaches click, long-click and focus handlers.
 * Each handler reaches ConnectionsActivity by casting the listener to GroupItemListener, then
 * casting its adapter's ConnectionListener to ConnectionSelectListener. focusedView is shared by
 * all rows, so only one row is shown enlarged at a time.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.ConnectionsActivity;
import com.evrevan.player.rebrands.connection.LoginActivity;
import com.evrevan.player.rebrands.connection.RegisterActivity;
import com.evrevan.player.rebrands.connection.ConnectionEditActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;

public class PortalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so any change to it must be followed by the
     * RecyclerView notify calls.
     */
    public final ArrayList<BaseModel> items;
    public LayoutInflater inflater;
    /**
     * The row currently enlarged by the focus handler, or null; all rows bound by this adapter
     * share it.
     */
    public View focusedView;
    /**
     * May be null, and every handler then does nothing. When set, it must be a GroupItemListener,
     * because each handler casts it.
     */
    public final ItemActionListener listener;

    public PortalListAdapter(final Context context, final ArrayList<BaseModel> items, final ItemActionListener listener) {
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Portal rows get ItemViewHolder (type 2); every other row gets a HeaderViewHolder, and
        // its item is cast to ConnectionItem.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            final PortalInfo portalInfo = (PortalInfo) this.items.get(position);
            itemViewHolder.title.setText(portalInfo.connectionName);
            // Under the HAXPlayerFlavor display flavor the subtitle shows the portal's domain URL;
            // otherwise it shows the username.
            itemViewHolder.subtitle.setText("HAXPlayerFlavor".equals(Constants.displayFlavor) ? portalInfo.domainUrl : portalInfo.username);
            // GONE rather than INVISIBLE, so a portal that is not logged in leaves no gap where
            // the indicator would be.
            itemViewHolder.indicator.setVisibility(portalInfo.loggedIn ? View.VISIBLE : View.GONE);
        } else {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            final ConnectionGroup.ConnectionItem connectionItem = (ConnectionGroup.ConnectionItem) this.items.get(position);
            headerViewHolder.label.setText(connectionItem.title);
        }
        // The listeners are set again on each bind and capture the bind-time position, so they
        // read whatever item is at that index when fired.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final ItemActionListener itemListener = PortalListAdapter.this.listener;
                if (itemListener != null) {
                    final BaseModel item = items.get(position);
                    final ConnectionsAdapter.ConnectionListener groupListener = ((GroupItemListener) itemListener).adapter.listener;
                    if (groupListener != null) {
                        final ConnectionSelectListener connectionsListener = (ConnectionSelectListener) groupListener;
                        final boolean isHeader = item instanceof ConnectionGroup.ConnectionItem;
                        final ConnectionsActivity activity = connectionsListener.activity;
                        if (isHeader) {
                            final ConnectionGroup.ConnectionItem connectionItem = (ConnectionGroup.ConnectionItem) item;
                            Intent intent;
                            // A header whose type matches the activity's portal type opens
                            // registration under HAXPlayerFlavor and login otherwise.
                            if (connectionItem.type.equalsIgnoreCase(activity.P(Constants.portalTypeKey))) {
                                intent = "HAXPlayerFlavor".equalsIgnoreCase(Constants.displayFlavor)
                                        ? new Intent(activity.context, RegisterActivity.class) : new Intent(activity.context, LoginActivity.class);
                            } else {
                                // Headers of any other type than "playlist" are ignored.
                                if (!connectionItem.type.equalsIgnoreCase("playlist")) {
                                    return;
                                }
                                intent = new Intent(activity.context, ConnectionEditActivity.class);
                            }
                            activity.startActivity(intent);
                        } else {
                            final PortalInfo portal = (PortalInfo) item;
                            if (portal.loggedIn) {
                                // This handler only clears canContinue, which is shared by the
                                // whole activity.
                                activity.canContinue = false;
                            }
                            if (portal.type.equalsIgnoreCase(activity.P(Constants.portalTypeKey))) {
                                // no refresh when the portal was updated within the last day
                                if (portal.lastSeriesUpdatedTime != -1L && System.currentTimeMillis() - portal.lastSeriesUpdatedTime < 86400000L) {
                                    activity.canContinue = false;
                                }
                                // Only portals of the activity's portal type go through
                                // startRequest; any other portal goes straight to openNextScreen
                                // with the current canContinue.
                                activity.startRequest(activity.canContinue, portal);
                            } else {
                                activity.openNextScreen(activity.canContinue, portal);
                            }
                        }
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                final ItemActionListener itemListener = PortalListAdapter.this.listener;
                if (itemListener != null) {
                    final RecyclerView.ViewHolder clickedHolder = holder;
                    final BaseModel item = items.get(position);
                    final int index = position;
                    final ConnectionsAdapter.ConnectionListener groupListener = ((GroupItemListener) itemListener).adapter.listener;
                    if (groupListener != null) {
                        final ConnectionSelectListener connectionsListener = (ConnectionSelectListener) groupListener;
                        // The row at position 0 gets no menu; the item at any other position is
                        // cast to PortalInfo.
                        if (index != 0) {
                            final PortalInfo portal = (PortalInfo) item;
                            if (portal != null) {
                                final View itemView = clickedHolder.itemView;
                                final PopupWindow popupWindow = connectionsListener.activity.popupWindow;
                                // An open menu is dismissed before the field is replaced, so at
                                // most one popup is showing.
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                final View popupView = ((LayoutInflater) connectionsListener.activity.context.getSystemService("layout_inflater"))
                                        .inflate(R.layout.layout00b8, null);
                                final RecyclerView popupList = (RecyclerView) popupView.findViewById(R.id.recycler_popup);
                                popupList.setLayoutManager(new LinearLayoutManager(connectionsListener.activity.context));
                                // -1 is MATCH_PARENT for both width and height, and true makes the
                                // popup focusable so it takes key input.
                                connectionsListener.activity.popupWindow = new PopupWindow(popupView, -1, -1, true);
                                final ArrayList<String> options = new ArrayList<>();
                                // The same options list and the portal are handed to
                                // PortalMenuClickListener along with the adapter.
                                options.add("Delete Portal");
                                options.add(connectionsListener.activity.context.getString(R.string.str018c));
                                popupList.setAdapter(new OptionAdapter(connectionsListener.activity.context, options,
                                        new PortalMenuClickListener(connectionsListener, options, portal)));
                                final PopupWindow shownPopup = connectionsListener.activity.popupWindow;
                                if (shownPopup != null && itemView != null) {
                                    // Anchors the popup at the row's horizontal middle, raised by
                                    // half its height. Example: a 400 by 120 row gives offsets 200
                                    // and -60.
                                    shownPopup.showAsDropDown(itemView, itemView.getWidth() / 2, -itemView.getHeight() / 2);
                                }
                            }
                        }
                    }
                    // With a listener set, the long click is reported as handled even when no menu
                    // opened; without one it returns false, so the system treats it as unhandled.
                    return true;
                }
                return false;
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                final View previous = focusedView;
                // Resetting the previous row first keeps only one row enlarged.
                if (previous != null) {
                    previous.setScaleX(1.0f);
                    focusedView.setScaleY(1.0f);
                }
                if (hasFocus) {
                    focusedView = view;
                    // 1.12 enlarges the focused row by 12 percent in each direction.
                    view.setScaleX(1.12f);
                    focusedView.setScaleY(1.12f);
                    final ItemActionListener itemListener = PortalListAdapter.this.listener;
                    if (itemListener != null) {
                        items.get(position);
                        final GroupItemListener groupItemListener = (GroupItemListener) itemListener;
                        final ConnectionsAdapter.ConnectionListener groupListener = groupItemListener.adapter.listener;
                        if (groupListener != null) {
                            // scroll the outer list so the focused group stays in view
                            final int groupIndex = groupItemListener.groupIndex;
                            final LinearLayoutManager layoutManager = ((ConnectionSelectListener) groupListener).layoutManager;
                            // Both branches scroll to the group. Only the offset differs: 0 for the first
                            // group and -1000 for any other.
                            layoutManager.scrollToPositionWithOffset(groupIndex, groupIndex != 0 ? -1000 : 0);
                        }
                    }
                } else {
                    // Losing focus clears focusedView, so the next focus event has no stale row to
                    // reset.
                    focusedView = null;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(final int n) {
        // 1 marks headers and 2 marks portals; any other item falls back to the default view type.
        if (this.items.get(n) instanceof ConnectionGroup.ConnectionItem) {
            return 1;
        }
        if (this.items.get(n) instanceof PortalInfo) {
            return 2;
        }
        return super.getItemViewType(n);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Only type 2 gets the portal layout; every other type, the default included, gets the
        // header layout.
        if (n == 2) {
            return new ItemViewHolder(inflater.inflate(R.layout.layout0043, viewGroup, false));
        }
        return new HeaderViewHolder(inflater.inflate(R.layout.layout0042, viewGroup, false));
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public HeaderViewHolder(final View view) {
            super(view);
            this.label = (TextView) view.findViewById(R.id.id04ce);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View indicator;
        public final TextView subtitle;
        public final TextView title;

        public ItemViewHolder(final View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.id04c7);
            this.subtitle = (TextView) view.findViewById(R.id.id04d0);
            this.indicator = view.findViewById(R.id.id04c6);
        }
    }

    /**
     * Declares no methods; the handlers cast it to GroupItemListener to reach the activity.
     */
    public interface ItemActionListener {
    }
}
