/*
 * ConnectionsActivity_ViewBinding looks up four views under rootView by id and assigns three of
 * them to fields of ConnectionsActivity. Optional lookups give null when an id is absent, so the
 * fields may be null. Each string is the description ButterKnife uses in its error message when
 * the view has the wrong type. unbind leaves the fields as they are.
 */
package com.evrevan.player.rebrands.connection;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pablofury.neutro.R;

import java.lang.reflect.Array;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class ConnectionsActivity_ViewBinding implements Unbinder{
    /**
     * One description per lookup, in the order the constructor uses them.
     */
    private static final String[] binObjW = {StringDecoder.decode("ScKit-903d911c28d103f4e6af3da7788fc1c6"), StringDecoder.decode("ScKit-ecc1b568a386ad2aaaa1b59f4abf3d737cf41b734b71cc317c3a369c286f74df"), StringDecoder.decode("ScKit-45b56519d122a9dd72812cbcf9104b2dc033e8dd661eef997261e90370f61f1a"), StringDecoder.decode("ScKit-d153c7fc0f8a2ba2bcccc2f2c4795961040375493ceb7857fce991f816c46a6b")};
    public ConnectionsActivity_ViewBinding(ConnectionsActivity connectionsActivity, View rootView) {



        connectionsActivity.ip_text = Utils.findOptionalViewAsType(rootView, R.id.id0223, Array.get(binObjW, 0).toString(), TextView.class);
        TextView time_text = Utils.findOptionalViewAsType(rootView, R.id.id02dc, Array.get(binObjW, 1).toString(), TextView.class);
        connectionsActivity.recycler_connections = Utils.findOptionalViewAsType(rootView, R.id.id0395, Array.get(binObjW, 2).toString(), RecyclerView.class);
        connectionsActivity.progressBar = Utils.findOptionalViewAsType(rootView, R.id.id0376, Array.get(binObjW, 3).toString(), ProgressBar.class);
    }


    /**
     * Nothing is cleared, so the activity's view fields keep their references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
