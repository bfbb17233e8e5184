/*
 * Fills the annotated view fields of ConnectionEditActivity with views from its layout, matching
 * each field to a resource id and a view class. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws an IllegalStateException naming the field if a view
 * is missing or has the wrong type. The static block fills viewIdNames before any constructor
 * runs, and the constructor reads entry i as the description for the i-th lookup.
 */
package com.evrevan.player.rebrands.connection;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pablofury.neutro.R;

import java.lang.reflect.Array;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class ConnectionEditActivity_ViewBinding implements Unbinder {

    /**
     * Holds thirteen decoded descriptions, indexed in the same order as the lookups in the
     * constructor.
     */
    private static String[] viewIdNames;

    public ConnectionEditActivity_ViewBinding(ConnectionEditActivity target, View source) {
        // The ids and types here must match the @BindView annotations on the activity. A layout
        // without one of these views fails at this point instead of leaving a field null.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.id0226, Array.get(viewIdNames, 0).toString(), ImageView.class);
        target.et_connection_name = Utils.findRequiredViewAsType(source, R.id.id0157, Array.get(viewIdNames, 1).toString(), EditText.class);
        target.et_portal_url = Utils.findRequiredViewAsType(source, R.id.id015d, Array.get(viewIdNames, 2).toString(), EditText.class);
        target.et_epg_url = Utils.findRequiredViewAsType(source, R.id.id0159, Array.get(viewIdNames, 3).toString(), EditText.class);
        target.et_vod_url = Utils.findRequiredViewAsType(source, R.id.id0162, Array.get(viewIdNames, 4).toString(), EditText.class);
        target.linear_epg_mode = Utils.findRequiredViewAsType(source, R.id.id0266, Array.get(viewIdNames, 5).toString(), LinearLayout.class);
        target.tv_epg_mode = Utils.findRequiredViewAsType(source, R.id.id04c9, Array.get(viewIdNames, 6).toString(), TextView.class);
        target.linear_epg_offset = Utils.findRequiredViewAsType(source, R.id.id0267, Array.get(viewIdNames, 7).toString(), LinearLayout.class);
        target.tv_epg_offset = Utils.findRequiredViewAsType(source, R.id.id04ca, Array.get(viewIdNames, 8).toString(), TextView.class);
        target.linear_group_numbering = Utils.findRequiredViewAsType(source, R.id.id0269, Array.get(viewIdNames, 9).toString(), LinearLayout.class);
        target.tv_group_numbering = Utils.findRequiredViewAsType(source, R.id.id04cd, Array.get(viewIdNames, 10).toString(), TextView.class);
        target.text_connect = Utils.findRequiredViewAsType(source, R.id.id0458, Array.get(viewIdNames, 11).toString(), TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.id0376, Array.get(viewIdNames, 12).toString(), ProgressBar.class);
    }

    static {
        // There are thirteen encoded entries, one for each bound view. The decoded array is sized
        // to match, so adding a binding means adding an entry to both.
        String[] s = {"ScKit-b51e70787850720fd6f23db11398bd2e", "ScKit-acdc0026d3b8d67c34db444e8dff9330147020f4905643418ca7a021cfd0e555", "ScKit-ed2754ff852db261bfe5ba98cafa3c3e6e9b84cfc848054d52ba447f82a6c293", "ScKit-29ee23ecc53ad801c5643d399a10ac1adea47fc0e7bcc136864d3f6ebe1cf4ad", "ScKit-a5c9ae8d7303a8b22f5df5054d3f16c6dea47fc0e7bcc136864d3f6ebe1cf4ad", "ScKit-78c97397751dcda11b442e84e6ab44ae9b986d21a6ff21ad9765cc59509c9750", "ScKit-9dd66a3971c26e1d7909583dd6934be675f7820779520f99f73cb03b43b18ae5", "ScKit-78c97397751dcda11b442e84e6ab44ae66b9dfd181f732d5ab0a73f1783db6d7", "ScKit-111e7318f656c6f49f3fd347811d215ba520acd2c0170f5d3b92f4df678743bc", "ScKit-ef42d09700bd97d0ec1671a3d22a12895725ca964072410b81e004b22ca4dad3", "ScKit-ea8ceed95071d915fa8909559b3ad0c7177fd30482eda845833e902e0a8b33cd", "ScKit-f55c9d1019e0586c1629edfba4785a08ff62bdfe7f057a982ed3c5b7f2061b54", "ScKit-d153c7fc0f8a2ba2bcccc2f2c4795961040375493ceb7857fce991f816c46a6b"};
        String[] decoded = new String[13];
        for (int i = 0; i < s.length; i++)
            decoded[i] = StringDecoder.decode(s[i]);
        // The field is only assigned after every entry has been decoded, so the constructor never
        // sees a partly filled array.
        viewIdNames = decoded;
    }

    /**
     * Clears no references, so the activity keeps its view fields after unbind is called.
     */
    public void unbind() {
    }
}
