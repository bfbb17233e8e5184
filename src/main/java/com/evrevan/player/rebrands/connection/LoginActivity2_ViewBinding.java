package com.evrevan.player.rebrands.connection;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pablofury.neutro.R;

import java.lang.reflect.Array;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class LoginActivity2_ViewBinding implements Unbinder {
    public LoginActivity2_ViewBinding(LoginActivity2 target, View source) {
        // Each lookup passes its lookupKeys entry as the description that ButterKnife puts in the
        // exception when the id is missing or the view has another type; index i pairs with the
        // i-th field in this order.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.id0226, Array.get(lookupKeys, 0).toString(), ImageView.class);
        target.text_connecting_to = Utils.findRequiredViewAsType(source, R.id.id045a, Array.get(lookupKeys, 1).toString(), TextView.class);
        target.text_action_type = Utils.findRequiredViewAsType(source, R.id.id044b, Array.get(lookupKeys, 2).toString(), TextView.class);
        target.text_epg_processing = Utils.findRequiredViewAsType(source, R.id.id0469, Array.get(lookupKeys, 3).toString(), TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.id0376, Array.get(lookupKeys, 4).toString(), ProgressBar.class);
    }

    /**
     * Nothing is cleared here, so the target keeps its view references after unbinding.
     */
    @Override
    public void unbind() {}

    static {
        String[] encodedTokens = {"ScKit-b51e70787850720fd6f23db11398bd2e", "ScKit-f55c9d1019e0586c1629edfba4785a0861cc52007c73b94ce18935c9629e421d", "ScKit-a5631d55992dcfc26e33fee80d8bf0ae7bebaf7c256e95498565b4441a3996f2", "ScKit-842172e1fc26f84df2593ee465189f220d4d8e95c53bc2bcfd03d8bb2a12e116", "ScKit-d153c7fc0f8a2ba2bcccc2f2c4795961040375493ceb7857fce991f816c46a6b"};
        // Each token is decoded into the slot of the same index, so the order of the calls below
        // does not matter.
        String[] decodedKeys = new String[encodedTokens.length];
        decodedKeys[1] = StringDecoder.decode(encodedTokens[1]);
        decodedKeys[3] = StringDecoder.decode(encodedTokens[3]);
        decodedKeys[2] = StringDecoder.decode(encodedTokens[2]);
        decodedKeys[0] = StringDecoder.decode(encodedTokens[0]);
        decodedKeys[4] = StringDecoder.decode(encodedTokens[4]);
        lookupKeys = decodedKeys;
    }

    /**
     * The field carries no initializer; one here would run after the static block above and
     * replace the decoded array.
     */
    private static String[] lookupKeys;
}
