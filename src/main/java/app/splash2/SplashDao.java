/*
 * Contract for storing, reading and removing splash items. Methods that take a Continuation follow
 * the Kotlin coroutine calling convention: they return the result directly or a suspension marker
 * and resume the continuation later. getSplashItem and saveSplashItem return directly with no
 * continuation, and observeKey takes a KeyObserver in its place. fetchSplash delivers its outcome
 * as a Flow of Resource-wrapped SplashResponse.
 */
package app.splash2;

import kotlinx.coroutines.flow.Flow;

import app.observer.KeyObserver;

import com.solvotia.airindia.ui.core.data.remote.Resource;
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface SplashDao {
    Object loadAll(@NotNull SplashContinuation continuation);

    Object loadByKey(@NotNull String id, @NotNull SplashContinuation continuation);

    SplashResponse.Data.SplashList.SplashItem getSplashItem();

    void saveSplashItem(SplashResponse.Data.SplashList.SplashItem splashItem);

    Object observeKey(@NotNull String id, @NotNull KeyObserver keyObserver);

    Object saveAll(ArrayList splash, @NotNull SplashContinuation continuation);

    Object deleteByKey(@NotNull String id, @NotNull SplashContinuation continuation);

    Object removeSplashItem(SplashResponse.Data.SplashList.SplashItem splashItem, @NotNull Continuation<? super Unit> continuation);

    Object clearSplash(@NotNull ClearSplashContinuation continuation);

    Object fetchSplash(@NotNull Continuation<? super Flow<Resource<SplashResponse>>> continuation);
}
