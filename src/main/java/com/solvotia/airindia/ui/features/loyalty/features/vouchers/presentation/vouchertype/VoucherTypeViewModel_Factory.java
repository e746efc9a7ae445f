/*
 * Builds VoucherTypeViewModel, which takes no dependencies. create returns one shared factory held
 * in InstanceHolder, and each get or newInstance call constructs a fresh view model with the
 * no-argument constructor.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype;

import dagger.internal.Provider;

public final class VoucherTypeViewModel_Factory implements Provider {
  @Override
  public VoucherTypeViewModel get() {
    return newInstance();
  }

  public static VoucherTypeViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static VoucherTypeViewModel newInstance() {
    return new VoucherTypeViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first used; with no fields, every create call returns
     * this same factory.
     */
    private static final VoucherTypeViewModel_Factory INSTANCE = new VoucherTypeViewModel_Factory();

    public static VoucherTypeViewModel_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
