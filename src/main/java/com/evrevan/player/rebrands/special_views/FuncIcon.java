/*
 * Makes a focusable tile that shows an icon with a name, inflating its child views from a layout
 * resource into itself and registering itself as its own focus listener. Gaining focus selects the
 * inner container and shows the name. Losing focus deselects the container and hides the name
 * unless alwaysShowName is set. setBtnEnabled switches focusability and that listener on or off
 * together, and dims the icon and recolours the name when disabled, so a disabled tile no longer
 * reacts to focus.
 */
package com.evrevan.player.rebrands.special_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pablofury.neutro.R;

public class FuncIcon extends RelativeLayout implements View.OnFocusChangeListener {
    public ImageView iconView = null;
    public RelativeLayout container = null;
    public ImageView indicatorView = null;
    public TextView nameView = null;
    /**
     * Read by onFocusChange to decide whether the name stays visible after focus leaves.
     */
    public boolean alwaysShowName = false;

    public FuncIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout0107, this, true);
        this.container = findViewById(R.id.id0293);
        this.iconView = findViewById(R.id.id0292);
        this.nameView = findViewById(R.id.id0295);
        this.indicatorView = findViewById(R.id.id0294);
        setFocusable(true);
        setOnFocusChangeListener(this);
    }
    
    /**
     * A null icon or an empty name leaves the current one shown.
     */
    public void setFuncInfo(Drawable icon, String name, Drawable indicator) {
        if(icon != null) {
            this.iconView.setImageDrawable(icon);
        }

        if(!TextUtils.isEmpty(name)) {
            this.nameView.setText(name);
        }

        // The indicator view is hidden whatever indicator drawable is passed.
        this.indicatorView.setVisibility(INVISIBLE);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.container.setSelected(true);
            this.nameView.setVisibility(VISIBLE);
            return;
        }
        this.container.setSelected(false);
        if(!this.alwaysShowName) {
            this.nameView.setVisibility(INVISIBLE);
        }
    }

    public void setAlwaysShownFuncName(boolean isAlwaysShow) {
        this.alwaysShowName = isAlwaysShow;
        if(isAlwaysShow) {
            this.nameView.setVisibility(VISIBLE);
            return;
        }
        this.nameView.setVisibility(INVISIBLE);
    }

    public void setBtnEnabled(boolean isEnbaled) {
        this.setFocusable(isEnbaled);
        this.setFocusableInTouchMode(isEnbaled);
        // The listener is set again because disabling removed it; without this, focus would stop
        // changing the selection and the name.
        if(isEnbaled) {
            this.setOnFocusChangeListener(this);
            this.nameView.setTextColor(this.getResources().getColor(R.color.white));
            if(this.iconView != null) {
                this.iconView.setAlpha(1f);
            }
        }
        else {
            this.setOnFocusChangeListener(null);
            this.nameView.setTextColor(this.getResources().getColor(R.color.color00ae));
            if(this.iconView != null) {
                this.iconView.setAlpha(0.3f);
            }
        }
    }

    public void setFuncIcon(Drawable icon) {
        if(icon != null) {
            this.iconView.setImageDrawable(icon);
        }
    }

    /**
     * Unlike setFuncInfo, an empty string is applied and clears the name; only null is ignored.
     */
    public void setFuncName(String name) {
        if(name != null) {
            this.nameView.setText(name);
        }
    }
}
