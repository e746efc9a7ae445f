package app.airport.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

public final class AIFileDeleteStatement extends F_2 {
    public AIFileDeleteStatement(w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Removes every row with this path, not just the first.
        return "DELETE FROM ai_files WHERE file_path = ?";
    }
}
