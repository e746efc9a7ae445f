/*
 * Turns nested loyalty model objects, and lists of them, into JSON text and back so Room can keep
 * each one in a single column. Every stored type has a writer that calls Gson().toJson and a
 * reader that calls Gson().fromJson with a TypeToken for that same type. Room picks a pair by the
 * column's declared Kotlin type, never by method name. Single-object pairs and list pairs treat
 * null in different ways, as their comments below describe. Each call builds its own Gson, so the
 * methods share no state and can be called in any order.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData
import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

/**
 * With this annotation Room does not create the converter itself. The app must pass an instance to
 * the database builder with addTypeConverter, or Room reports a missing converter at runtime the
 * first time a DAO needs one of these conversions.
 */
@ProvidedTypeConverter
class LoyaltyConverter {
    //Membership meta
    @TypeConverter
    fun metaToString(value: MembershipDetails.ResponsePayload.MyMembershipData.Meta?): String =
        Gson().toJson(value).toString()

    /**
     * Single-object writers always return a non-null String, even for a null value, because
     * whatever Gson().toJson returns is passed to toString(). That is why readers like this one take a
     * non-null String. The nullable cast lets a null parse result through instead of throwing,
     * while a result of any other type throws ClassCastException.
     */
    @TypeConverter
    fun membershipStringToMeta(value: String): MembershipDetails.ResponsePayload.MyMembershipData.Meta? =
        Gson().fromJson<Any?>(value, object : TypeToken<MembershipDetails.ResponsePayload.MyMembershipData.Meta>() {}.type) as MembershipDetails.ResponsePayload.MyMembershipData.Meta?

    //Membership mainTier
    @TypeConverter
    fun mainTierToString(value: MembershipDetails.ResponsePayload.MyMembershipData.MainTier?): String =
        Gson().toJson(value).toString()

    /**
     * For a non-generic class like MainTier, the anonymous TypeToken subclass gives the same Type
     * as MainTier::class.java. Text that is not valid JSON makes Gson throw JsonSyntaxException,
     * so a corrupted column fails the query instead of coming back as null.
     */
    @TypeConverter
    fun stringToMainTier(value: String): MembershipDetails.ResponsePayload.MyMembershipData.MainTier? =
        Gson().fromJson<Any?>(value, object : TypeToken<MembershipDetails.ResponsePayload.MyMembershipData.MainTier>() {}.type) as MembershipDetails.ResponsePayload.MyMembershipData.MainTier?

    //Membership individual
    @TypeConverter
    fun individualToString(value: MembershipDetails.ResponsePayload.MyMembershipData.Individual?): String =
        Gson().toJson(value).toString()

    /**
     * Gson matches JSON keys to the model's field names unless the model class says otherwise. If
     * an Individual field is renamed, rows written before the rename read back with that field
     * left at the value Gson gives a missing key, and no error is raised.
     */
    @TypeConverter
    fun stringToIndividual(value: String): MembershipDetails.ResponsePayload.MyMembershipData.Individual? =
        Gson().fromJson<Any?>(value, object : TypeToken<MembershipDetails.ResponsePayload.MyMembershipData.Individual>() {}.type) as MembershipDetails.ResponsePayload.MyMembershipData.Individual?

    //Membership status
    @TypeConverter
    fun statusToString(value: MembershipDetails.ResponsePayload.MyMembershipData.Status?): String =
        Gson().toJson(value).toString()

    /**
     * A JSON array or bare number stored in a Status column cannot be bound to an object type, so
     * Gson throws while parsing instead of returning a partial Status.
     */
    @TypeConverter
    fun stringToStatus(value: String): MembershipDetails.ResponsePayload.MyMembershipData.Status? =
        Gson().fromJson<Any?>(value, object : TypeToken<MembershipDetails.ResponsePayload.MyMembershipData.Status>() {}.type) as MembershipDetails.ResponsePayload.MyMembershipData.Status?

