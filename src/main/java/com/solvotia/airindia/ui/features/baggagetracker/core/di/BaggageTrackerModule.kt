/*
 * Wires the baggage tracker feature into Hilt's singleton component, so each binding below is
 * created once for the application. Data moves upward through the bindings: DAOs from AIDataBase
 * are grouped into a PNR holder and a tag-group holder, and both holders are wrapped in one
 * BaggageTrackerDataBase. That single database object is shared by three repositories, which also
 * take the Retrofit-built API service and the error maps. Use cases then receive only repository
 * interfaces. Dagger orders construction by parameter types, so the order in which the providers
 * are declared does not matter.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di

import android.content.Context
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerPnrDB
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerTagDB
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository.BaggageTrackerPnrRepositoryImpl
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository.BaggageTrackerPnrTagRepositoryImpl
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.tagrepository.BaggageTrackerTagRepositoryImpl
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerBoundDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerCreateTagGroupUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsPNRUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsTagUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRTagDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPerformCleanUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupTagDetailsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object BaggageTrackerModule {
    // DAO holders backed by the app's Room database

    @Provides
    @Singleton
    fun providesPnrDB(aiDataBase: AIDataBase) = BaggageTrackerPnrDB(
        pnr =  aiDataBase.getBaggageTrackerPnrDao(),
        bounds =  aiDataBase.getBaggageTrackerPnrBoundDao(),
        boundFlights =  aiDataBase.getBaggageTrackerPnrFlightDao(),
        boundFlightOrigin =  aiDataBase.getBaggageTrackerPnrFlightOriginDao(),
        boundFlightDestination =  aiDataBase.getBaggageTrackerPnrFlightDestinationDao(),
        passengers = aiDataBase.getBaggageTrackerPnrPassengerDao(),
        tags =      aiDataBase.getBaggageTrackerPnrTagDao(),
        tagRoute = aiDataBase.getBaggageTrackerPnrTagRouteDao(),
        tagFlights =  aiDataBase.getBaggageTrackerPnrTagFlightDao(),
        tagFlightOrigin =  aiDataBase.getBaggageTrackerPnrTagFlightOriginDao(),
        tagFlightDestination =  aiDataBase.getBaggageTrackerPnrTagFlightDestinationDao(),
    )

    /**
     * Groups the six tag-group DAOs, against the eleven PNR DAOs above. Arguments are passed by
     * name, so renaming a BaggageTrackerTagDB constructor parameter breaks this call at compile
     * time.
     */
    @Provides
    @Singleton
    fun providesTagDB(aiDataBase: AIDataBase) = BaggageTrackerTagDB(
        tagGroup =  aiDataBase.getBaggageTrackerTagGroupDao(),
        tags =  aiDataBase.getBaggageTrackerTagGroupTagDao(),
        tagRoutes =  aiDataBase.getBaggageTrackerTagGroupTagRouteDao(),
        tagFlights =  aiDataBase.getBaggageTrackerTagGroupFlightDao(),
        flightOrigin =  aiDataBase.getBaggageTrackerTagGroupFlightOriginDao(),
        flightDestination =  aiDataBase.getBaggageTrackerTagGroupFlightDestinationDao(),

    )

    /**
     * Combines both holders into one object, so a repository gets every DAO through a single
     * dependency. Because the holders are singletons, all three repositories share the same holder
     * instances.
     */
    @Provides
    @Singleton
    fun providesBaggageTrackerDatabase(
        tagDB: BaggageTrackerTagDB,pnrDB: BaggageTrackerPnrDB
    ): BaggageTrackerDataBase {
        // Arguments are positional, tag holder first and PNR holder second; since the two types
        // differ, a swapped order fails to compile.
        return BaggageTrackerDataBase(tagDB,pnrDB)
    }

    /**
     * Takes the application context rather than an Activity context, because a singleton outlives
     * every screen and would otherwise keep a finished Activity in memory.
     */
    @Provides
    @Singleton
    fun providesBaggageTrackerPnrError(
        @ApplicationContext context: Context
    ): BaggageTrackerPnrErrorMap = BaggageTrackerPnrErrorMap(context)

    /**
     * Built the same way as the PNR map. The tag-group repository below receives both maps.
     */
    @Provides
    @Singleton
    fun providesBaggageTrackerTagError(
        @ApplicationContext context: Context
    ): BaggageTrackerTagErrorMap = BaggageTrackerTagErrorMap(context)

    /**
     * Depends on the PNR tag repository, so Dagger builds that one first. If that repository ever
     * took this one in return, the graph would form a cycle and fail to compile.
     */
    @Provides
    @Singleton
    fun providesPnrRepository(
        db:BaggageTrackerDataBase,
        apiService: BaggageTrackerApiService,
        baggageTrackerPnrErrorMap: BaggageTrackerPnrErrorMap,
        tagRepository: BaggageTrackerPnrTagRepository
    ): BaggageTrackerPnrRepository = BaggageTrackerPnrRepositoryImpl(db,apiService, baggageTrackerPnrErrorMap,tagRepository)

    /**
     * Unlike the PNR repository, this one gets the tag error map and no other repository.
     */
    @Provides
    @Singleton
    fun providesPnrTagRepository(
        db:BaggageTrackerDataBase,
        apiService: BaggageTrackerApiService,
        baggageTrackerTagErrorMap: BaggageTrackerTagErrorMap
    ): BaggageTrackerPnrTagRepository = BaggageTrackerPnrTagRepositoryImpl(db,apiService,baggageTrackerTagErrorMap)


    /**
     * The only repository given both error maps. It shares the database holder and the API service
     * with the other two repositories.
     */
    @Provides
    @Singleton
    fun providesTagRepository(
        db:BaggageTrackerDataBase,
        apiService: BaggageTrackerApiService,
        baggageTrackerTagErrorMap: BaggageTrackerTagErrorMap,
        baggageTrackerPnrErrorMap: BaggageTrackerPnrErrorMap
    ): BaggageTrackerTagRepository = BaggageTrackerTagRepositoryImpl(db, apiService,baggageTrackerTagErrorMap,baggageTrackerPnrErrorMap)
    /**
     * Dagger matches the qualifier exactly, so an unqualified Retrofit binding, or one bound under
     * another name, will not satisfy this parameter.
     */
    @Provides
    @Singleton
    fun providesApiService(@Named("retrofit") retrofit: Retrofit): BaggageTrackerApiService {
        // Retrofit generates an implementation of the interface's annotated methods at runtime.
        // The result is created once and reused by all three repositories.
        return retrofit.create(BaggageTrackerApiService::class.java)
    }

    /**
     * The use cases below depend only on the repository interfaces bound above, never on the Impl
     * classes. Each is a singleton, like the repositories.
     */
    @Provides
    @Singleton
    fun providesBaggageTrackerMyBagsPNRUseCase(pnrRepository: BaggageTrackerPnrRepository) : BaggageTrackerMyBagsPNRUseCase {
        return BaggageTrackerMyBagsPNRUseCase(pnrRepository)
    }


    @Provides
    @Singleton
    fun providesBaggageTrackerMyBagsTagUseCase(tagRepository: BaggageTrackerTagRepository) : BaggageTrackerMyBagsTagUseCase {
        return BaggageTrackerMyBagsTagUseCase(tagRepository)
    }

    @Provides
    @Singleton
    fun providesBaggageTrackerPNRBaggageDetailsUseCase(pnrRepository: BaggageTrackerPnrRepository) : BaggageTrackerPNRBaggageDetailsUseCase {
        return BaggageTrackerPNRBaggageDetailsUseCase(pnrRepository)
    }

    /**
     * Unlike its neighbours, this use case takes the PNR tag repository rather than the tag-group
     * one.
     */
    @Provides
    @Singleton
    fun providesBaggageTrackerPNRTagDetailsUseCase(tagRepository: BaggageTrackerPnrTagRepository) : BaggageTrackerPNRTagDetailsUseCase {
        return BaggageTrackerPNRTagDetailsUseCase(tagRepository)
    }

    @Provides
    @Singleton
    fun providesBaggageTrackerTagGroupDetailsUseCase(tagRepository: BaggageTrackerTagRepository) : BaggageTrackerTagGroupDetailsUseCase {
        return BaggageTrackerTagGroupDetailsUseCase(tagRepository)
    }

    @Provides
    @Singleton
    fun providesBaggageTrackerTagGroupTagDetailsUseCase(tagRepository: BaggageTrackerTagRepository) : BaggageTrackerTagGroupTagDetailsUseCase {
        return BaggageTrackerTagGroupTagDetailsUseCase(tagRepository)
    }

    @Provides
    @Singleton
    fun providesBaggageTrackerBoundDetailsUseCase(pnrRepository: BaggageTrackerPnrRepository) : BaggageTrackerBoundDetailsUseCase {
        return BaggageTrackerBoundDetailsUseCase(pnrRepository)
    }

    /**
     * Receives both repositories, so a delete can reach PNR data and tag-group data alike.
     */
    @Provides
    @Singleton
    fun providesBaggageTrackerDeleteDataUseCase(pnrRepository: BaggageTrackerPnrRepository,tagRepository: BaggageTrackerTagRepository) : BaggageTrackerDeleteDataUseCase {
        return BaggageTrackerDeleteDataUseCase(pnrRepository,tagRepository)
    }

    @Provides
    @Singleton
    fun providesBaggageTrackerCreateTagGroupUseCase(tagRepository: BaggageTrackerTagRepository) : BaggageTrackerCreateTagGroupUseCase {
        return BaggageTrackerCreateTagGroupUseCase(tagRepository)
    }

    /**
     * Like the delete use case, clean-up is given both the PNR and the tag-group repository.
     */
    @Provides
    @Singleton
    fun providesBaggageTrackerCleanUpUseCase(pnrRepository: BaggageTrackerPnrRepository,tagRepository: BaggageTrackerTagRepository) : BaggageTrackerPerformCleanUseCase {
        return BaggageTrackerPerformCleanUseCase(pnrRepository,tagRepository)
    }

}
