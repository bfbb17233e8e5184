/*
 * Applies AppCompat image attributes and tint to an ImageView. loadFromAttributes reads the source
 * drawable and tint attributes from the AppCompatImageView styleable. setImageResource and the two
 * tint setters change the image or the stored tint, then call applyImageTint to tint the current
 * drawable again. imageTintList keeps the tint given through this helper's setters. imageTintInfo
 * is scratch space that, on API 21, is rebuilt from the tint held by the view itself.
 */
package app.player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.core.widget.ImageViewCompat;

public class ImageViewTintHelper {
    public final ImageView view;
    /**
     * Reused on each API 21 pass of applyImageTint instead of being allocated each time.
     */
    public TintInfo imageTintInfo;
    /**
     * A TintInfo despite its name, created on first use by either tint setter.
     */
    public TintInfo imageTintList;
    public int tintState = 0;

    public ImageViewTintHelper(ImageView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Only API 21 gets the extra step of re-setting the drawable after a tint attribute is
        // applied.
        boolean isLollipop = Build.VERSION.SDK_INT == 21;
        Context context = view.getContext();
        int[] imageViewAttrs = R.styleable.AppCompatImageView;
        // The TypedArray behind ta is recycled in the finally block, so it is released even if a
        // lookup throws.
        AttributeArray ta = AttributeArray.obtainStyled(context, attrs, imageViewAttrs, defStyleAttr, 0);
        ImageView imageView = view;
        ViewAttributeHelper.recordAttributes(imageView, imageView.getContext(), imageViewAttrs, attrs, ta.typedArray, defStyleAttr, 0);
        try {
            Drawable drawable = view.getDrawable();
            // A resource from attribute 1 is loaded only when the view has no drawable yet; -1
            // means the attribute is absent.
            if (drawable == null) {
                int resourceId = ta.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = AppCompatResources.getDrawable(view.getContext(), resourceId);
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.prepareDrawable(drawable);
            }
            // When attribute 2 is present, its color state list becomes the view's image tint.
            if (ta.hasValue(2)) {
                ImageViewCompat.setImageTintList(view, ta.getColorStateList(2));
                // On API 21 the drawable is given the view's current state and set on the view
                // again after the tint changes.
                if (isLollipop) {
                    Drawable imageDrawable = view.getDrawable();
                    if (imageDrawable != null && ImageViewCompat.getImageTintList(view) != null) {
                        if (imageDrawable.isStateful()) {
                            imageDrawable.setState(view.getDrawableState());
                        }
                        view.setImageDrawable(imageDrawable);
                    }
                }
            }
            if (ta.hasValue(3)) {
                // The int at attribute 3 is parsed into a PorterDuff mode, with null as the
                // fallback.
                ImageViewCompat.setImageTintMode(view, DrawableUtils.parseTintMode(ta.getInt(3, -1), (PorterDuff.Mode) null));
                if (isLollipop) {
                    Drawable imageDrawable = view.getDrawable();
                    if (imageDrawable != null && ImageViewCompat.getImageTintList(view) != null) {
                        if (imageDrawable.isStateful()) {
                            imageDrawable.setState(view.getDrawableState());
                        }
                        view.setImageDrawable(imageDrawable);
                    }
                }
            }
        } finally {
            ta.typedArray.recycle();
        }
    }

    /**
     * resId 0 clears the image. In both branches the tint is applied again to the new drawable.
     */
    public void setImageResource(int resId) {
        if (resId != 0) {
            Drawable drawable = AppCompatResources.getDrawable(view.getContext(), resId);
            if (drawable != null) {
                DrawableHelper.prepareDrawable(drawable);
            }
            view.setImageDrawable(drawable);
        } else {
            view.setImageDrawable((Drawable) null);
        }
        applyImageTint();
    }

    public void setImageTintList(ColorStateList tint) {
        // Tint list and mode share one lazily created TintInfo in imageTintList. Each setter
        // flags its own half and applies the tint again.
        if (this.imageTintList == null) {
            this.imageTintList = new TintInfo();
        }
        TintInfo info = this.imageTintList;
        info.mTintList = tint;
        info.mHasTintList = true;
        applyImageTint();
    }

    public void setImageTintMode(PorterDuff.Mode tintMode) {
        if (this.imageTintList == null) {
            this.imageTintList = new TintInfo();
        }
        TintInfo info = this.imageTintList;
        info.mTintMode = tintMode;
        info.mHasTintMode = true;
        applyImageTint();
    }

    /**
     * With no drawable this does nothing. On API 21, a tint list or mode read from the view is
     * applied and the method returns, so imageTintList is skipped. On other levels, or when the
     * view holds no tint, imageTintList is applied if it exists.
     */
    public void applyImageTint() {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            DrawableHelper.prepareDrawable(drawable);
        }
        if (drawable != null) {
            boolean applied = Build.VERSION.SDK_INT == 21;
            if (applied) {
                // On API 21 the tint set on the view itself is re-applied to the drawable.
                boolean applyTintList = false;
                // Either created or reset in all four fields, so no value from an earlier pass
                // leaks into this one.
                TintInfo info2 = this.imageTintInfo;
                if (info2 == null) {
                    this.imageTintInfo = new TintInfo();
                } else {
                    info2.mTintList = null;
                    info2.mHasTintList = false;
                    info2.mTintMode = null;
                    info2.mHasTintMode = false;
                }
                TintInfo info3 = this.imageTintInfo;
                ColorStateList tintList = ImageViewCompat.getImageTintList(view);
                if (tintList != null) {
                    info3.mHasTintList = true;
                    info3.mTintList = tintList;
                }
                PorterDuff.Mode tintMode = ImageViewCompat.getImageTintMode(view);
                if (tintMode != null) {
                    info3.mHasTintMode = true;
                    info3.mTintMode = tintMode;
                }
                if (info3.mHasTintList || info3.mHasTintMode) {
                    applyTintList = true;
                }
                if (applyTintList) {
                    TintUtils.applyTint(drawable, info3, view.getDrawableState());
                }
                if (applyTintList) {
                    return;
                }
            }
            TintInfo tintInfo = this.imageTintList;
            if (tintInfo != null) {
                TintUtils.applyTint(drawable, tintInfo, view.getDrawableState());
            }
        }
    }
}
