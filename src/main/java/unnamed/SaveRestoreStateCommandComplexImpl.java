package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A save/restore command made of a save and a restore command.
 */
public final class SaveRestoreStateCommandComplexImpl implements SaveRestoreStateCommandComplex {
    private final SaveScrollingStateCommand saveCommand;
    private final RestoreScrollingStateCommand restoreCommand;

    public SaveRestoreStateCommandComplexImpl(@NonNull SaveScrollingStateCommand saveCommand,
                                              @NonNull RestoreScrollingStateCommand restoreCommand) {
        this.saveCommand = saveCommand;
        this.restoreCommand = restoreCommand;
    }

    @Override
    public void save(int position, @NonNull Parcelable state) {
        saveCommand.execute(position, state);
    }

    @Nullable
    @Override
    public Parcelable restore(int position) {
        return restoreCommand.execute(position);
    }
}