    //Membership loyaltyAward
    @TypeConverter
    fun fromNullableLoyaltyAwardListToString(list: List<MembershipDetails.ResponsePayload.MyMembershipData.LoyaltyAward>?): String? =
        list?.let { Gson().toJson(it) }

    /**
     * List pairs treat null differently from single-object pairs. A null list is stored as SQL
     * NULL, and a NULL column is read back as a null list without calling the parser, so null
     * survives the round trip. An empty list is not null and still goes through Gson().fromJson.
     */
    @TypeConverter
    fun fromStringToListLoyaltyAward(value: String?): List<MembershipDetails.ResponsePayload.MyMembershipData.LoyaltyAward>? =
        value?.let { Gson().fromJson<Any?>(it, object : TypeToken<List<MembershipDetails.ResponsePayload.MyMembershipData.LoyaltyAward>>() {}.type) as List<MembershipDetails.ResponsePayload.MyMembershipData.LoyaltyAward>? }

    //Membership contacts
    @TypeConverter
    fun contactsToString(value: MembershipDetails.ResponsePayload.MyMembershipData.Contact?): String =
        Gson().toJson(value).toString()

    /**
     * This reader builds one Contact object. If the column holds a JSON array, such as text
     * written by a list writer, parsing throws because an object was expected.
     */
    @TypeConverter
    fun stringToContacts(value: String): MembershipDetails.ResponsePayload.MyMembershipData.Contact? =
        Gson().fromJson<Any?>(value, object : TypeToken<MembershipDetails.ResponsePayload.MyMembershipData.Contact>() {}.type) as MembershipDetails.ResponsePayload.MyMembershipData.Contact?


    //Balance data Awards
    @TypeConverter
    fun awardsToString(value: BalanceData.ResponsePayload.AwardData?): String =
        Gson().toJson(value).toString()

    /**
     * Gson serializes the whole AwardData graph, nested Awards included, in one call and never
     * routes through Room converters. The Awards pair below is used only when an entity column is
     * declared with the Awards type itself.
     */
    @TypeConverter
    fun stringToAwards(value: String): BalanceData.ResponsePayload.AwardData? =
        Gson().fromJson<Any?>(value, object : TypeToken<BalanceData.ResponsePayload.AwardData>() {}.type) as BalanceData.ResponsePayload.AwardData?
    //awardData
    @TypeConverter
    fun awardDataToString(value: BalanceData.ResponsePayload.AwardData.Awards?): String =
        Gson().toJson(value).toString()

    /**
     * Because Room chooses converters by type, this pair and the AwardData pair above never
     * compete. A column of type AwardData holds the nested Awards inside its own JSON.
     */
    @TypeConverter
    fun stringToAwardData(value: String): BalanceData.ResponsePayload.AwardData.Awards? =
        Gson().fromJson<Any?>(value, object : TypeToken<BalanceData.ResponsePayload.AwardData.Awards>() {}.type) as BalanceData.ResponsePayload.AwardData.Awards?


    //Premium tier type conversion
    @TypeConverter
    fun fromNullableListToString(list: List<PremiumTiersData.Data.PremiumtiersList.Items.TiersItem>?): String? =
        list?.let { Gson().toJson(it) }

    /**
     * The List TypeToken keeps the element type TiersItem. With a raw List type, Gson would fill
     * the list with generic maps. The cast to List<...>? checks only that the result is a List,
     * because of erasure, so wrong elements would surface later as ClassCastException when an item
     * is read.
     */
    @TypeConverter
    fun fromStringToListTierItem(value: String?): List<PremiumTiersData.Data.PremiumtiersList.Items.TiersItem>? =
        value?.let {
            // Stored text "[]" parses to an empty list, not null. Text holding two objects gives a
            // two-item list in the array's order.
            Gson().fromJson<Any?>(it, object : TypeToken<List<PremiumTiersData.Data.PremiumtiersList.Items.TiersItem>>() {}.type) as List<PremiumTiersData.Data.PremiumtiersList.Items.TiersItem>?
        }
    //description
    @TypeConverter
    fun descriptionToStringTierDescription(value: PremiumTiersData.Data.PremiumtiersList.Items.Description?): String =
        Gson().toJson(value).toString()

