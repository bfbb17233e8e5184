package app.player;

/** Host of the launcher that starts or resumes launches. */
public class LaunchHost {
    public final Launcher launcher;

    public LaunchHost(Launcher launcher) {
        this.launcher = launcher;
    }

    public interface Launcher {
        void prepare();

        /**
         * start is for a new launch; resume is for a target that has a state.
         */
        void start(LaunchRequest request, LaunchCallback callback);

        void resume(LaunchRequest request, LaunchCallback callback);
    }
}
