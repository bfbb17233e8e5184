/*
 * Binds the login screen's views to fields on a LoginActivity, using ButterKnife's Unbinder
 * contract. A static initializer first decodes 26 strings with StringDecoder into viewIdNames. The
 * constructor then looks up one view per resource id inside the given root view, checks its type
 * and stores it in a field of the target. Each lookup passes the decoded string at the matching
 * index as its description, so the position of each string and the order of the lookups must stay
 * in step.
 */
package com.evrevan.player.rebrands.connection;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pablofury.neutro.R;

import java.lang.reflect.Array;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class LoginActivity_ViewBinding implements Unbinder {


    /**
     * Holds the decoded descriptions, one per bound view, where index i belongs to the i-th lookup
     * in the constructor. The static block below fills it before any constructor can run, so the
     * constructor never sees it as null.
     */
    private static String[] viewIdNames = null;

    static {
        // Fills slot i of o with StringDecoder.decode(s[i]). The calls run in a shuffled order,
        // but each writes only its own slot, so the order has no effect on the result. Checked
        // case by case, every index from 0 to 25 is written exactly once.
        String[] s = null;
        String[] o = null;
        s = new String[] {
            "ScKit-b51e70787850720fd6f23db11398bd2e",
            "ScKit-acdc0026d3b8d67c34db444e8dff9330147020f4905643418ca7a021cfd0e555",
            "ScKit-ed2754ff852db261bfe5ba98cafa3c3e6e9b84cfc848054d52ba447f82a6c293",
            "ScKit-d16d4efeb4ac50d5aa2e5f64b3e41f9d6e9b84cfc848054d52ba447f82a6c293",
            "ScKit-d16d4efeb4ac50d5aa2e5f64b3e41f9da3baa584670e460bd4c0d2a39e23ed70",
            "ScKit-facc58021c38cf39f557360dcca47dfd7a9ae7ee16ea3102c09b5a54aec20eba",
            "ScKit-d1da30c554fc4d22bf1c7603ca9f02452f358937c55760b3883518633ff444c2",
            "ScKit-2de92237559ee26f24b6c026fd8ebd35e9d460c1f69c47b65ae8c137178ec82d",
            "ScKit-22b88e77dec0b2457585bee64d1b3e61b160fbb34dea1f223076f6a4bcaebc91",
            "ScKit-6401ddc754d21e2d3416a4d5274bc41cb3b6be63da4ac08ea11d56cc1c5c94dc",
            "ScKit-11381a9e3da2adc0855988ad194b2e84e9d460c1f69c47b65ae8c137178ec82d",
            "ScKit-78c97397751dcda11b442e84e6ab44ae9b986d21a6ff21ad9765cc59509c9750",
            "ScKit-9dd66a3971c26e1d7909583dd6934be675f7820779520f99f73cb03b43b18ae5",
            "ScKit-78c97397751dcda11b442e84e6ab44ae66b9dfd181f732d5ab0a73f1783db6d7",
            "ScKit-111e7318f656c6f49f3fd347811d215ba520acd2c0170f5d3b92f4df678743bc",
            "ScKit-ef42d09700bd97d0ec1671a3d22a12895725ca964072410b81e004b22ca4dad3",
            "ScKit-ea8ceed95071d915fa8909559b3ad0c7177fd30482eda845833e902e0a8b33cd",
            "ScKit-f55c9d1019e0586c1629edfba4785a08ff62bdfe7f057a982ed3c5b7f2061b54",
            "ScKit-5fa56e728a33ab5a3b79d55ffd3f1822bbc9f84e242b19fe2e131a2823e3ce369ee35933f0fbd65a4426bd166acf4fda",
            "ScKit-5fa56e728a33ab5a3b79d55ffd3f1822e09008c65b1330b0f6652bd82370ada76d9cc8325694d2a25893b861b4991b31",
            "ScKit-acec5ea39abd7304e7c01ba70659a1ea8c9f888f1317d44a8910c9071990fb68",
            "ScKit-01a6bc3cfa8ddade8740ec84c6aaf7b2faecb0c2ae8b58a53ff37406a56e0a23",
            "ScKit-d153c7fc0f8a2ba2bcccc2f2c4795961040375493ceb7857fce991f816c46a6b",
            "ScKit-71f6db16d582db68d2b2e196f269b5ba75a72904803fee3cc74ea8747d4a707a",
            "ScKit-71f6db16d582db68d2b2e196f269b5ba08b31d75d5af6af05e0db6210f51e2f3",
            "ScKit-8a21f3107aa83d4a05f7701883e4d6cdec87127c5c05ff2ae832c90039532fc2"};
        // Sized to match the 26 entries of s. A view added to the constructor needs one more entry
        // in s, a larger array here and its own decode call, or Array.get will fail with an index
        // error.
        o = new String[26];
        o[15] = StringDecoder.decode(s[15]);
        o[11] = StringDecoder.decode(s[11]);
        o[24] = StringDecoder.decode(s[24]);
        o[5] = StringDecoder.decode(s[5]);
        o[7] = StringDecoder.decode(s[7]);
        o[14] = StringDecoder.decode(s[14]);
        o[8] = StringDecoder.decode(s[8]);
        o[3] = StringDecoder.decode(s[3]);
        o[25] = StringDecoder.decode(s[25]);
        o[2] = StringDecoder.decode(s[2]);
        o[6] = StringDecoder.decode(s[6]);
        o[13] = StringDecoder.decode(s[13]);
        o[19] = StringDecoder.decode(s[19]);
        o[20] = StringDecoder.decode(s[20]);
        o[17] = StringDecoder.decode(s[17]);
        o[10] = StringDecoder.decode(s[10]);
        o[21] = StringDecoder.decode(s[21]);
        o[4] = StringDecoder.decode(s[4]);
        o[12] = StringDecoder.decode(s[12]);
        o[16] = StringDecoder.decode(s[16]);
        o[23] = StringDecoder.decode(s[23]);
        o[22] = StringDecoder.decode(s[22]);
        o[18] = StringDecoder.decode(s[18]);
        o[0] = StringDecoder.decode(s[0]);
        o[9] = StringDecoder.decode(s[9]);
        o[1] = StringDecoder.decode(s[1]);
        // Assigned only after every slot is filled, so the field never points at a half-filled
        // array.
        viewIdNames = o;
    }


    /**
     * Each call to Utils.findRequiredViewAsType finds the view with the given id under source and
     * casts it to the given class. If the view is missing or has another type, ButterKnife throws
     * an IllegalStateException whose message uses the description string. Binding then stops, and
     * the fields assigned before the failing lookup stay set.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {


        // Array.get(viewIdNames, 0) reads slot 0 as an Object, and toString turns it back into the
        // description string. A null slot here would throw a NullPointerException before the
        // lookup starts.
        target.iv_back = Utils.findRequiredViewAsType(source,R.id.id0226,Array.get(viewIdNames, 0).toString(),ImageView.class);


        target.et_connection_name = Utils.findRequiredViewAsType(source,R.id.id0157,Array.get(viewIdNames, 1).toString(),EditText.class);


        target.et_portal_url = Utils.findRequiredViewAsType(source,R.id.id015d,Array.get(viewIdNames, 2).toString(),EditText.class);


        target.ll_portal_url = Utils.findRequiredViewAsType(source,R.id.id02d1,Array.get(viewIdNames, 3).toString(),LinearLayout.class);


        target.ll_portal_nickname = Utils.findRequiredViewAsType(source,R.id.id02d0,Array.get(viewIdNames, 4).toString(),LinearLayout.class);


        target.login_checkbox = Utils.findRequiredViewAsType(source,R.id.id02d9,Array.get(viewIdNames, 5).toString(),CheckBox.class);


        target.linear_username = Utils.findRequiredViewAsType(source,R.id.id0273,Array.get(viewIdNames, 6).toString(),LinearLayout.class);


        target.et_username = Utils.findRequiredViewAsType(source,R.id.id0161,Array.get(viewIdNames, 7).toString(),EditText.class);


        target.linear_password = Utils.findRequiredViewAsType(source,R.id.id026c,Array.get(viewIdNames, 8).toString(),LinearLayout.class);


        target.et_password = Utils.findRequiredViewAsType(source,R.id.id015b,Array.get(viewIdNames, 9).toString(),EditText.class);


        // Bound as a TextView, not an EditText like the other input fields. The check is made
        // against the view's real class in the layout, so changing the widget there requires
        // changing this class argument too.
        target.tv_username = Utils.findRequiredViewAsType(source,R.id.id04d4,Array.get(viewIdNames, 10).toString(),TextView.class);


        target.linear_epg_mode = Utils.findRequiredViewAsType(source,R.id.id0266,Array.get(viewIdNames, 11).toString(),LinearLayout.class);


        target.tv_epg_mode = Utils.findRequiredViewAsType(source,R.id.id04c9,Array.get(viewIdNames, 12).toString(),TextView.class);


        target.linear_epg_offset = Utils.findRequiredViewAsType(source,R.id.id0267,Array.get(viewIdNames, 13).toString(),LinearLayout.class);


        target.tv_epg_offset = Utils.findRequiredViewAsType(source,R.id.id04ca,Array.get(viewIdNames, 14).toString(),TextView.class);


        target.linear_group_numbering = Utils.findRequiredViewAsType(source,R.id.id0269,Array.get(viewIdNames, 15).toString(),LinearLayout.class);


        target.tv_group_numbering = Utils.findRequiredViewAsType(source,R.id.id04cd,Array.get(viewIdNames, 16).toString(),TextView.class);


        target.text_connect = Utils.findRequiredViewAsType(source,R.id.id0458,Array.get(viewIdNames, 17).toString(),TextView.class);


        target.text_show_active_code_login_view = Utils.findRequiredViewAsType(source,R.id.id0490,Array.get(viewIdNames, 18).toString(),TextView.class);


        target.text_show_username_password_ui = Utils.findRequiredViewAsType(source,R.id.id0493,Array.get(viewIdNames, 19).toString(),TextView.class);


        target.text_clear_data = Utils.findRequiredViewAsType(source,R.id.id0457,Array.get(viewIdNames, 20).toString(),TextView.class);


        target.text_exit_app = Utils.findRequiredViewAsType(source,R.id.id046c,Array.get(viewIdNames, 21).toString(),TextView.class);


        target.progressBar = Utils.findRequiredViewAsType(source,R.id.id0376,Array.get(viewIdNames, 22).toString(),ProgressBar.class);


        target.text_version_name = Utils.findRequiredViewAsType(source,R.id.id049b,Array.get(viewIdNames, 23).toString(),TextView.class);


        // Bound as a LinearLayout despite its text_ prefix. The field on LoginActivity and the
        // element in the layout must both be LinearLayout-compatible, or the type check fails at
        // bind time.
        target.text_version_code_back = Utils.findRequiredViewAsType(source,R.id.id049a,Array.get(viewIdNames, 24).toString(),LinearLayout.class);


        // Last of 26 lookups, and it uses index 25, the final slot of viewIdNames.
        target.tv_disclaimer = Utils.findRequiredViewAsType(source,R.id.id04c8,Array.get(viewIdNames, 25).toString(),TextView.class);
    }

    /**
     * Clears nothing, so the target's fields keep their view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