    /**
     * A null Description written by descriptionToStringTierDescription is still stored as text,
     * not SQL NULL. Reading it back depends on what Gson.fromJson returns for that text.
     */
    @TypeConverter
    fun stringToTierDescription(value: String): PremiumTiersData.Data.PremiumtiersList.Items.Description? =
        Gson().fromJson<Any?>(value, object : TypeToken<PremiumTiersData.Data.PremiumtiersList.Items.Description>() {}.type) as PremiumTiersData.Data.PremiumtiersList.Items.Description?

    //myTier activities
    //activities meta type conversion
    @TypeConverter
    fun stringToTierActivityMeta(value: String): RecentActivitiesData.Meta? =
        Gson().fromJson<Any?>(value, object : TypeToken<RecentActivitiesData.Meta>() {}.type) as RecentActivitiesData.Meta?

    @TypeConverter
    fun activityMetaToString(value: RecentActivitiesData.Meta?): String =
        Gson().toJson(value).toString()
    //list type conversion
    @TypeConverter
    fun fromNullableActivitiesListToString(list: List<RecentActivitiesData.ResponsePayload.MyActivities>?): String? =
        list?.let { Gson().toJson(it) }

    /**
     * Each MyActivities element is built by Gson, including any nested Transaction or Snapshot
     * fields it holds. Those nested values never pass through stringToTransaction or
     * stringToActivitySnapshot.
     */
    @TypeConverter
    fun fromStringToActivitiesListTierItem(value: String?): List<RecentActivitiesData.ResponsePayload.MyActivities>? =
        value?.let { Gson().fromJson<Any?>(it, object : TypeToken<List<RecentActivitiesData.ResponsePayload.MyActivities>>() {}.type) as List<RecentActivitiesData.ResponsePayload.MyActivities>? }

    //transaction
    @TypeConverter
    fun transactionToString(value: RecentActivitiesData.ResponsePayload.MyActivities.Transaction?): String =
        Gson().toJson(value).toString()

    /**
     * Used only for a column whose declared type is Transaction. A Transaction nested inside a
     * stored MyActivities list is parsed as part of that list's JSON.
     */
    @TypeConverter
    fun stringToTransaction(value: String): RecentActivitiesData.ResponsePayload.MyActivities.Transaction? =
        Gson().fromJson<Any?>(value, object : TypeToken<RecentActivitiesData.ResponsePayload.MyActivities.Transaction>() {}.type) as RecentActivitiesData.ResponsePayload.MyActivities.Transaction?


    //mySnapshot

    @TypeConverter
    fun snapshotToString(value: RecentActivitiesData.ResponsePayload.MyActivities.Snapshot?): String =
        Gson().toJson(value).toString()

    /**
     * Each read builds a new Snapshot from the text. Comparing it to the object that was written
     * depends on Snapshot's own equals, not on identity.
     */
    @TypeConverter
    fun stringToActivitySnapshot(value: String): RecentActivitiesData.ResponsePayload.MyActivities.Snapshot? =
        Gson().fromJson<Any?>(value, object : TypeToken<RecentActivitiesData.ResponsePayload.MyActivities.Snapshot>() {}.type) as RecentActivitiesData.ResponsePayload.MyActivities.Snapshot?

    //target list
    @TypeConverter
    fun fromNullableMyTargetToString(list: List<MyTiersData.ResponsePayload.TierData.Target>?): String? =
        list?.let { Gson().toJson(it) }

    /**
     * Gson keeps the JSON array order, so targets come back in the order they were written.
     * Elements that are JSON null stay as null entries in the list.
     */
    @TypeConverter
    fun fromStringToListMyTargetItem(value: String?): List<MyTiersData.ResponsePayload.TierData.Target>? =
        value?.let { Gson().fromJson<Any?>(it, object : TypeToken<List<MyTiersData.ResponsePayload.TierData.Target>>() {}.type) as List<MyTiersData.ResponsePayload.TierData.Target>? }

