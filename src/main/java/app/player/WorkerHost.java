package app.player;

public class WorkerHost {
    public final Worker worker;

    public WorkerHost(Worker worker) {
        this.worker = worker;
    }

    public abstract static class Worker {
        public Runnable task;

        /**
         * Abstract; each worker decides what a reset clears.
         */
        public abstract void reset();
    }
}
