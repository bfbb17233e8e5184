package auth;

import android.net.Uri;
import android.text.TextUtils;

/** Reads the tenant id of an email sign-in link; a link without the sign-in parameters is refused. */
public final class TenantIdParser {
    public static int mode;
    public final String tenantId;

    public TenantIdParser(String link) {
        Uri uri = Uri.parse(link);
        String code = uri.getQueryParameter("oobCode");
        String apiKey = uri.getQueryParameter("apiKey");
        // Both oobCode and apiKey must be present and non-empty; otherwise the constructor throws.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(apiKey)) {
            throw new IllegalArgumentException("Not a sign-in link: " + link);
        }
        // This is null when the link has no tenantId parameter.
        this.tenantId = uri.getQueryParameter("tenantId");
    }
}