    //related list
    @TypeConverter
    fun fromNullableRelatedListToString(list: List<RecentActivitiesData.ResponsePayload.MyActivities.Related>?): String? =
        list?.let { Gson().toJson(it) }

    /**
     * This list type differs from VouchersResponse Related, which has its own pair further down.
     * Room tells them apart by full type, so both can coexist in one database.
     */
    @TypeConverter
    fun fromStringToRelatedListTierItem(value: String?): List<RecentActivitiesData.ResponsePayload.MyActivities.Related>? =
        value?.let {
            // The let block runs only for a non-null column, so SQL NULL skips Gson entirely and
            // yields null.
            Gson().fromJson<Any?>(it, object : TypeToken<List<RecentActivitiesData.ResponsePayload.MyActivities.Related>>() {}.type) as List<RecentActivitiesData.ResponsePayload.MyActivities.Related>?
        }
//history
    //history list
    @TypeConverter
    fun fromNullableHistoryListToString(list: List<RecentActivitiesData.ResponsePayload.MyActivities.History>?): String? =
        list?.let { Gson().toJson(it) }

    /**
     * The same null and element-type rules as the other list readers apply here. Only the History
     * element type differs.
     */
    @TypeConverter
    fun fromStringToHistoryListTierItem(value: String?): List<RecentActivitiesData.ResponsePayload.MyActivities.History>? =
        value?.let {
            // A malformed array, for example one cut off in the middle, throws JsonSyntaxException
            // from this call rather than returning a shorter list.
            Gson().fromJson<Any?>(it, object : TypeToken<List<RecentActivitiesData.ResponsePayload.MyActivities.History>>() {}.type) as List<RecentActivitiesData.ResponsePayload.MyActivities.History>?
        }

    //benefits
    @TypeConverter
    fun benefitsToString(value: TierBenefits.TierBenefitsItem.Benefits?): String =
        Gson().toJson(value).toString()

    /**
     * Benefits is stored as one JSON object per column. Changing its fields changes the stored key
     * set for new rows only, and rows already stored keep their old JSON.
     */
    @TypeConverter
    fun stringToBenefits(value: String): TierBenefits.TierBenefitsItem.Benefits? =
        Gson().fromJson<Any?>(value, object: TypeToken<TierBenefits.TierBenefitsItem.Benefits>(){}.type) as TierBenefits.TierBenefitsItem.Benefits?


    //WhatNew

    //detailed_card
    @TypeConverter
    fun descriptionToString(value: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard?): String =
        Gson().toJson(value).toString()

    /**
     * Room binds this reader by its DetailedCard return type, so it does not clash with
     * stringToTierDescription, which returns PremiumTiers Description.
     */
    @TypeConverter
    fun stringToDescription(value: String): WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard? =
        Gson().fromJson<Any?>(value, object : TypeToken<WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard>() {}.type) as WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard?


    //images
    @TypeConverter
    fun imagePathToString(value: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath?): String =
        Gson().toJson(value).toString()

    /**
     * Same rules as the other single-object readers. Text that is valid JSON but of the wrong
     * shape for ImagePath makes Gson throw instead of returning null.
     */
    @TypeConverter
    fun stringToImagePath(value: String): WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath? =
        Gson().fromJson<Any?>(value, object : TypeToken<WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath>() {}.type) as WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath?


    //profile metadata
    //list type conversion
    @TypeConverter
    fun fromNullableMetadataListToString(list: List<ProfileMetadata.PropertiesItem>?): String? =
        list?.let { Gson().toJson(it) }

    /**
     * The declared List<PropertiesItem> type is what Room uses to route profile metadata columns
     * here. The TypeToken makes each element a PropertiesItem.
     */
    @TypeConverter
    fun fromStringToListProperties(value: String?): List<ProfileMetadata.PropertiesItem>? =
        value?.let { Gson().fromJson<Any?>(it, object : TypeToken<List<ProfileMetadata.PropertiesItem>>() {}.type) as List<ProfileMetadata.PropertiesItem>? }


