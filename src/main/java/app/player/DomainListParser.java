/*
 * Reads a JSON object and keeps its "authorizedDomains" array as a string list. parse returns the
 * same filled parser. Any JSON error is rethrown as the exception built by
 * ParcelReader.wrapJsonException, which gets TAG and the raw input.
 */
package app.player;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DomainListParser implements DomainParser {
    public static final String TAG = "d9XXtOHaXy";
    public List<String> domains;

    @Override
    public final DomainParser parse(String string) throws DatabaseException {
        return this.parseDomains(string);
    }

    public final DomainListParser parseDomains(String string) throws DatabaseException {
        try {
            JSONObject jSONObject = new JSONObject(string);
            // Each call makes a new list, so no domains carry over from an earlier parse. If the
            // key is missing or is not an array, optJSONArray returns null and the list stays
            // empty.
            this.domains = new ArrayList();
            JSONArray jSONArray = jSONObject.optJSONArray("authorizedDomains");
            if (jSONArray != null) {
                int i = 0;
                while (i < jSONArray.length()) {
                    this.domains.add(jSONArray.getString(i));
                    ++i;
                }
            }
            return this;
        }
        catch (JSONException jSONException) {
            // A malformed string fails in the JSONObject constructor, so this path runs before the
            // list is touched.
            throw ParcelReader.wrapJsonException(jSONException, TAG, string);
        }
    }
}
