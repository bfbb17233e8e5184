/*
 * Fetches and stores the programme guide for one portal account each time the service handles an
 * intent. onHandleIntent reads the account from the intent and picks a URL: one built from the
 * domain, username and password when the account type matches a natively decoded constant,
 * otherwise the account's epgUrl. download fetches that URL with OkHttp and hands the body to
 * parse, which streams the XML into EpgEntry objects. Where two consecutive programmes of one
 * channel don't meet, createGapEntry adds a filler between them. The finished list goes to
 * ContentRepository and FeatureFlags.ready is set; failures set FeatureFlags.lowMemoryError
 * instead.
 */
package com.evrevan.player.rebrands.services;

import app.player.PortalInfo;
import app.player.ContentRepository;
import app.player.Constants;
import okhttp3.Call;
import okhttp3.RequestBody;
import app.player.EpgEntry;
import app.player.FeatureFlags;
import okhttp3.OkHttpClient;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okio.ByteString;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class EpgDownloadService extends IntentService {
    /**
     * Set from the intent in onHandleIntent, then read by download for credentials and by parse
     * and createGapEntry for the uid stamped on each entry.
     */
    public PortalInfo account;
    /**
     * Assigned in the constructor and passed as the Context to ContentRepository and the crash
     * reporter.
     */
    public final EpgDownloadService context;

    /**
     * Set on the first 401 and never cleared, so one service instance retries at most once, even
     * across later intents.
     */
    public boolean authRetried = false;

    /**
     * Filled once by the static block; every method reads its constants by index.
     */
    private static String[] strings;

    static {
        String[] encoded = {"ScKit-7b51efea851627dece5fa35ad4de02b535f26f623b2ef55a0215932dd11880f9",
                "ScKit-4c83bf27f4b536da3ad28e14fedae14b8c33280b0904a14d59e31245c95cd479",
                "ScKit-a4df7939f1353f7fe6d5c71c50c27bd8", "ScKit-ceb1bfc5677607e9862960f0b21ee8fd",
                "ScKit-7e51ea6993f1b20474f05e5b48d9c8ab", "ScKit-3cd7e339b91cf434945fd4dcbdfb686e",
                "ScKit-41d4b02fc6a923e0ee1f4ae521fd57b2", "ScKit-4d12caf2eda38cdec1efba1db10e858a",
                "ScKit-9dd5facf85f31675825c94f5b05dbc8ba298de6712a662070dad97b22ead28986e2192a41035196cf7b6e82a58e4519e",
                "ScKit-3ea7eca1626782fa86d6c8f6662b5c71", "ScKit-55b2faebd08326d5549f7ed4bd23c7b2",
                "ScKit-db3401a1ec862eabb6dc15cd88d4ea1b", "ScKit-d9bbb89f1a697cf872ecdd89293d2077",
                "ScKit-fe98a4c9a3bfd03b10f4b6a9ae1af6a7", "ScKit-ad5717423caa2af1c9e9809d35c1d66f",
                "ScKit-0a03ed847e44582b8b7d9a1e085923a0", "ScKit-1b01849808a55f4ea366d92f0f8f66f7",
                "ScKit-72ee71bc66c12ef8bdf4d02bf5a9e4da", "ScKit-4f49ec129c42c5759a38e35074d350e8",
                "ScKit-503c04338b85e777a631c7a09888c183",
                "ScKit-d8ec2a398a851e4f91450fdcf941eceb35f26f623b2ef55a0215932dd11880f9",
                "ScKit-97594d9f5203fa2281c6fda4ec7ac587"};
        // Each of the 22 indices is written exactly once, so the order of the decode calls doesn't
        // matter.
        String[] decoded = new String[22];
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        strings = decoded;
    }

    // Builds a filler entry for the gap between two consecutive programmes of a channel.
    public final EpgEntry createGapEntry(String channelId, long startTime, long endTime) {
        // The filler gets a fixed title from the table and no description; a previous programme
        // ending at 1000 ms and a next one starting at 1600 ms give a filler spanning 1000 to
        // 1600.
        EpgEntry epgEntry = new EpgEntry();
        epgEntry.connectionId = this.account.uid;
        epgEntry.startTime = startTime;
        epgEntry.endTime = endTime;
        epgEntry.programmeTitle = strings[1].toString();
        epgEntry.epgChannelId = channelId;
        return epgEntry;
    }

    public final void download(String url, int mode) {
        // A URL that lacks the required substring, or is null, returns at once with no request and
        // no flag change.
        if (url != null && url.contains(strings[2].toString())) {
            // The random UUID serves as the multipart boundary.
            String boundary = UUID.randomUUID().toString();
            MediaType defaultType = MultipartBody.MIXED;
            List<MultipartBody.Part> params = new ArrayList<>();
            ByteString requestId = ByteString.encodeUtf8(boundary);
            MediaType formType = MultipartBody.FORM;
            Objects.requireNonNull(formType, strings[3].toString());
            if (!formType.type().equals(strings[4].toString())) {
                throw new IllegalArgumentException(strings[9].toString() + formType);
            }
            // Username and password become two unnamed-file form parts; the body is built in every
            // mode but attached only in mode 11111.
            RequestBody usernameValue = RequestBody.create(null, this.account.username);
            params.add(MultipartBody.Part.createFormData(strings[5].toString(), null, usernameValue));
            RequestBody passwordValue = RequestBody.create(null, this.account.password);
            params.add(MultipartBody.Part.createFormData(strings[6].toString(), null, passwordValue));
            if (params.isEmpty()) {
                throw new IllegalStateException(strings[8].toString());
            }
            MultipartBody formBody = new MultipartBody(requestId, formType, params);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            // Mode 11111 sends the credentials as a form, any other mode a plain GET
            if (mode == 11111) {
                requestBuilder.method(strings[7].toString(), formBody);
            } else {
                requestBuilder.get();
            }
            Request request = requestBuilder.build();
            // Each call builds its own client, with three-minute connect, read and write limits.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.MINUTES;
            clientBuilder.connectTimeout(3L, unit);
            clientBuilder.readTimeout(3L, unit);
            clientBuilder.writeTimeout(3L, unit);
            OkHttpClient client = clientBuilder.build();
            try {
                Call call = (Call) client.newCall(request);
                Response response = call.execute();
                // A response with no network part, or with no body, ends the download silently and
                // leaves both FeatureFlags untouched.
                Response networkResponse = response.networkResponse();
                if (networkResponse == null) {
                    return;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    return;
                }
                int code = networkResponse.code();
                // Only 401 leads to a retry; any other non-200 code just returns.
                if (code != 200) {
                    // Unauthorized: retry once with the credentials posted as a form
                    if (code == 401 && !this.authRetried) {
                        this.authRetried = true;
                        // The retry reuses the same URL; because authRetried is now true, a second
                        // 401 simply returns.
                        download(url, 11111);
                    }
                    return;
                }
                try (Reader reader = body.charStream()) {
                    if (!reader.toString().equalsIgnoreCase("")) {
                        parse(reader);
                    }
                } catch (OutOfMemoryError e) {
                    FeatureFlags.lowMemoryError = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                FeatureFlags.lowMemoryError = true;
            }
        }
    }

    /**
     * Walks the parser events once, keeping the latest text in str and the programme being built
     * in epgEntry.
     */
    public final void parse(Reader reader) throws IOException {
        try {
            XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
            newPullParser.setInput(reader);
            int eventType = newPullParser.getEventType();
            String str = "";
            ArrayList arrayList = new ArrayList();
            EpgEntry epgEntry = null;
            // The event codes are XmlPullParser constants: 0 START_DOCUMENT, 1 END_DOCUMENT, 2
            // START_TAG, 3 END_TAG, 4 TEXT.
            while (eventType != 1) {
                String name = newPullParser.getName();
                // Tag name of a programme element.
                String obj = strings[10].toString();
                if (eventType != 0) {
                    if (eventType != 2) {
                        if (eventType != 3) {
                            if (eventType == 4) {
                                // Only the latest text is kept; the next end tag of a title or
                                // description child assigns it to the current entry.
                                str = newPullParser.getText();
                            }
                        } else if (name.equalsIgnoreCase(obj)) {
                            // On a programme end tag, the entry is compared with the last one in
                            // the list; for channel A ending at 1000 then channel A starting at
                            // 1600, a filler is added first, while a different channel or an exact
                            // match of times adds none.
                            if (epgEntry != null) {
                                if (arrayList.size() > 0) {
                                    List list = arrayList;
                                    EpgEntry epgEntry2 = (EpgEntry) list.get(arrayList.size() - 1);
                                    if (epgEntry2.epgChannelId.equals(epgEntry.epgChannelId)) {
                                        // Any difference between the times triggers a filler, not
                                        // just a positive gap.
                                        if (epgEntry2.endTime != epgEntry.startTime) {
                                            arrayList.add(createGapEntry(epgEntry2.epgChannelId, epgEntry2.endTime, epgEntry.startTime));
                                        }
                                    }
                                }
                                // The entry is appended after its filler, so each channel's
                                // entries stay in document order.
                                arrayList.add(epgEntry);
                            }
                        } else if (name.equalsIgnoreCase(strings[11].toString())) {
                            if (epgEntry != null) {
                                epgEntry.programmeTitle = str;
                            }
                        } else if (name.equalsIgnoreCase(strings[12].toString()) && epgEntry != null) {
                            epgEntry.programmeDesc = str;
                        }
                    } else if (name.equalsIgnoreCase(obj)) {
                        // A programme start tag begins a new entry; start and end attributes go
                        // through CommonMethods.parseToMillis and the channel id is taken as is.
                        epgEntry = new EpgEntry();
                        epgEntry.connectionId = this.account.uid;
                        epgEntry.startTime = CommonMethods.parseToMillis(newPullParser.getAttributeValue((String) null, strings[13].toString()));
                        epgEntry.endTime = CommonMethods.parseToMillis(newPullParser.getAttributeValue((String) null, strings[14].toString()));
                        epgEntry.epgChannelId = newPullParser.getAttributeValue((String) null, strings[15].toString());
                    }
                }
                eventType = newPullParser.next();
            }
            // The whole list is handed over only after END_DOCUMENT, so a parse error stores
            // nothing.
            ContentRepository.getInstance(this.context).refreshPortalData(this.context, arrayList, this.account);
            // The sync's "EPG processing" notice waits on this flag.
            FeatureFlags.ready = true;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            FeatureFlags.lowMemoryError = true;
        } catch (IOException e2) {
            e2.printStackTrace();
            FeatureFlags.lowMemoryError = true;
        } finally {
            // The reader is closed whether parsing succeeds or fails.
            reader.close();
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent keeps whatever account a previous intent set.
        if (intent != null) {
            this.account = (PortalInfo) intent.getParcelableExtra(strings[16].toString());
        }
        PortalInfo accountInfo = this.account;
        if (accountInfo != null) {
            try {
                // Mode 11011 is not 11111, so the first attempt is always a plain GET.
                download(accountInfo.type.equals(q(Constants.encodedPortalType)) ? this.account.domainUrl + strings[17].toString() + strings[18].toString() + this.account.username + strings[19].toString() + this.account.password : this.account.epgUrl, 11011);
            } catch (Exception e) {
                // Exceptions that escape download are reported with two table constants as labels.
                CommonMethods.reportCrash(this.context, e, strings[20].toString(), strings[21].toString());
            }
        }
    }

    public EpgDownloadService() {
        // The static block has run before any constructor, so strings is filled here; the constant
        // names the worker thread.
        super(strings[0].toString());
        this.context = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * Implemented in native code; its result is compared with the account type in onHandleIntent.
     */
    public native String q(String str);
}
