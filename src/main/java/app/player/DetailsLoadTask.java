/*
 * Loads account details on a background thread and fills a HomeFragment's text views with them on
 * the UI thread. doInBackground fetches the user info for the controller's uid and stores it in
 * details, and onPostExecute reads that field; when no details come back, the views are left
 * unchanged.
 */
package app.player;

import android.os.AsyncTask;

import com.pablofury.neutro.R;

import java.util.Objects;

public class DetailsLoadTask extends AsyncTask<Void, Void, Void> {
    public LoginResponse details;
    public final HomeFragment holder;

    public DetailsLoadTask(HomeFragment homeFragment) {
        this.holder = homeFragment;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Runs off the UI thread; a null result makes onPostExecute do nothing.
        this.details = ContentRepository.getInstance(this.holder.activity).getUserInfo(this.holder.controller.uid);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        LoginResponse loginResponse = this.details;
        if (loginResponse != null) {
            HomeFragment homeFragment = this.holder;
            Objects.requireNonNull(homeFragment);
            String expiryDate = loginResponse.expiryDate;
            String expiryText;
            // Null, "N/A" and any other non-numeric value fall back to the localized text.
            if (expiryDate == null || expiryDate.equalsIgnoreCase("N/A")) {
                expiryText = homeFragment.activity.getString(R.string.str01e2);
            } else {
                try {
                    // Expiry is parsed as seconds and scaled to milliseconds: 86400 becomes
                    // 86400000.
                    expiryText = DateFormats.format(Long.parseLong(loginResponse.expiryDate) * 1000, "dd MMM yyyy");
                } catch (NumberFormatException e) {
                    expiryText = homeFragment.activity.getString(R.string.str01e2);
                }
            }
            String createdDate = loginResponse.createdAt;
            String createdText;
            // Null, the literal text "null", empty and "N/A" show "N/A"; any other value is parsed
            // as seconds.
            if (createdDate == null || createdDate.equals("null") || loginResponse.createdAt.isEmpty() || loginResponse.createdAt.equalsIgnoreCase("N/A")) {
                createdText = "N/A";
            } else {
                createdText = DateFormats.format(Long.parseLong(loginResponse.createdAt) * 1000, "dd MMM yyyy");
            }
            // Views are filled with the raw strings, apart from the two formatted dates.
            homeFragment.titleView.setText(loginResponse.userName);
            homeFragment.descriptionView.setText(loginResponse.accountStatus);
            homeFragment.durationView.setText(expiryText);
            homeFragment.artistView.setText(loginResponse.isTrial);
            homeFragment.genreView.setText(loginResponse.activeConnection);
            homeFragment.yearView.setText(loginResponse.maxConnection);
            homeFragment.albumView.setText(createdText);
        }
    }
}
