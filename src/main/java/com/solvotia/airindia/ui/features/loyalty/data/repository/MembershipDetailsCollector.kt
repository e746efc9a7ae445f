/*
 * Maps membership-details responses to a Resource holding the membership data list and forwards it
 * to a downstream collector, storing successful payloads on the way. On a success with no error
 * and a non-blank first id, the last entry's contact lists are reordered, the whole list is
 * rewritten through the banner DAO, and the last entry's contact and individual parts are also
 * stored as encrypted JSON. Every other case is forwarded as an error or as loading, with null
 * data.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import kotlinx.coroutines.flow.FlowCollector

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.core.helpers.EditProfileUtil
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails

/**
 * Collector for [LoyaltyLandingRepositoryImpl.memberShipDetails]
 */
internal class MembershipDetailsCollector(
    private val collector: FlowCollector<Resource<List<MembershipDetails.ResponsePayload.MyMembershipData>>>,
    private val repository: LoyaltyLandingRepositoryImpl
) : FlowCollector<Resource<MembershipDetails>> {
    override suspend fun emit(resource: Resource<MembershipDetails>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // hasError must be exactly false, so a null payload or a null flag goes to the
                // error branch below.
                if (resource.data?.hasError == false) {
                    // A missing first entry or id becomes an empty string, which the blank check
                    // on the next line treats as no data.
                    val profileId =
                        resource.data?.responsePayload?.data?.firstOrNull()?.id ?: ""
                    // For example, a payload of two entries whose first id is blank emits "No
                    // Data" and stores nothing, even though the list itself is non-empty.
                    if (resource.data?.responsePayload?.data.isNullOrEmpty().not() && !profileId.isNullOrBlank()) {
                        resource.data?.responsePayload?.data?.let {
                            if (it.isNotEmpty()) {
                                val data =
                                    resource.data?.responsePayload?.data?.last() ?: return
                                val contact = data.contact
                                    ?: MembershipDetails.ResponsePayload.MyMembershipData.Contact()

                                // The contact is reordered in place and then set back on the entry
                                // before the DAO write and the JSON conversion, so both see the
                                // ordered lists, including a freshly created contact when there
                                // was none.
                                contact.addresses = EditProfileUtil.getOrderedAddresses(contact.addresses)
                                contact.phones = EditProfileUtil.getOrderedPhones(contact.phones?.toMutableList())
                                contact.emails = EditProfileUtil.getOrderedEmails(contact.emails?.toMutableList())

                                data.contact = contact

                                repository.loyaltyLandingBannerDao.deleteAndCreateMyMemberShip(it)
                                val contactData = AIUtils.toJson(resource.data?.responsePayload?.data?.last()?.contact)
                                val individualData = AIUtils.toJson(resource.data?.responsePayload?.data?.last()?.individual)
                                // The encrypted values are written against the last entry's id; a
                                // null encryption result is stored as an empty string.
                                repository.loyaltyLandingBannerDao.updateEncryptdata(
                                    it.last().id,
                                    AIUtils.encryptStringWithAES(contactData) ?: "",
                                    AIUtils.encryptStringWithAES(individualData) ?: ""
                                )
                            }
                        }
                        // The list is emitted only after the DAO writes have finished, so
                        // downstream sees success once storage is done.
                        collector.emit(Resource.success(resource.data?.responsePayload?.data))
                    } else {
                        collector.emit(
                            Resource.error("No Data", null)
                        )
                    }
                } else {
                    collector.emit(
                        Resource.error(
                            resource.message ?: "Something went wrong",
                            null
                        )
                    )
                }
            }

            // Any data on an error is dropped; only its message, or the default text, is
            // forwarded.
            Status.ERROR -> collector.emit(
                Resource.error(
                    resource.message ?: "Something went wrong",
                    null
                )
            )

            Status.LOADING -> collector.emit(Resource.loading(null))
        }
    }
}
