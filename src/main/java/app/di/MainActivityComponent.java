package app.di;

import com.solvotia.airindia.ui.ui.MainActivity_GeneratedInjector;

/**
 * Declares no members; MainActivityViewModelComponent implements every method these interfaces
 * require.
 */
public abstract class MainActivityComponent implements MainActivity_GeneratedInjector, gf.a_2, gf.e_2, kf.a_2 {
}
