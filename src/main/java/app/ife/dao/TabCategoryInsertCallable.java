package app.ife.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory;

import java.util.concurrent.Callable;

public final class TabCategoryInsertCallable implements Callable {
  public final IfeTabCategoryDaoImpl dao;
  public final IFEPageTabCategory category;

  @Override // java.util.concurrent.Callable
  @NonNull
  public final Object call() {
    H4.w_2 roomDatabase = this.dao.database;
    roomDatabase.c();
    // Returns the new row id. p() is skipped if the insert throws, for example on a duplicate id,
    // but k() always runs.
    try {
      Long insertAndReturnId = this.dao.insertAdapter.insertAndReturnId(this.category);
      roomDatabase.p();
      return insertAndReturnId;
    } finally {
      roomDatabase.k();
    }
  }

  public TabCategoryInsertCallable(
      IfeTabCategoryDaoImpl ifeTabCategoryDaoImpl, IFEPageTabCategory iFEPageTabCategory) {
    this.dao = ifeTabCategoryDaoImpl;
    this.category = iFEPageTabCategory;
  }
}
