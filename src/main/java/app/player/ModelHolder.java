/*
 * DialogListener that only keeps a reference to an ApkUpdater.
 */
package app.player;

public class ModelHolder implements DialogListener {
    public final ApkUpdater apkUpdater;

    public ModelHolder(ApkUpdater apkUpdater) {
        this.apkUpdater = apkUpdater;
    }

}
