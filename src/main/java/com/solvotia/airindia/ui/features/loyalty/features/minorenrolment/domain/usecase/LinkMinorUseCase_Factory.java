/*
 * Supplies LinkMinorUseCase instances on demand, each wrapping the LinkMinorRepository that the
 * stored Provider returns at the moment get() is called; create() builds the factory, and get()
 * builds through newInstance(), which callers can also use directly.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor.LinkMinorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkMinorUseCase_Factory implements Factory<LinkMinorUseCase> {
  private final Provider<LinkMinorRepository> linkMinorRepositoryProvider;

  public LinkMinorUseCase_Factory(Provider<LinkMinorRepository> linkMinorRepositoryProvider) {
    this.linkMinorRepositoryProvider = linkMinorRepositoryProvider;
  }

  @Override
  public LinkMinorUseCase get() {
    // The repository is fetched on each call, and a new use case is constructed every time, so
    // get() calls never share a use case.
    return newInstance(linkMinorRepositoryProvider.get());
  }

  public static LinkMinorUseCase_Factory create(
      Provider<LinkMinorRepository> linkMinorRepositoryProvider) {
    return new LinkMinorUseCase_Factory(linkMinorRepositoryProvider);
  }

  public static LinkMinorUseCase newInstance(LinkMinorRepository linkMinorRepository) {
    return new LinkMinorUseCase(linkMinorRepository);
  }
}
