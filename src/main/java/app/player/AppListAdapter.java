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

/**
 * Binds a list of SeasonItem rows to one layout and forwards click, long-click and focus events to
 * an optional listener. The items list must be non-null.
 */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public interface AppItemListener {
    void onItemClick(AppViewHolder holder, int position);
    void onItemLongClick(AppViewHolder holder, int position);
    void onItemFocusChange(AppViewHolder holder, int position, boolean gainFocus);
  }

  public Context context;
  public LayoutInflater inflater;
  public List<SeasonItem> items;
  public AppItemListener listener;

  public AppListAdapter(Context context, List<SeasonItem> items, 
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
    // The second parameter is the view type. It is ignored, so every row uses this layout.
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = inflater.inflate(R.layout.layout0049, parent, false);
    return new AppViewHolder(view);
  }
  
  @Override
  @SuppressLint("CheckResult")
  public void onBindViewHolder(final RecyclerView.ViewHolder _holder, 
                               final int position) {
    // Holders of any other type are left unbound.
    if (!(_holder instanceof AppViewHolder)) return;
    
    final AppViewHolder holder = (AppViewHolder) _holder;
    final SeasonItem value = items.get(position);
    
    holder.title.setText(value.title);
    holder.packageName.setText(value.packageName);
    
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
        ImageRequestBuilder<ImageOptions> options = new ImageOptions();
        // The same drawable serves as both placeholder and error image.
        options.placeholder(R.drawable.draw00b1);
        options.error(R.drawable.draw00b1);

        ImageRequestManager manager = ImageLoader.with(this.context);
        ImageRequest request = new ImageRequest(manager.loader, manager, Drawable.class, manager.context);
        // The resolved Drawable itself is the model, and isModelSet marks it as assigned.
        request.model = icon;
        request.isModelSet = true;
        request.apply(ImageOptions.withDiskCacheStrategy(DiskCachePolicy.DEFAULT))
               .apply(options)
               .into(holder.icon);
      }
    }
    
    // The listeners capture the bind-time position. Callbacks report that index until the holder
    // is bound again.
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
    
    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Returning true consumes the long press so no click follows. Without a listener, false
        // leaves the press to the view.
        if (listener != null) {
          listener.onItemLongClick(holder, position);
          return true;
        }
        else
          return false;
      }
    });
  }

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
