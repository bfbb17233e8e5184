/*
 * Builds full-screen themed dialogs for the player: an exit prompt whose button finishes every
 * activity in the task, a yes/no confirmation, a parental PIN check against the stored password,
 * and a recording dialog that starts RecordingService with a file name, stream URL and duration.
 * Each method inflates its layout, wires the click listeners, stretches the window to match the
 * parent and shows it. The recording dialog can open a nested folder picker whose adapter is kept
 * in the static adapter field, and the picked folder ends up in the outer dialog's path label.
 */
package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.AppSettings;
import com.pablofury.neutro.R;

import java.util.ArrayList;

public class DialogHelper {

    /**
     * Static, so it is shared by all callers; it is replaced each time the folder picker opens.
     */
    public static FileBrowserAdapter adapter;

    public static void showExitDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.layout006c);
        // Back press cannot cancel it, and the shown code wires only the one button, so that
        // button is the way out.
        dialog.setCancelable(false);
        TextView txtCancel = dialog.findViewById(R.id.id0092);
        txtCancel.requestFocus();
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finishAffinity so its window is not left attached
                // while the activities finish; the context must be an Activity or the cast throws.
                dialog.dismiss();
                ((Activity) context).finishAffinity();
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public static void showConfirmDialog(Context context, String text, final ConfirmListener listener) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.layout0078);
        dialog.setCancelable(true);
        TextView txtConfirm = dialog.findViewById(R.id.id0476);
        TextView btnYes = dialog.findViewById(R.id.btn_ok);
        TextView btnNo = dialog.findViewById(R.id.btn_cancel);
        // Gives the yes button initial focus for key navigation.
        btnYes.requestFocus();
        txtConfirm.setText(text);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; the dialog still closes either way.
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public static void showPinDialog(Context context, final DialogResultListener listener) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        // Back press cannot close it, only the cancel button or a matching PIN.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout0070);
        final EditText txtPin = dialog.findViewById(R.id.id011d);
        TextView txtCancel = dialog.findViewById(R.id.id0116);
        TextView btnOk = dialog.findViewById(R.id.id0117);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pin = txtPin.getText().toString();
                // An empty entry puts an error on the field, and a wrong PIN shows a toast; in
                // both cases the dialog stays open for another try.
                if (pin.length() > 0) {
                    if (pin.equals(AppSettings.getInstance().getPreferences().getParentalControlPassword())) {
                        // With a null listener a correct PIN does nothing, not even dismiss;
                        // otherwise the dialog closes before the listener receives it and the PIN.
                        if (listener != null) {
                            dialog.dismiss();
                            listener.onResult(dialog, pin);
                        }
                    } else {
                        StringHelper.showToast(context, R.string.str01c7, context, 1);
                    }
                } else {
                    txtPin.setError(context.getString(R.string.str01c1));
                }
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public static void showDownloadDialog(final Context context, String fName, String downloadUrl) {
        final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.layout0073);
        final EditText edtFileName = dialog.findViewById(R.id.id015a);
        final EditText edtTime = dialog.findViewById(R.id.id0158);
        TextView btnOk = dialog.findViewById(R.id.btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnPath = dialog.findViewById(R.id.id0091);
        final TextView txtPath = dialog.findViewById(R.id.id048b);

        edtFileName.setText(fName);
        // The name shown is recorded under a time-stamped form unless the user types another.
        final String shownName = fName;
        // Only the first two dot-separated parts survive: "show.ts" becomes "show_<millis>.ts",
        // "a.b.ts" becomes "a_<millis>.b", ".ts" becomes "_<millis>.ts", and "name." splits to one
        // part and stays unchanged. The millis come from when the dialog opens, not when OK is
        // pressed.
        if (fName.contains(".")) {
            String[] tempName = fName.split("\\.");
            if (tempName.length > 1) {
                fName = tempName[0] + "_" + System.currentTimeMillis() + "." + tempName[1];
            }
        }

        // An effectively final copy is needed because fName is reassigned above and the listener
        // captures it.
        final String finalFName = fName;
        txtPath.setText(AppSettings.getInstance().getPreferences().getRecordingStoragePath());
        btnPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // folder picker that writes the chosen directory into txtPath
                String title = context.getString(R.string.str0195);
                PathSelectedCallback callback = new PathSelectedCallback(txtPath, context);
                Dialog pathDialog = new Dialog(context, R.style.ThemeDialog);
                pathDialog.setContentView(R.layout.layout0074);
                // The list view must be a leanback VerticalGridView or this cast throws.
                RecyclerView folderList = (VerticalGridView) pathDialog.findViewById(R.id.id03a1);
                TextView txtCurrentPath = pathDialog.findViewById(R.id.id045d);
                TextView btnSelect = pathDialog.findViewById(R.id.btn_ok);
                TextView btnClose = pathDialog.findViewById(R.id.btn_cancel);
                ((TextView) pathDialog.findViewById(R.id.id0495)).setText(title);
                txtCurrentPath.setText("/storage");
                FileModels storageBrowser = new FileModels(context);
                ArrayList<FileModels.FileEntry> entries = storageBrowser.listRoots();
                btnSelect.setVisibility(View.GONE);
                // The browser screen gets the same entries list, path label, storage browser and
                // hidden select button as the adapter, so navigating can update them together.
                adapter = new FileBrowserAdapter(context, entries,
                        new FileBrowserScreen(entries, txtCurrentPath, storageBrowser, btnSelect, context));
                folderList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                folderList.setAdapter(adapter);
                btnClose.setOnClickListener(new DialogDismissListener(pathDialog));
                btnSelect.setOnClickListener(new SelectPathClickListener(callback, txtCurrentPath, pathDialog));
                pathDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                pathDialog.show();
            }
        });
        // Hides the soft keyboard from this window before dismissing, so it does not stay up after
        // the dialog closes.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(btnCancel.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tempFile = edtFileName.getText().toString();
                String secsTemp = edtTime.getText().toString();
                // A blank duration stays 0 and so fails the check below.
                int secs = 0;
                if (!secsTemp.equals("")) {
                    secs = Integer.parseInt(secsTemp);
                }
                // The name is checked first, so when both fields are empty only the name error
                // shows.
                if (tempFile.length() == 0) {
                    edtFileName.setError(context.getString(R.string.str005f));
                } else if (secs == 0) {
                    edtTime.setError(context.getString(R.string.str005d));
                } else {
                    Intent lIntent = new Intent(context, RecordingService.class);
                    // An untouched name field sends the time-stamped name, e.g. "show.ts" sends
                    // "show_<millis>.ts"; any other text is sent exactly as typed. The duration
                    // goes under the "minute" key as the typed integer.
                    lIntent.putExtra("recoding_file_name", tempFile.equals(shownName) ? finalFName : tempFile);
                    lIntent.putExtra("downloadUrl", downloadUrl);
                    lIntent.putExtra("minute", secs);
                    context.startService(lIntent);
                    dialog.dismiss();
                }
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
