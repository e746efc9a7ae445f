/*
 * Turns each baggage content snapshot into the detail screen's state. Each emitted snapshot is
 * read section by section. Cabin and check-in sections are picked by class name, and their item
 * lists are cut down to entries that carry both an image and a label. Acceptance entries are
 * rebuilt so that policies can be looked up by class name. All results are written in one update
 * of the ViewModel's aemDataState, and a null snapshot leaves the current state as it was.
 */
package app.obrelia

import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemData
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageCabinItemMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.IconTextItem
import com.solvotia.airindia.ui.features.obrelia.core.models.MobileObreLiaAcceptanceMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.TitleWithContent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Used as the terminal collector of a flow. It holds no state of its own and writes only through
 * the viewModel it is given.
 */
class AemDataCollector(private val viewModel: ObreLiaDetailViewModel) :
    FlowCollector<ObreLiaAemData?> {
    /**
     * Runs once for each emitted value. Every derived value is computed before the update call, so
     * the lambda passed to update only assembles fields.
     */
    override suspend fun emit(value: ObreLiaAemData?) {
        // 1. Nothing to publish until a snapshot is available.
        val data = value ?: return

        // 2. Cabin assistance section.
        val crewAssistance =
            data.baggageFeeCabinMultifield?.firstOrNull { it?.classname == "assistance" }
        // Drops null entries, then keeps any item with an image or a title. The mapping in step 7
        // then keeps only items with both. Example: items [A(logo, title), B(logo, no title),
        // null] become [A, B] here and a single IconTextItem, for A, in the state.
        val filteredcrewAssistance =
            crewAssistance?.baggageCabinItemMultifield?.filterNotNull()?.filter { (it.mobileImageLogo != null || it.title != null) }

        // 3. Cabin and check-in baggage descriptions.
        val cabinBaggageDescription =
            data.mobileBaggageAllowedItemsMultifield?.firstOrNull { it?.cabinBaggageDescription != null }?.cabinBaggageDescription

        // Cabin and check-in descriptions are searched independently, so each may come from a
        // different entry. The first non-null value wins and later entries are ignored.
        val checkInBaggageDescription =
            data.mobileBaggageAllowedItemsMultifield?.firstOrNull { it?.checkInBaggageDescription != null }?.checkInBaggageDescription

        // 4. Cabin infant and personal-item sections.
        val infantAssistance =
            data.baggageFeeCabinMultifield?.firstOrNull { it?.classname == "infants" }
        // Only the first section with this class name is used; null sections are skipped. A second
        // "personalitems" section further down the list is never read.
        val PersonalItem =
            data.baggageFeeCabinMultifield?.firstOrNull { it?.classname == "personalitems" }
        // A missing section or a missing item list leaves this null. In the state that becomes an
        // empty item list, not null.
        val filteredPersonalitems =
            PersonalItem?.baggageCabinItemMultifield?.filterNotNull()?.filter { (it.mobileImageLogo != null || it.title != null) }

        // Depends only on infantAssistance. These steps can run in any order because each one only
        // reads the snapshot.
        val filteredInfantAssistance =
            infantAssistance?.baggageCabinItemMultifield?.filterNotNull()?.filter { (it.mobileImageLogo != null || it.title != null) }

        // 5. Check-in assistance and infant sections.
        val mobileBaggageFeeCheckinMultifield = data.mobileBaggageFeeCheckinMultifield

        // Check-in items are judged by mobileTitle rather than title, unlike the cabin lists, and
        // step 7 labels them with the same field. A check-in item that has only title set ends up
        // dropped.
        val filteredMobileObreLia =
            mobileBaggageFeeCheckinMultifield?.firstOrNull { it?.classname == "assistance" }?.baggageCabinItemMultifield?.filterNotNull()
                ?.filter {
                    (it.mobileImageLogo != null || it.mobileTitle != null)
                }

        // Holds the whole infant check-in section, not a filtered list. Step 7 reads its title,
        // info and mobileTitle, and filters its items there, with null items handled by the safe
        // call.
        val filteredinfantMobileObreLia =
            mobileBaggageFeeCheckinMultifield?.firstOrNull { it?.classname == "infants" }

        // 6. Remaining items and acceptance policies.
        val restItems = data.baggageFeeRestMultifield
            ?.filterNotNull()
            ?.filter { it.mobileImageLogo != null || it.title != null }
            ?.mapNotNull { item ->
                if (item.mobileImageLogo != null && item.title != null) {
                    // Items missing either the logo or the title map to null and are removed by
                    // mapNotNull, so the list holds only complete entries. A null source list
                    // gives an empty list.
                    IconTextItem(
                        icon = item.mobileImageLogo,
                        label = item.title,
                        imgAlt = item.logoImgAlt
                    )
                } else null
            } ?: emptyList()

        // Every entry is copied into a new object, including null entries, which become objects
        // with all fields null. Their null className keeps them from matching either policy lookup
        // in step 7. A null source list gives an empty list.
        val acceptance = data.mobileObreLiaAcceptanceMultifield?.map {
            MobileObreLiaAcceptanceMultifield(
                className = it?.className,
                mobileDescription = it?.mobileDescription,
                mobileTitle = it?.mobileTitle,
                mobileUrl = it?.mobileUrl,
                mobileUrlButtonTitle = it?.mobileUrlButtonTitle
            )
        } ?: emptyList()

        // update applies the lambda in a compare-and-set loop and may run it again if another
        // writer changes the state in the meantime. For that reason the lambda uses only
        // precomputed values and has no side effects.
        viewModel.aemDataState.update {

            // copy keeps every state field not named here, so fields set elsewhere survive each
            // emission. Every field named here is overwritten, even with an empty title or list
            // when its section is missing.
            it.copy(

                // 7. Publish the new screen state.
                                    allowedAssistanceCabinItems = TitleWithContent(
                                        title = crewAssistance?.mobileTitle
                                            ?: "",
                                        items = filteredcrewAssistance?.mapNotNull {
                                            // The section's mobileTitle becomes the heading, or an
                                            // empty string when no "assistance" section exists. In
                                            // that case the items are an empty list rather than
                                            // null.
                                            item: BaggageCabinItemMultifield ->
                                            if (item.mobileImageLogo != null && item.title != null) IconTextItem(
                                                icon = item.mobileImageLogo,
                                                label = item.title,
                                                imgAlt = item.logoImgAlt
                                            )
                                            else null
                                        } ?: emptyList()
                                    ),
                                    allowedInfantCabinItems = TitleWithContent(
                                        title = infantAssistance?.mobileTitle
                                            ?: "",
                                        items = filteredInfantAssistance?.mapNotNull {
                                            // Same rule as the assistance list: only items with
                                            // both a logo and a title become entries, here for the
                                            // cabin "infants" section.
                                            item: BaggageCabinItemMultifield ->
                                            if (item.mobileImageLogo != null && item.title != null) IconTextItem(
                                                icon = item.mobileImageLogo,
                                                label = item.title,
                                                imgAlt = item.logoImgAlt
                                            )
                                            else null
                                        } ?: emptyList()
                                    ),
                                    allowedPersonalCabinItems = TitleWithContent(
                                        title = PersonalItem?.mobileTitle
                                            ?: "",
                                        items = filteredPersonalitems?.mapNotNull {
                                            // A personal-items section with no complete items
                                            // still yields its heading, paired with an empty list.
                                            item: BaggageCabinItemMultifield ->
                                            if (item.mobileImageLogo != null && item.title != null) IconTextItem(
                                                icon = item.mobileImageLogo,
                                                label = item.title,
                                                imgAlt = item.logoImgAlt
                                            )
                                            else null
                                        } ?: emptyList()
                                    ),
                                    // Mobile Baggage Allowance
                                    allowedAssistanceCheckInItems = TitleWithContent(
                                        title = mobileBaggageFeeCheckinMultifield?.firstOrNull { it?.classname == "assistance" }?.mobileTitle
                                            ?: "",
                                        items = filteredMobileObreLia?.mapNotNull { item ->
                                            if (item.mobileImageLogo != null && item.mobileTitle != null) IconTextItem(
                                                icon = item.mobileImageLogo,
                                                label = item.mobileTitle,
                                                imgAlt = item.logoImgAlt
                                            )
                                            else null
                                        } ?: emptyList()
                                    ),
                                    allowedInfantCheckInItems = TitleWithContent(
                                        title = filteredinfantMobileObreLia?.mobileTitle
                                            ?: "",
                                        items = filteredinfantMobileObreLia?.baggageCabinItemMultifield?.mapNotNull { item ->
                                            if (item?.mobileImageLogo != null && item.mobileTitle != null) IconTextItem(
                                                icon = item.mobileImageLogo,
                                                label = item.mobileTitle,
                                                imgAlt = item.logoImgAlt
                                            )
                                            else null
                                        } ?: emptyList()
                                    ),

                                    restrictedItems = TitleWithContent(
                                        items = restItems,
                                        title = ""
                                    ),
                                    membershipCardItems = data.baggageFrCardMultifield?.toList()
                                        ?: emptyList(),
                                    mobileBaggageAcceptancePolicy =
                                        acceptance.firstOrNull {
                                            // Only the first entry whose class name is
                                            // "acceptancePolicyInternational" is used. The field
                                            // becomes null when no entry matches.
                                            it.className == "acceptancePolicyInternational"
                                        },
                                    mobileSpecialBaggagePolicy =
                                        acceptance.firstOrNull {
                                            // The first "specialBaggage" acceptance entry fills
                                            // obreLia. The field is null when no entry
                                            // has that class name.
                                            it.className == "specialBaggage"
                                        },
                                    checkInInfantInfo = filteredinfantMobileObreLia?.info,
                                    checkInAssistanceInfo = mobileBaggageFeeCheckinMultifield?.firstOrNull { it?.classname == "assistance" }?.info,
                                    checkInInfantSubTitle = filteredinfantMobileObreLia?.title,
                                    checkInAssistanceSubTitle = mobileBaggageFeeCheckinMultifield?.firstOrNull { it?.classname == "assistance" }?.title,
                                    allowedItemCabinDescription = cabinBaggageDescription,
                                    allowedItemCheckInDescription = checkInBaggageDescription,
                                    infoMessage = data.mobileObreLiaInfo
                                )
        }
    }
}
