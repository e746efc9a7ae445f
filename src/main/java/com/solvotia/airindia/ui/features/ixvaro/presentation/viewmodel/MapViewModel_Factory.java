/*
 * Builds MapViewModel objects from a MapSearchUseCase provider. create wraps the provider; get
 * asks it for a use case and passes that to newInstance, which runs the constructor.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation.viewmodel;

import app.ixvaro.usecase.MapSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class  MapViewModel_Factory implements Factory<MapViewModel> {
    private final Provider<MapSearchUseCase> mapSearchUseCaseProvider;

    public MapViewModel_Factory(
            Provider<MapSearchUseCase> mapSearchUseCaseProvider) {
        this.mapSearchUseCaseProvider = mapSearchUseCaseProvider;
    }

    @Override
    public MapViewModel get() {
        // The provider is read on each call, so each get builds a new MapViewModel with whatever
        // use case the provider returns.
        return newInstance(mapSearchUseCaseProvider.get());
    }

    public static MapViewModel_Factory create(
            Provider<MapSearchUseCase> mapSearchUseCaseProvider) {
        return new MapViewModel_Factory(mapSearchUseCaseProvider);
    }

    public static MapViewModel newInstance(MapSearchUseCase mapSearchUseCase) {
        return new MapViewModel(mapSearchUseCase);
    }
}
