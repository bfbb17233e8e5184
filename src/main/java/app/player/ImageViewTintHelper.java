package app.player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Applies image tint from XML attributes and setters to an ImageView's drawable, with extra
 * handling on API 21 only.
 */
public class ImageViewTintHelper {
    public final ImageView view;
    public TintValues imageTintInfo;
    public TintValues imageTintList;
    public int tintState = 0;

    public ImageViewTintHelper(ImageView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // On API 21 exactly, after each tint attribute is set, the drawable takes the view's
        // current state and is set on the view again.
        boolean isLollipop = Build.VERSION.SDK_INT == 21;
        Context context = view.getContext();
        int[] imageViewAttrs = ThemeAttrs.IMAGE_VIEW_ATTRS;
        AttributeArray ta = AttributeArray.obtainStyled(context, attrs, imageViewAttrs, defStyleAttr, 0);
        ImageView imageView = view;
        ViewAttributeHelper.recordAttributes(imageView, imageView.getContext(), imageViewAttrs, attrs, ta.typedArray, defStyleAttr, 0);
        try {
            Drawable drawable = view.getDrawable();
            if (drawable == null) {
                // With no drawable on the view, attribute index 1 supplies a resource, and -1
                // marks it absent.
                int resourceId = ta.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = ResourceDrawables.loadDrawable(view.getContext(), resourceId);
                    if (drawable != null) {
                        view.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.prepareDrawable(drawable);
            }
            if (ta.hasValue(2)) {
                ImageViewTints.setImageTintList(view, ta.getColorStateList(2));
                if (isLollipop) {
                    Drawable imageDrawable = view.getDrawable();
                    if (imageDrawable != null && ImageViewTints.getImageTintList(view) != null) {
                        if (imageDrawable.isStateful()) {
                            imageDrawable.setState(view.getDrawableState());
                        }
                        view.setImageDrawable(imageDrawable);
                    }
                }
            }
            if (ta.hasValue(3)) {
                ImageViewTints.setImageTintMode(view, DrawableHelper.parseTintMode(ta.getInt(3, -1), (PorterDuff.Mode) null));
                if (isLollipop) {
                    Drawable imageDrawable = view.getDrawable();
                    if (imageDrawable != null && ImageViewTints.getImageTintList(view) != null) {
                        if (imageDrawable.isStateful()) {
                            imageDrawable.setState(view.getDrawableState());
                        }
                        view.setImageDrawable(imageDrawable);
                    }
                }
            }
        } finally {
            // Recycling in finally releases the typed array even when reading an attribute throws,
            // and ta must not be read after this.
            ta.typedArray.recycle();
        }
    }

    public void setImageResource(int resId) {
        // Resource id 0 clears the image. Either way, the stored tint is applied again to the new
        // drawable.
        if (resId != 0) {
            Drawable drawable = ResourceDrawables.loadDrawable(view.getContext(), resId);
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
        // Tint list and mode share one lazily created TintValues in imageTintList. Each setter
        // flags its own half and applies the tint again.
        if (this.imageTintList == null) {
            this.imageTintList = new TintValues();
        }
        TintValues info = this.imageTintList;
        info.tintList = tint;
        info.hasTintList = true;
        applyImageTint();
    }

    public void setImageTintMode(PorterDuff.Mode tintMode) {
        if (this.imageTintList == null) {
            this.imageTintList = new TintValues();
        }
        TintValues info = this.imageTintList;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applyImageTint();
    }

    /**
     * On API 21, a tint set on the view itself takes priority. It is copied into imageTintInfo,
     * which is reused and reset on each call, and when present the stored imageTintList is
     * skipped.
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
                TintValues info2 = this.imageTintInfo;
                if (info2 == null) {
                    this.imageTintInfo = new TintValues();
                } else {
                    info2.tintList = null;
                    info2.hasTintList = false;
                    info2.tintMode = null;
                    info2.hasTintMode = false;
                }
                TintValues info3 = this.imageTintInfo;
                ColorStateList tintList = ImageViewTints.getImageTintList(view);
                if (tintList != null) {
                    info3.hasTintList = true;
                    info3.tintList = tintList;
                }
                PorterDuff.Mode tintMode = ImageViewTints.getImageTintMode(view);
                if (tintMode != null) {
                    info3.hasTintMode = true;
                    info3.tintMode = tintMode;
                }
                if (info3.hasTintList || info3.hasTintMode) {
                    applyTintList = true;
                }
                if (applyTintList) {
                    TintUtils.applyTint(drawable, info3, view.getDrawableState());
                }
                if (applyTintList) {
                    return;
                }
            }
            // Without a stored tint, the drawable is left as it is.
            TintValues tintInfo = this.imageTintList;
            if (tintInfo != null) {
                TintUtils.applyTint(drawable, tintInfo, view.getDrawableState());
            }
        }
    }
}
