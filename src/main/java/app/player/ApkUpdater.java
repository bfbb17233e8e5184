/*
 * Downloads an APK from a URL while showing a full-screen progress dialog, saves it as
 * files/APK/player.apk in app-private storage, then hands it to the system package installer. The
 * constructor checks the context and URL, and start then opens the dialog. The dialog passes its
 * progress bar and text view to DownloadTask and executes it. The task streams the body on a
 * background thread and publishes percentages back to those views. On the main thread it dismisses
 * the dialog, then either launches installation or shows a toast and reports failure through
 * UpdateCallback.onFailed.
 */
package app.player;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.pablofury.neutro.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class ApkUpdater {

    public static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public Dialog progressDialog;
    public Context context;
    public String url;
    public DownloadTask downloadTask;
    public String statusMessage;
    public UpdateCallback callback;

    public ApkUpdater(Context context, String url, boolean isAppUpdateRequired, boolean isRequestOneTime, boolean isBackground, String dialogTitle,
                      int requestCounter,
                      String dialogMessage, UpdateCallback callback) {
        this.context = context;
        this.url = url;
        this.statusMessage = null;
        this.callback = callback;
        if (context == null || url == null || url.equalsIgnoreCase("") || !(this.url.contains("http://") || this.url.contains
                ("https://"))) {
            return;
        }
        this.start();
    }


    /**
     * Opening the dialog is what starts the download, because showProgressDialog calls
     * startDownload.
     */
    public final void start() {
         showProgressDialog();

    }

    public void showProgressDialog() {

        DialogListener dialogListener = new DialogListener() {
            @Override
            public void onFailed() {

            }
        };

        //display download progress dialog for downloading the apk file
        progressDialog = new Dialog(context, R.style.ThemeDialog);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.layout0071);
        ProgressBar progressBar = progressDialog.findViewById(R.id.id0366);
        TextView progressText = progressDialog.findViewById(R.id.id0488);
        TextView btnCancel = progressDialog.findViewById(R.id.btn_cancel);
        // execute runs onPreExecute on this thread straight away, so the bar and text are reset to
        // 0 before the dialog is shown.
        startDownload(progressBar, progressText);
        btnCancel.setOnClickListener(new CancelClickListener(dialogListener, progressDialog));
        // Window size must be set after setContentView; the dialog fills the screen and cannot be
        // dismissed with Back because setCancelable is false.
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        progressDialog.show();
    }

    public void startDownload(ProgressBar bar, TextView text) {
        // Reads progressDialog, so this must run after showProgressDialog assigns it; otherwise
        // the task gets null and onPostExecute has nothing to dismiss.
        this.downloadTask = new DownloadTask(this.context, this.progressDialog, bar, text);
        this.downloadTask.execute(this.url);
    }

    /**
     * Inner, not static, so the task can reach ApkUpdater.this.callback and context. The generic
     * types are URL in, percent string as progress, and an unused String result. The outcome
     * travels in resultCode instead.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<String, String, String> {
        public int bytesRead;
        public Context context;
        /**
         * 1 means the whole body was written to apkFile, 0 means any failure; only 1 leads to
         * installAPK.
         */
        public int resultCode;
        public Dialog dialog;
        public OutputStream outputStream;
        public File apkFile;
        public ProgressBar progressBar;
        public TextView progressText;
        public String filePath;
        public String apkFileName;

        public DownloadTask(Context context, Dialog progressDialog, ProgressBar progressBar, TextView progressText) {
            this.resultCode = 0;
            this.progressBar = progressBar;
            this.progressText = progressText;
            this.context = context;
            this.dialog = progressDialog;
            this.filePath = "/" + context.getString(R.string.app_name);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (this.progressBar != null) {
                this.progressBar.setProgress(0);
            }
            if (this.progressText != null) {
                this.progressText.setText(" 0%");
            }

        }

        @Override
        public String doInBackground(String... sUrl) {
            if (!isCancelled()) {
                try {
                    Response response = null;
                    try {
                        // Builds a new client per download with 3-minute connect, read and write
                        // timeouts. If execute throws, response stays null and the checks below
                        // skip the whole write.
                        response = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES).writeTimeout(3,
                                TimeUnit.MINUTES).build().newCall(new Request.Builder().url(sUrl[0]).get().build()).execute();

                    } catch (Exception e) {
                        this.resultCode = 0;
                        // update failed
                    }
                    if (response != null && response.networkResponse() != null && response.body() != null) {
                        // Only a final status of exactly 200 is accepted; any other code falls
                        // through with resultCode still 0.
                        if (response.networkResponse().code() == 200) {
                            // contentLength is -1 when the server does not send a length, which
                            // switches progress to indeterminate below.
                            long contentLength = response.body().contentLength();
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(response.body().source().inputStream(), 8192);
                            String destinationPath = Environment.getExternalStorageDirectory().getAbsolutePath() + this.filePath;
                            //Checking if there is a directory with the same name
                            File dir = new File(this.context.getFilesDir().getAbsolutePath() + "/" + "APK");
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            this.apkFileName = "player.apk";
                            this.apkFile = new File(dir + "/" + this.apkFileName);
                            // Deleting first means the append flag on the next line is false, so
                            // the stream starts an empty file instead of adding to an earlier
                            // download.
                            if (this.apkFile.exists()) {
                                this.apkFile.delete();
                            }
                            this.outputStream = new FileOutputStream(this.apkFile.getAbsolutePath(), this.apkFile.exists());

                            if (this.outputStream != null) {
                                long count = 0;
                                byte[] dataBuffer = new byte[1024];
                                while (true) {
                                    int readLength = bufferedInputStream.read(dataBuffer);
                                    this.bytesRead = readLength;
                                    if (readLength == -1) {
                                        break;
                                    }

                                    count += this.bytesRead;
                                    if (contentLength != -1) {
                                        // Multiplying in long before dividing avoids int overflow
                                        // and truncates; for example, 512000 of 2048000 bytes
                                        // gives 51200000 / 2048000 = 25.
                                        int downlodedInPercentage = (int) (count * 100 / contentLength);
                                        // publish download progress in percentage
                                        // to show that file is downloading
                                        publishProgress("" + downlodedInPercentage);
                                    } else {
                                        // An empty string tells onProgressUpdate that the total is
                                        // unknown.
                                        publishProgress("");
                                    }

                                    //write buffer data to outputstream
                                    this.outputStream.write(dataBuffer, 0, this.bytesRead);
                                }

                                this.outputStream.flush();
                                this.outputStream.close();
                                bufferedInputStream.close();
                                // Set only after the loop hits end of stream and the file is
                                // flushed and closed.
                                this.resultCode = 1;
                            } else {
                                // update failed
                                this.resultCode = 0;
                            }
                        }
                    }
                } catch (Exception exception) {
                    // update failed
                    this.resultCode = 0;
                }
            }
            return null;
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... progress) {
            if (this.context == null) {

            } else if (!progress[0].equalsIgnoreCase("")) {
                if (this.progressBar != null) {
                    this.progressBar.setProgress(Integer.parseInt(progress[0]));
                }
                if (this.progressText != null) {
                    try {
                        this.progressText.setText(Integer.parseInt(progress[0]) + "%");
                    } catch (Exception e) {
                        // ignore malformed progress values
                    }
                }
            } else if (this.progressBar != null && this.progressText != null) {
                // Reached for every chunk when the length is unknown; repeating it just reapplies
                // the indeterminate bar and the hidden label.
                this.progressBar.setIndeterminate(true);
                this.progressText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelled(String result) {
            if (this.context != null) {
                if (ApkUpdater.this.callback != null) {
                    callback.onFailed();
                }
            }
        }

        @Override
        public void onPostExecute(String result) {
            if (this.context != null) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (this.resultCode == 1) {
                    installAPK(this.apkFile);
                } else {
                    StringHelper.showToast(this.context, R.string.str01cf, this.context, 1);

                    if (ApkUpdater.this.callback != null) {
                        callback.onFailed();
                    }
                }
            }
        }

        /**
         * Any exception here, such as FileProvider rejecting the file or the context not being an
         * Activity, is caught and becomes a toast; callback.onFailed is not called on this path.
         */
        private void installAPK(File file) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri fileUri = FileProvider.getUriForFile(ApkUpdater.this.context, "com.example.player.provider", file);
                    Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    intent.setData(fileUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ((Activity) ApkUpdater.this.context).startActivityForResult(intent, 1102);
                } else {
                    Uri fileUri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    // NEW_TASK lets startActivity work even when the context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ApkUpdater.this.context.startActivity(intent);
                }
            } catch (Exception e) {
                StringHelper.showToast(ApkUpdater.this.context, R.string.str01f2, ApkUpdater.this.context, 1);
            }
        }
    }
}
