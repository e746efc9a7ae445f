package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.BaggageTrackerRepository
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService

import sf.a0_2
import kotlinx.coroutines.flow.Flow as f_2
import sf.h_2

class BaggageTrackerRepositoryImpl(
  private val baggageDatabase: BaggageTrackerDataBase,
  private val baggageTrackerApiService: BaggageTrackerApiService
) : BaggageTrackerRepository {

  override suspend fun getPnrBagTagDetails(getBagTagDetailsRequest: GetBagTagDetailsRequest): f_2<Resource<BaggageTrackerTag>> {
    return getBagTagDetailsRequest.run {
      // Fall back to an unknown tag when no stored tag matches
      val tag: BaggageTrackerTag =
          getPnrTag(tagNumber = tagNumber, connectedId = connectedId) ?: BaggageTrackerPnrTag.createUnknownTag()
      // Overwrite both fields from the request so the unknown fallback tag also carries the
      // requested tag number and connected id.
      tag.tag = getBagTagDetailsRequest.tagNumber
      tag.connectedId = getBagTagDetailsRequest.connectedId
      // The remote lookup gets the same request that was used for the local tag lookup.
      val f = this@BaggageTrackerRepositoryImpl.getBaggageTagDetailsRemote(this)
      h_2.k(pnrBagTagDetailsTransform(tag, this@BaggageTrackerRepositoryImpl, getBagTagDetailsRequest), f)
    }
  }

  /**
   * This method will request the pnr baggage details from the server
   */
  override suspend fun getPnrBaggageDetailsRemote(getPnrDetailRequest: GetPnrBaggageDetailsRequest): f_2<Resource<BaggageTrackerPnr>> {
    val f = networkBoundResource {
      this@BaggageTrackerRepositoryImpl.baggageTrackerApiService.getPnrBaggageDetails(getPnrDetailRequest)
    }
    // Each resource is passed to pnrBaggageDetailsFlow together with the original request.
    return h_2.k({ resource: Resource<*> ->
      a0_2(pnrBaggageDetailsFlow(resource, this@BaggageTrackerRepositoryImpl, getPnrDetailRequest))
    }, f)
  }

  /**
   * Returns an empty list when no bound matches the connected id.
   */
  suspend fun getPnrBounds(connectedId: String): List<BaggageTrackerPnrBound> {
    val list = baggageDatabase.getPnrDB().getBounds().findByConnectedId(connectedId)
    return list.map {
      // Each bound is filled in place with its own flights and passengers, keyed by the bound id;
      // this costs two lookups per bound.
      it.flights = this@BaggageTrackerRepositoryImpl.getPnrBoundFlights(it.id)
      it.passengers = this@BaggageTrackerRepositoryImpl.getPnrPassenger(it.id)
      it
    }
  }

  /**
   * provide a flow of list of available pnr data
   */
  override fun getPnrDataAsFlow(): f_2<List<BaggageTrackerPnr>> {
    val all = baggageDatabase.getPnrDB().getPnr().getAll()
    return h_2.k({ list: List<BaggageTrackerPnr> ->
      a0_2(pnrDataFlow(list, this@BaggageTrackerRepositoryImpl))
    }, all)
  }

}
