/*
 * Reacts to a finished registration AuthTask for a RegistrationActivity. On success it shows a
 * toast, creates the shared SessionManager session if none exists yet, sets the tracking scope to
 * "users" and opens the connections screen. On failure it shows the error and a toast, hides the
 * progress bar and shows the reset, register and email buttons again.
 */
package app.player;

import android.view.View;
import android.widget.Toast;

import com.evrevan.player.rebrands.connection.RegistrationActivity;
import com.pablofury.neutro.R;

import java.util.Objects;

public class RegistrationResultCallback
implements TaskListener
{
   public final RegistrationActivity activity;


   public RegistrationResultCallback(RegistrationActivity activity)
   {
      this.activity = activity;
   }

   /**
    * On success, ensures the shared session exists and goes back to the connections. On failure, shows the result
    * and restores the controls.
    */
   @Override public void handle(AuthTask result)
   {
      if (result.isSuccessful())
      {
         Toast
            .makeText(activity.getApplicationContext(), activity.getString(R.string.str021f), Toast.LENGTH_LONG)
            .show();

         SessionManager manager = SessionManager.getInstance();
         // Create the session on first use
         synchronized (manager)
         {
            if (manager.session == null)
            {
               // Fails with a NullPointerException when no config was set, before any session is
               // built.
               Objects.requireNonNull(manager.config);
               manager.session = SessionFactory.create(manager.info, manager.config, manager);
            }
         }
         Tracker.setScope("users");
         new UserScope("users");
         ScopeDefaults defaults = ScopeDefaults.INSTANCE;

         RegistrationActivity.openConnections(activity);
      }
      else
      {
         RegistrationActivity.showAuthError(activity, result);

         Toast
            .makeText(activity.getApplicationContext(), activity.getString(R.string.str0224), Toast.LENGTH_LONG)
            .show();

         activity.progressBar.setVisibility(View.GONE);
         activity.resetButton.setVisibility(View.VISIBLE);
         activity.registerButton.setVisibility(View.VISIBLE);
         activity.emailDialogButton.setVisibility(View.VISIBLE);
      }
   }
}
