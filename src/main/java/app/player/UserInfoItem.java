package app.player;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import org.json.JSONObject;

/** An enrolled second factor of a user. */
public abstract class UserInfoItem extends AbstractSafeParcelable {
    /**
     * Each factor kind writes its own JSON form.
     */
    public abstract JSONObject toJson();
}
