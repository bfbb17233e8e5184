package app.player;

import java.util.List;

/** The show list's listener: ShowAdapter plays the clicked programme of this archive screen. */
public class ShowClickListener implements ShowAdapter.ItemListener {
    public final ArchiveFragment screen;
    public final List<ProgramItem> programs;

    /**
     * Keeps the given list itself, not a copy.
     */
    public ShowClickListener(ArchiveFragment screen, List<ProgramItem> programs) {
        this.screen = screen;
        this.programs = programs;
    }
}
