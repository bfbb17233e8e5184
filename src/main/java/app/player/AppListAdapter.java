/*
 * Shows each PlayerInfo as a row with its player name, package name and the installed app's icon.
 * onCreateViewHolder inflates one row layout into an AppViewHolder. onBindViewHolder fills that
 * holder, loads the icon from the package manager through Glide over a fixed placeholder, and
 * attaches focus, click and long-click handlers that report the bound position to the shared
 * listener field.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Binds a list of PlayerInfo rows to one layout and forwards click, long-click and focus events to
 * an optional listener. The items list must be non-null.
 */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Each callback receives the holder and the adapter position captured when the row was last
   * bound.
   */
  public interface AppItemListener {
    void onItemClick(AppViewHolder holder, int position);
    void onItemLongClick(AppViewHolder holder, int position);
    void onItemFocusChange(AppViewHolder holder, int position, boolean gainFocus);
  }

  public Context context;
  public LayoutInflater inflater;
  public List<PlayerInfo> items;
  /**
   * May be null. Every handler reads this field when the event fires, so the listener can be
   * replaced or cleared after construction.
   */
  public AppItemListener listener;

  public AppListAdapter(Context context, List<PlayerInfo> items, 
                        AppItemListener listener) {
    this.context = context;
    this.items = items;
    this.listener = listener;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    // Under RecyclerView's contract the second argument is the view type, despite its name; it is
    // ignored because every row uses the same layout.
    View view = inflater.inflate(R.layout.layout0049, parent, false);
    return new AppViewHolder(view);
  }
  
  @Override
  @SuppressLint("CheckResult")
  public void onBindViewHolder(final RecyclerView.ViewHolder _holder, 
                               final int position) {
    // Holders of any other type are left untouched.
    if (!(_holder instanceof AppViewHolder)) return;
    
    final AppViewHolder holder = (AppViewHolder) _holder;
    final PlayerInfo value = items.get(position);
    
    holder.title.setText(value.playerName);
    holder.packageName.setText(value.packageName);
    
    // Clearing the view's pending Glide request first keeps an icon load started for a recycled
    // row's previous item from landing here after the placeholder is set.
    Glide.with(this.context).clear(holder.icon);
    holder.icon.setImageResource(R.drawable.draw00b1);
    
    // With a null package name, or a package that is not installed (NameNotFoundException is
    // logged and icon stays null), the row keeps the placeholder set above.
    String pkg = value.packageName;
    if (pkg != null) {
      PackageManager pm = this.context.getPackageManager();
      Drawable icon = null;
      try {
        icon = pm.getApplicationIcon(pkg);
      } catch (PackageManager.NameNotFoundException nne) {
        nne.printStackTrace();
      }
      
      if (icon != null) {
        // The placeholder and error images are the same default set above, so a slow or failed
        // load shows the same icon.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.placeholder(R.drawable.draw00b1);
        options.error(R.drawable.draw00b1);

        RequestManager manager = Glide.with(this.context);
        RequestBuilder<Drawable> request = manager.load(icon);
        request.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
               .apply(options)
               .into(holder.icon);
      }
    }
    
    // The handlers are installed again on every bind so they capture this holder and the position
    // it was bound at; the position is not looked up again when the event fires.
    holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean gainFocus) {
        if (gainFocus) {
          if (AppListAdapter.this.listener != null)
            AppListAdapter.this.listener.onItemFocusChange(holder, position, true);
        }
        else {
          if (AppListAdapter.this.listener != null)
            AppListAdapter.this.listener.onItemFocusChange(holder, position, false);
        }
      }
    });
    
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null)
          listener.onItemClick(holder, position);
      }
    });
    
    // Returning true consumes the long press only when a listener exists; otherwise the view's
    // default handling still applies.
    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (listener != null) {
          listener.onItemLongClick(holder, position);
          return true;
        }
        else
          return false;
      }
    });
  }

  /**
   * Non-static inner class, so each holder keeps a reference to its adapter.
   */
  public class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView packageName;

    public AppViewHolder(View view) {
      super(view);
      
      this.icon = view.findViewById(R.id.id005f);
      this.title = view.findViewById(R.id.id0061);
      this.packageName = view.findViewById(R.id.id0062);
    }
  }
}
