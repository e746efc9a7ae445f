package app.airport.dao;

import com.solvotia.airindia.ui.core.data.models.aiDownloader.AIFile;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Files are keyed by path. exists returns its answer directly, while writes take a continuation.
 */
public interface AIFileDao {
    Object deleteByPath(@NotNull String path, @NotNull rf.a_2<? super Unit> continuation);

    boolean exists(@NotNull String path);

    Object insert(@NotNull AIFile file, @NotNull rf.a_2<? super Unit> continuation);
}
