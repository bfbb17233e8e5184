package app.player;

/**
 * Build-wide names: this build's flavour and brand, the login and portal kinds it knows, and the keys handed to
 * the native helpers. The screens compare them with the (hidden) names that each build carries, and with
 * "HAXPlayerFlavor", the name of the variant that has its own screens; this build is neither.
 */
public final class Constants {

    /* Flavours and brand of this build */
    public static final String flavor = "NeutroFlavor";
    /**
     * Every alias equals flavor, so a comparison against any of them matches this build.
     */
    public static final String flavorName = flavor;
    public static final String brandFlavorName = flavor;
    public static final String currentFlavor = flavor;
    public static final String variant = flavor;
    public static final String variantName = flavor;
    public static final String gridFlavor = flavor;
    public static final String previewFlavor = flavor;
    public static final String dpadVerticalFlavor = flavor;
    public static final String dpadFragmentFlavor = flavor;
    public static final String storeFlavor = flavor;
    public static final String displayFlavor = flavor;
    public static final String bootStartFlavor = flavor;
    public static final String livePlayer = flavor;
    public static final String vodPlayer = flavor;
    public static final String defaultPlayer = flavor;
    public static final String brandName = "Neutro";
    public static final String buildName = "neutro";
    /**
     * These name other builds' variants. None equals flavor, so checks against them are false in
     * this build.
     */
    public static final String specialFlavor = "SpecialFlavor";
    public static final String alternateFlavor = "AlternateFlavor";
    public static final String multiScreenHideFlavor = "MultiScreenHideFlavor";
    public static final String multiScreenHideFlavorAlt = "MultiScreenHideFlavorAlt";

    /* Login screen brands */
    public static final String BRAND_ACTIVE_CODE = "active_code";
    public static final String BRAND_CODE_ONLY = "code_only";
    public static final String BRAND_CODE_PREFERENCE = "code_preference";
    public static final String BRAND_PORTAL_URL = "portal_url";
    public static final String BRAND_USERNAME_ONLY = "username_only";
    public static final String BRAND_NO_PASSWORD = "no_password";
    public static final String BRAND_AUTO_LOGIN = "auto_login";
    public static final String BRAND_DISCLAIMER = "disclaimer";
    public static final String BRAND_INFO_LAYOUT = "info_layout";
    public static final String BRAND_TRANSPARENT_VERSION = "transparent_version";
    public static final String BRAND_DARK_VERSION = "dark_version";
    public static final String BRAND_LIGHT_TITLE = "light_title";
    public static final String BRAND_PALE_TITLE = "pale_title";
    public static final String BRAND_SOFT_TITLE = "soft_title";
    /**
     * The numbered names are separate strings. A test for one of them does not match its siblings.
     */
    public static final String brandWithPortalList = "portal_list";
    public static final String secondBrandWithPortalList = "portal_list_2";
    public static final String brandWithoutNotice = "no_notice";
    public static final String secondBrandWithoutNotice = "no_notice_2";
    public static final String thirdBrandWithoutNotice = "no_notice_3";

    /* Connection list and login modes */
    public static final String MODE_DEFAULT = "default";
    public static final String MODE_PORTAL = "portal";
    public static final String MODE_ONLINE = "online";
    public static final String MODE_CUSTOM = "custom";
    /**
     * Same text as MODE_DEFAULT, so the two compare equal wherever they are mixed.
     */
    public static final String LOGIN_MODE_DEFAULT = "default";
    public static final String LOGIN_MODE_CODE = "code";

    /* Portal kinds */
    public static final String restrictedPortal = "restricted";
    public static final String limitedPortal = "limited";
    public static final String noLogPortal = "no_log";
    public static final String basicPortal = "basic";

    /* Keys handed to the native helpers */
    public static final String NATIVE_KEY = "native_key";
    public static final String NATIVE_KEY_INPUT = "native_key_input";
    public static final String portalKey = "portal_key";
    public static final String portalExtraKey = "portal_extra_key";
    public static final String portalTypeKey = "portal_type_key";
    public static final String encodedPortalType = "encoded_portal_type";

    /* Streams and playback */
    public static final String SPECIAL_TYPE = "m3u8";
    public static final String defaultStreamFormat = "ts";
    public static final String nextDirection = "next";
    public static final String prevDirection = "prev";
    public static final int animDuration = 300;
    public static final String WEB_URL = "";

    private Constants() {
    }
}
