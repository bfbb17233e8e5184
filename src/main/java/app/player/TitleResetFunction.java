/*
 * Kotlin one-argument function that takes an activity and first applies the host's title through
 * its title manager. It then sets the activity's title to the label declared in its manifest
 * entry, when one exists. A missing component is logged, and the call still returns Unit.
 */
package app.player;

import android.app.Activity;
import android.content.pm.PackageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleResetFunction extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final TitleHost host;


    public TitleResetFunction(TitleHost titleHost) {
        // Arity 1, matching Function1.
        super(1);
        this.host = titleHost;
    }


    @Override
    public Unit invoke(Activity activity) {

        TitleHost host = this.host;
        host.titleManager.applyTitle(activity, host.titleProvider.getTitle());

        // Restore the label the manifest declares for this activity
        try {
            int labelRes = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 128).labelRes;
            // 0 means no label resource is declared, so the title from applyTitle is left in
            // place.
            if (labelRes != 0) {
                activity.setTitle(labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
