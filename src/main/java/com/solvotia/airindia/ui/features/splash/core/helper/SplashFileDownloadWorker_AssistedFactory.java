package com.solvotia.airindia.ui.features.splash.core.helper;

import android.app.Application;
import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

import splash.SplashUseCase;

/**
 * Assisted factory of SplashFileDownloadWorker, in the form Hilt generates for a @HiltWorker: the
 * worker's own dependencies come from the providers, the context and parameters from WorkManager.
 */
public final class SplashFileDownloadWorker_AssistedFactory implements WorkerAssistedFactory<SplashFileDownloadWorker> {
    private final Provider<SplashUseCase> splashUseCase;
    private final Provider<Application> application;

    public SplashFileDownloadWorker_AssistedFactory(Provider<SplashUseCase> splashUseCase, Provider<Application> application) {
        this.splashUseCase = splashUseCase;
        this.application = application;
    }

    @Override
    public SplashFileDownloadWorker create(Context context, WorkerParameters params) {
        return new SplashFileDownloadWorker(context, params, splashUseCase.get(), application.get());
    }
}