    //Claim History
    //flight
    @TypeConverter
    fun claimFlightToString(value: ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.Flight?): String =
        Gson().toJson(value).toString()

    /**
     * Flight is read from a column separate from the other claim history parts. A missing key in
     * the stored JSON leaves that field at Gson's default rather than failing.
     */
    @TypeConverter
    fun stringToClaimFlight(value: String): ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.Flight? =
        Gson().fromJson<Any?>(value, object : TypeToken<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.Flight>() {}.type) as ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.Flight?

    //claimSource
    @TypeConverter
    fun claimSourceToString(value: ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.Source?): String =
        Gson().toJson(value).toString()

    /**
     * Source, Flight and ProcessReport each have their own column and converter pair, so one of
     * them can fail to parse while the others still read.
     */
    @TypeConverter
    fun stringToClaimSource(value: String): ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.Source? =
        Gson().fromJson<Any?>(value, object : TypeToken<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.Source>() {}.type) as ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.Source?

    //claimProcess report
    @TypeConverter
    fun claimProcessReportToString(value: ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.ProcessReport?): String =
        Gson().toJson(value).toString()

    /**
     * ProcessReport is written and read as a whole object. No partial update happens at column
     * level, and a change means writing the full JSON again.
     */
    @TypeConverter
    fun stringToClaimProcessReport(value: String): ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.ProcessReport? =
        Gson().fromJson<Any?>(value, object : TypeToken<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.ProcessReport>() {}.type) as ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.ProcessReport?

    //Vouchers
    //member
    @TypeConverter
    fun memberToString(value: VouchersResponse.ResponsePayload.VouchersData.Member?): String =
        Gson().toJson(value).toString()
    /**
     * The reader here has a different name and return type from its writer's type partner. Room
     * pairs them only through the shared Member type.
     */
    @TypeConverter
    fun stringToMember(value: String): VouchersResponse.ResponsePayload.VouchersData.Member? =
        Gson().fromJson<Any?>(value, object: TypeToken<VouchersResponse.ResponsePayload.VouchersData.Member>(){}.type) as VouchersResponse.ResponsePayload.VouchersData.Member?

    //Partner
    @TypeConverter
    fun partnerToString(value: VouchersResponse.ResponsePayload.VouchersData.Partner?): String =
        Gson().toJson(value).toString()

    /**
     * Partner follows the single-object pattern, so a null Partner is not stored as SQL NULL.
     */
    @TypeConverter
    fun stringToPartner(value: String): VouchersResponse.ResponsePayload.VouchersData.Partner? =
        Gson().fromJson<Any?>(value, object : TypeToken<VouchersResponse.ResponsePayload.VouchersData.Partner>() {}.type) as VouchersResponse.ResponsePayload.VouchersData.Partner?

    //Template
    @TypeConverter
    fun templateToString(value: VouchersResponse.ResponsePayload.VouchersData.Template?): String =
        Gson().toJson(value).toString()

    /**
     * Template JSON parses with the same TypeToken approach. A structural mismatch throws
     * JsonSyntaxException during the query.
     */
    @TypeConverter
    fun stringToTemplate(value: String): VouchersResponse.ResponsePayload.VouchersData.Template? =
        Gson().fromJson<Any?>(value, object : TypeToken<VouchersResponse.ResponsePayload.VouchersData.Template>() {}.type) as VouchersResponse.ResponsePayload.VouchersData.Template?
    //list type conversion
    @TypeConverter
    fun relatedListToString(list: List<VouchersResponse.ResponsePayload.VouchersData.Related>?): String? =
        list?.let { Gson().toJson(it) }

