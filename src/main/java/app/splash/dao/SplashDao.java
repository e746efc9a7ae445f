/*
 * Declares storage for splash items keyed by a string id, covering single and bulk writes, full
 * and random reads, and removal by id; the random read skips one id the caller passes in.
 */
package app.splash.dao;

import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SplashDao {
   void insert(@NotNull SplashResponse.Data.SplashList.SplashItem splashItem);

   void insertAll(@NotNull List<SplashResponse.Data.SplashList.SplashItem> splashItem);

   SplashResponse.Data.SplashList.SplashItem getRandomItemExcept(@NotNull String excludeId);

   ArrayList getAll();

   void deleteById(@NotNull String id);
}
