/*
 * Builds the player_api request for a live stream's short program guide and turns the JSON reply
 * into EpgModel entries. Titles and descriptions arrive Base64-encoded and are decoded as UTF-8,
 * and timestamps are scaled by 1000. Every parse result, even an empty or partial one, is stored
 * in ChannelCache under the caller's cache id with the current time.
 */
package app.player;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpgModel {
    public int id;
    public long startTimestamp;
    public String channelId;
    public long stopTimestamp;
    public String title;
    public String description;

    public static String buildShortEpgUrl(PortalInfo portalInfo, LiveTVModel liveStream) {
        // The parts are concatenated without URL encoding, so each value must already be safe to
        // place in a query string.
        return portalInfo.domainUrl +  "/player_api.php?username=" + portalInfo.username + "&password=" + portalInfo.password + "&action=get_short_epg&stream_id=" + liveStream.streamId;
    }

    public static List<EpgModel> parseShortEpgList(String cacheId, String str) {
        ArrayList<EpgModel> arrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A reply without epg_listings yields an empty list, which is still cached below.
            if (jsonObject.has("epg_listings")) {
                JSONArray jSONArray = jsonObject.getJSONArray("epg_listings");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    EpgModel dbShortEpgModel = new EpgModel();
                    if (jSONObject.has("")) {
                        dbShortEpgModel.id = jSONObject.getInt("");
                    }
                    if (jSONObject.has("channel_id")) {
                        dbShortEpgModel.channelId = jSONObject.getString("channel_id");
                    }
                    if (jSONObject.has("title")) {
                        // Flag 0 is Base64.DEFAULT; malformed Base64 throws
                        // IllegalArgumentException, which the JSONException handler below does not
                        // catch.
                        dbShortEpgModel.title = new String(Base64.decode(jSONObject.getString("title"), 0), StandardCharsets.UTF_8);
                    }
                    if (jSONObject.has("description")) {
                        // An empty description stays an empty string without being decoded.
                        dbShortEpgModel.description = jSONObject.getString("description").isEmpty() ? "" : new String(Base64.decode(jSONObject.getString("description"), 0), StandardCharsets.UTF_8);
                    }
                    if (jSONObject.has("start_timestamp")) {
                        // Multiplied by 1000 to give milliseconds, e.g. 90 becomes 90000; a
                        // missing timestamp stays 0.
                        dbShortEpgModel.startTimestamp = jSONObject.getLong("start_timestamp") * 1000;
                    }
                    if (jSONObject.has("stop_timestamp")) {
                        dbShortEpgModel.stopTimestamp = jSONObject.getLong("stop_timestamp") * 1000;
                    }
                    arrayList.add(dbShortEpgModel);
                }
            }
        } catch (JSONException e) {
            // On a JSON error, entries parsed before it stay in the list and are still cached and
            // returned.
            Log.d("getShortEPGModels", StringHelper.newBuilder("Exception:").append(e.toString()).toString());
        }

        // Every path that reaches here writes the cache, keyed by cacheId and stamped with the
        // current wall-clock time.
        ChannelCache.itemsByKey.put(cacheId, new ChannelProvider(cacheId, System.currentTimeMillis(), arrayList));
        return arrayList;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringHelper.newBuilder("ShortEPGModel{id=");
        sb.append(this.id);
        sb.append("");
        sb.append(0);
        sb.append(", channel_id='");
        sb.append(this.channelId);
        sb.append('\'');
        sb.append(", lang='");
        // The lang slot always prints the text null, because no field backs it.
        sb.append((String) null);
        sb.append('\'');
        sb.append(", title='");
        StringHelper.append(sb, this.title, '\'', ", description='");
        StringHelper.append(sb, this.description, '\'', ", start_timestamp=");
        sb.append(this.startTimestamp);
        sb.append(", stop_timestamp=");
        sb.append(this.stopTimestamp);
        sb.append('}');
        return sb.toString();
    }
}
