/*
 * Shows a series' seasons and details on a D-pad driven screen inside a ConnectionHostActivity.
 * onCreate captures the host activity and its connection. onCreateView inflates the layout, reads
 * the series payload from the activity, fills the title and last-episode text, and wires the
 * season grid to an adapter and a selection listener. showSeasonPopup offers a drop-down list for
 * an episode. openEpisode builds the stream URL from the session and starts either the built-in
 * player activity or an external one. The back button and handleUpKey finish the activity or move
 * focus back to that button.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.ConnectionHostActivity;
import com.evrevan.player.rebrands.connection.PlayerHostActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SeriesFragment extends BaseFragment implements View.OnClickListener {
    public TextView tvTitle;
    public TextView lastEpisodeText;
    public VerticalGridView seasonGrid;
    public VerticalGridView episodeGrid;
    public ImageView backBtn;


    public PopupWindow dropdownPopup;
    public SeriesInfo seriesInfo;

    public View contentView;
    public TextView tvSubtitle;
    public int lastFocusedRow = -1;
    public static final int DEFAULT_INDEX = 0;

    public ConnectionHostActivity activity;

    public PortalInfo session;

    // Called when the fragment is first created
    //
    // Initializes fragment state from arguments bundle.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a ConnectionHostActivity; activity and session are read
        // later by onCreateView, showSeasonPopup and openEpisode, so onCreate has to run first.
        activity = (ConnectionHostActivity) getHostActivity();
        session = activity.connection;
        Bundle arguments = this.arguments;
        if (arguments != null) {
            String mParam1 = arguments.getString("param1");
            String mParam2 = this.arguments.getString("param2");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout0096, container, false);
        LinearLayout layoutMain = rootView.findViewById(R.id.id02c0);
        backBtn = rootView.findViewById(R.id.id0210);

        BrowseFrameLayout browseLeftFrame = rootView.findViewById(R.id.id0085);
        LinearLayout layoutRight = rootView.findViewById(R.id.id04f4);
        tvTitle = rootView.findViewById(R.id.id048f);
        lastEpisodeText = rootView.findViewById(R.id.id00e0);
        seasonGrid = rootView.findViewById(R.id.id039e);
        episodeGrid = rootView.findViewById(R.id.id0153);
        ProgressBar progressBar = rootView.findViewById(R.id.id0376);
        tvSubtitle = rootView.findViewById(R.id.id0482);


        backBtn.setOnClickListener(this);

        // The series comes from the host activity, not from the arguments; when it is null, the
        // title, last-episode label and grids stay as inflated.
        seriesInfo = activity.payload;

        if (seriesInfo != null) {
            // The last-episode label is shown only when a resume episode is set, as "Last "
            // followed by that value.
            if (seriesInfo.resumeAtEpisode != null) {
                lastEpisodeText.setVisibility(View.VISIBLE);
                StringBuilder stringHelper = StringHelper.newBuilder("Last ");
                lastEpisodeText.setText(stringHelper.append(seriesInfo.resumeAtEpisode).toString());
            }
            if (seriesInfo != null) {
                ArrayList<SeriesInfo.SeasonEntry> seasons = seriesInfo.seasons;

                // SEASONS (ID: 039e)
                if (seasons != null) {
                    // Both the click listener and the selection listener hold this fragment, and
                    // the selection listener also gets the seasons list.
                    EpisodeClickListener seriesListener = new EpisodeClickListener(this);
                    ItemListAdapter seasonAdapter = new ItemListAdapter(activity, seasons, seriesListener);
                    seasonGrid.setAdapter(seasonAdapter);

                    CategorySelectionListener catListener = new CategorySelectionListener(this, seasons);
                    seasonGrid.setOnChildViewHolderSelectedListener(catListener);
                }
            }

            // TÍTULO DE LA SERIE
            tvTitle.setText(seriesInfo.name);
        }
        // This toast is shown on every view creation, whether or not a series was found.
        Toast.makeText(activity, getString(R.string.str00b2), Toast.LENGTH_LONG).show();

        return rootView;
    }
    public final void showSeasonPopup(View anchor, List seasons, SeriesInfo.Episode episode) {
        // Any earlier popup is dismissed first, so a repeated call does not leave the old one
        // showing.
        if (dropdownPopup != null) dropdownPopup.dismiss();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout00b8, null);
        RecyclerView popupRecycler = popupView.findViewById(R.id.recycler_popup);

        // Rows are laid out in a vertical linear list; the popup created next is focusable, with a
        // fixed width from a dimension resource and a content-wrapping height.
        popupRecycler.setLayoutManager(new LinearLayoutManager(activity));

        // 2. Crear la ventana emergente
        dropdownPopup = new PopupWindow(
                popupView,
                (int) activity.getResources().getDimension(R.dimen.dimen0a58), // Ancho fijo
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // 3. Preparar los datos
        ArrayList<String> data = new ArrayList<>();
        // Rows are a fixed first string, one row per entry's playerName, then a fixed last string,
        // so n entries give n + 2 rows; each entry must be a PlayerInfo or the cast fails.
        data.add(activity.getString(R.string.str0108));
        if (seasons != null) {
            for (int i = 0; i < seasons.size(); i++) {
                data.add(((PlayerInfo) seasons.get(i)).playerName);
            }
        }
        data.add(activity.getString(R.string.str018c));

        // 4. Configurar el Adaptador
        OptionAdapter adapter = new OptionAdapter(activity, data,
                new SeasonSelectListener(this, data, episode));
        // The select listener gets the same data list the adapter shows, plus the episode, so a
        // row position lines up with its label.
        popupRecycler.setAdapter(adapter);

        // 5. Mostrar el popup debajo del anchor
        if (dropdownPopup != null && anchor != null) {
            // El desplazamiento horizontal positivo mueve la ventana hacia la derecha
            // Usamos el 50% (anchor.getWidth() / 2)
            int offsetX = anchor.getWidth() / 2;

            // El desplazamiento vertical es la mitad de la altura, hacia arriba
            int offsetY = -anchor.getHeight() / 2;

            // The offsets place the popup half the anchor's width to the right and half its height
            // up; a 200 by 80 anchor gives +100 and -40.
            dropdownPopup.showAsDropDown(anchor, offsetX, offsetY);
        }

    }

    public static void openEpisode(SeriesFragment f, SeriesInfo.Episode e, String extPlayer) {
        // A null fragment fails here, while a null episode silently does nothing.
        Objects.requireNonNull(f);
        if (e == null) return;
        // The URL is built from the session and the episode; a null result shows an error toast
        // instead of starting playback.
        String url = CommonMethods.buildRequestUrl(f.session, "series", e.id, e.containerExtension);

        if (url != null) {
            // A null extPlayer selects the built-in player; any other value is handed to
            // CommonMethods.openExternalPlayer together with the URL.
            if (extPlayer == null) {
                // Crear modelo y abrir player nativo
                PlayerModel model = new PlayerModel();
                // The model carries the episode identity, its resume percentage and the connection
                // uid into PlayerHostActivity under the "player_model" extra.
                model.mediaName = e.title;
                model.mediaUrl = url;
                model.seriesId = e.seriesId;
                model.seasonId = e.season;
                model.episodeId = e.id;
                model.resumePercentage = e.resumePercent;
                model.connectionUid = f.session.uid;

                Intent intent = new Intent(f.activity, PlayerHostActivity.class);
                intent.putExtra("player_model", model);
                f.startActivity(intent);
            } else {
                CommonMethods.openExternalPlayer(f.activity, extPlayer, url);
            }
        } else {
            Toast.makeText(f.activity, f.getString(R.string.str01f3), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button's view id is handled, and it finishes the host activity.
        if (v.getId() == R.id.id0210) {
            activity.finish();
        }
    }
    /**
     * Consumes D-pad up only when focus is on the view with id id0268 and lastFocusedRow is below
     * 1, and moves focus to the back button; with the default of -1 that condition holds. Other
     * keys return false, so the caller's default handling runs.
     */
    public boolean handleUpKey(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.id0268) {
                int col = lastFocusedRow;

                if (col < 1) {

                    backBtn.requestFocus();
                    return true;
                }
            }
        }
        return false;
    }
}
