/*
 * Records a stream to storage for a set number of minutes. Each intent supplies a download URL, a
 * file name and a minute count, and onHandleIntent downloads the URL with OkHttp on the service's
 * worker thread. It copies the stream in 1024-byte chunks to a file or to a document in the chosen
 * storage tree until the stream ends, the deadline passes or the static running flag is cleared.
 * Meanwhile timeoutTask polls once a second on the handler, and cancelTimeout stops that polling.
 * Toasts go to the main thread through showToast.
 */
package app.player;

import androidx.documentfile.provider.DocumentFile;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.evrevan.player.rebrands.AppSettings;
import com.pablofury.neutro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class RecordingService extends IntentService {
    public int bytesRead;
    public long deadline;
    public String downloadUrl;
    public String fileName;
    /**
     * Created with the service, so it posts to the Looper of the thread that constructs the
     * service.
     */
    public Handler handler = new Handler();
    public OutputStream output;
    public File outputFile;
    public String recordingFileName;
    public String separator = "/";
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            try {
                new MediaMetadataRetriever();
                String path = AppSettings.getInstance().getPreferences().getRecordingStoragePath() + RecordingService.this.separator + RecordingService.this.recordingFileName;
                File file = new File(path);
                if (RecordingService.running) {
                    // While the file is missing or empty, the watchdog keeps polling each second
                    // without showing anything.
                    if (!file.exists() || file.length() <= 0) {
                        RecordingService.this.handler.postDelayed(RecordingService.this.timeoutTask, 1000);
                    } else if (System.currentTimeMillis() < RecordingService.this.deadline) {
                        RecordingService.this.handler.postDelayed(RecordingService.this.timeoutTask, 1000);
                    } else {
                        // Once the file has data and the deadline has passed, it shows the
                        // finished message once and stops polling.
                        Toast.makeText(RecordingService.this.context, RecordingService.this.getString(R.string.str0214), 1).show();
                        RecordingService.this.cancelTimeout();
                    }
                } else {
                    // A cleared running flag stops the polling.
                    RecordingService.this.cancelTimeout();
                }
            } catch (Exception e) {
                RecordingService.this.cancelTimeout();
            }
        }
    };

    public RecordingService() {
        super("RecordingService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        // Each new instance sets the shared flag again, so a flag cleared under an earlier
        // instance does not carry over.
        running = true;
    }

    public Context context;

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null || !running) {
            cancelTimeout();
            return;
        }
        this.downloadUrl = intent.getStringExtra("downloadUrl");
        this.recordingFileName = intent.getStringExtra("recoding_file_name");
        // -1 marks a missing minute count; the request is then dropped silently, before the
        // watchdog is posted.
        int intExtra = intent.getIntExtra("minute", -1);
        intent.getLongExtra("uid", -1);
        if (this.downloadUrl == null || this.recordingFileName == null || intExtra == -1) {
            return;
        }
        // Minutes become milliseconds; for example, 5 minutes gives a deadline 300000 ms from now.
        this.deadline = System.currentTimeMillis() + intExtra * 60000L;
        this.handler.postDelayed(this.timeoutTask, 1000);
        try {
            if (!this.downloadUrl.contains("http")) {
                return;
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(this.downloadUrl);
            requestBuilder.get();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.MINUTES;
            clientBuilder.connectTimeout(3L, unit);
            clientBuilder.readTimeout(3L, unit);
            clientBuilder.writeTimeout(3L, unit);
            Call call = clientBuilder.build().newCall(requestBuilder.build());
            Response execute = call.execute();
            // networkResponse is null when the response was not fetched from the network, and such
            // responses are skipped.
            Response networkResponse = execute.networkResponse();
            if (networkResponse == null || execute.body() == null) {
                return;
            }
            // Only a 200 or 302 final network status starts the recording; any other status falls
            // through to the failure toast below.
            if (networkResponse.code() == 200 || networkResponse.code() == 302) {
                showToast(getString(R.string.str0216));
                InputStream h = execute.body().source().inputStream();
                File file = new File(AppSettings.getInstance().getPreferences().getRecordingStoragePath());
                if (!file.exists()) {
                }
                this.fileName = this.recordingFileName;
                // A path containing "emulated" is written directly as a file; otherwise the file
                // is created as an MPEG-TS document in the tree whose URI is stored in the
                // settings.
                if (file.getAbsolutePath().contains("emulated")) {
                    this.outputFile = new File(file + this.separator + this.fileName);
                    // An existing file is appended to rather than overwritten.
                    this.output = new FileOutputStream(this.outputFile.getAbsolutePath(), this.outputFile.exists());
                } else {
                    DocumentFile documentTree = DocumentFile.fromTreeUri(this.context, Uri.parse(AppSettings.getInstance().getPreferences().getExternalStorageUri()));
                    try {
                        DocumentFile created = documentTree.createFile("video/MP2T", this.fileName);
                        if (created != null) {
                            this.output = this.context.getContentResolver().openOutputStream(created.getUri());
                        }
                    } catch (Exception e) {
                        showToast(e.getMessage());
                    }
                }
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = h.read(bArr);
                    this.bytesRead = read;
                    // The deadline and running flag are checked only between reads, so a stop
                    // takes effect once the current read returns.
                    if (read == -1 || System.currentTimeMillis() > this.deadline || !running) {
                        break;
                    }
                    this.output.write(bArr, 0, this.bytesRead);
                }
                this.output.flush();
                this.output.close();
                h.close();
                // The watchdog is cancelled before the final toast, so it does not post its own
                // finished message as well.
                cancelTimeout();
                showToast(getString(R.string.str0214));
                return;
            }
            showToast(getString(R.string.str01f1));
            this.handler.removeCallbacks(this.timeoutTask);
        } catch (Exception e2) {
            // Any failure during the request, file setup or copying shows an error toast and stops
            // the watchdog.
            showToast(getString(R.string.str0213));
            cancelTimeout();
        }
    }

    public void showToast(String str) {
        // Toasts are handed to the main thread because onHandleIntent runs on a worker thread.
        AppEventBus.runOnMainThread(new ShowToastTask(this, str));
    }

    public void cancelTimeout() {
        this.handler.removeCallbacks(this.timeoutTask);
    }

    /**
     * Static and volatile, so a change made on one thread is seen by the copy loop and by the
     * watchdog.
     */
    public static volatile boolean running = true;
}