    /**
     * The element type VouchersResponse Related keeps these rows apart from the RecentActivities
     * Related list. Null and empty inputs behave as in the other list pairs.
     */
    @TypeConverter
    fun stringToRelatedList(value: String?): List<VouchersResponse.ResponsePayload.VouchersData.Related>? =
        value?.let { Gson().fromJson<Any?>(it, object : TypeToken<List<VouchersResponse.ResponsePayload.VouchersData.Related>>() {}.type) as List<VouchersResponse.ResponsePayload.VouchersData.Related>? }
    //Meta
    @TypeConverter
    fun metaToString(value: VouchersResponse.ResponsePayload.VouchersData.Meta?): String =
        Gson().toJson(value).toString()

    /**
     * metaToString is overloaded for two Meta types, and Kotlin resolves the overload by parameter
     * type. The readers need distinct names, here stringToMeta and membershipStringToMeta, because
     * two methods taking a String cannot differ only by return type on the JVM.
     */
    @TypeConverter
    fun stringToMeta(value: String): VouchersResponse.ResponsePayload.VouchersData.Meta? =
        Gson().fromJson<Any?>(value, object : TypeToken<VouchersResponse.ResponsePayload.VouchersData.Meta>() {}.type) as VouchersResponse.ResponsePayload.VouchersData.Meta?

    //myActivities

    //activity detail
    @TypeConverter
    fun activityDetailsToString(value: RecentActivitiesData.ResponsePayload.Included.ActivityDetail?): String =
        Gson().toJson(value).toString()

    /**
     * ActivityDetail lives under Included. This pair serves columns typed ActivityDetail directly,
     * while an Included column carries any detail inside its own JSON.
     */
    @TypeConverter
    fun stringToActivityDetails(value: String): RecentActivitiesData.ResponsePayload.Included.ActivityDetail? =
        Gson().fromJson<Any?>(value, object : TypeToken<RecentActivitiesData.ResponsePayload.Included.ActivityDetail>() {}.type) as RecentActivitiesData.ResponsePayload.Included.ActivityDetail?


    //membership
    @TypeConverter
    fun membershipToString(value: RecentActivitiesData.ResponsePayload.MyActivities.Membership?): String =
        Gson().toJson(value).toString()

    /**
     * Membership from RecentActivitiesData is a different type from MembershipDetails. Room routes
     * by that full type, so the two do not share converters.
     */
    @TypeConverter
    fun stringToMembership(value: String): RecentActivitiesData.ResponsePayload.MyActivities.Membership? =
        Gson().fromJson<Any?>(value, object : TypeToken<RecentActivitiesData.ResponsePayload.MyActivities.Membership>() {}.type) as RecentActivitiesData.ResponsePayload.MyActivities.Membership?

    //meta
    @TypeConverter
    fun activityMetaToString(value: RecentActivitiesData.ResponsePayload.MyActivities.Meta?): String =
        Gson().toJson(value).toString()

    /**
     * Like metaToString, activityMetaToString is overloaded by parameter type. This reader is
     * named apart from stringToTierActivityMeta for the same JVM signature reason.
     */
    @TypeConverter
    fun stringToActivityMeta(value: String): RecentActivitiesData.ResponsePayload.MyActivities.Meta? =
        Gson().fromJson<Any?>(value, object : TypeToken<RecentActivitiesData.ResponsePayload.MyActivities.Meta>() {}.type) as RecentActivitiesData.ResponsePayload.MyActivities.Meta?
    //included
    @TypeConverter
    fun activityIncludedToString(value: RecentActivitiesData.ResponsePayload.Included?): String =
        Gson().toJson(value).toString()

    /**
     * The whole Included object goes through one Gson call each way. A large graph is parsed in
     * full on every read of this column, and each read returns a new instance.
     */
    @TypeConverter
    fun stringToActivityIncluded(value: String): RecentActivitiesData.ResponsePayload.Included? =
        Gson().fromJson<Any?>(value, object : TypeToken<RecentActivitiesData.ResponsePayload.Included>() {}.type) as RecentActivitiesData.ResponsePayload.Included?
}
