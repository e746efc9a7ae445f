/*
 * Stores the loyalty screens' data in a Room-managed SQLite database and reads it back. The data
 * covers banners, premium tiers, partner offers, balance, membership, tier benefits, tier data,
 * airline and airport lists, claim history, vouchers and activity records. On the write path, a
 * per-table insertion adapter flattens each entity into a prepared INSERT OR REPLACE, turning
 * nested objects into text columns through the shared LoyaltyConverter and Converter instances. On
 * the read path, a SELECT runs through a cursor and the entities are rebuilt with the inverse
 * converter calls. Table-wide deletes and two column updates reuse shared prepared statements that
 * are acquired, run inside a transaction, and released. Most reads are Flows that rerun when their
 * table changes, three lists are paged, and the deleteAndCreate methods wrap the interface's
 * default logic in one outer transaction.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.core.data.local.helper.NullableStringListType;
import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails;
import com.solvotia.airindia.ui.core.models.common.Description;
import com.solvotia.airindia.ui.core.models.common.Img;
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage;
import com.solvotia.airindia.ui.features.loyalty.core.models.AirlineResponse;
import com.solvotia.airindia.ui.features.loyalty.core.models.BalanceData;
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse;
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData;
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails;
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData;
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData;
import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData;
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivitiesData;
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance;
import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits;
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.google.gson.Gson;

import androidx.paging.PagingSource;

/**
 * Implements LoyaltyLandingBannerDao over a single RoomDatabase. Every adapter and shared
 * statement below is bound to that same database, so all writes share its transactions and its
 * invalidation tracking, and every Flow or paging source is refreshed by writes made through any
 * method here.
 */
public final class LoyaltyLandingBannerDao_Impl implements LoyaltyLandingBannerDao {
  /**
   * Database used for every query, transaction and Flow. Its invalidation tracker is what makes
   * the Flows and paging sources below reload after an insert, delete or update touches one of
   * their tables.
   */
  private final RoomDatabase __db;

  /**
   * Writes banner rows. The description column is stored as JSON from Gson, and the image column
   * goes through Converter.stringFromImg.
   */
  private final EntityInsertionAdapter<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner> __insertionAdapterOfLoyaltyLandingBanner;

  /**
   * Writes premium tier items into loyalty_membership, which is a different table from
   * my_membership.
   */
  private final EntityInsertionAdapter<PremiumTiersData.Data.PremiumtiersList.Items> __insertionAdapterOfItems;

  private final EntityInsertionAdapter<PartnersOffersData.PartnersadsDataItem> __insertionAdapterOfPartnersadsDataItem;

  private final EntityInsertionAdapter<BalanceData.ResponsePayload.AwardData> __insertionAdapterOfAwardData;

  private final EntityInsertionAdapter<MembershipDetails.ResponsePayload.MyMembershipData> __insertionAdapterOfMyMembershipData;

  private final EntityInsertionAdapter<TierBenefits.TierBenefitsItem> __insertionAdapterOfTierBenefitsItem;

  /**
   * Writes tier records into my_tier, including the tri-state isActive and isCancelled flags.
   */
  private final EntityInsertionAdapter<MyTiersData.ResponsePayload.TierData> __insertionAdapterOfTierData;

  private final EntityInsertionAdapter<StarAlliance> __insertionAdapterOfStarAlliance;

  private final EntityInsertionAdapter<StarAllianceAirportDetails> __insertionAdapterOfStarAllianceAirportDetails;

  private final EntityInsertionAdapter<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData> __insertionAdapterOfClaimHistoryData;

  private final EntityInsertionAdapter<VouchersResponse.ResponsePayload.VouchersData> __insertionAdapterOfVouchersData;

  private final EntityInsertionAdapter<ActivitiesPage> __insertionAdapterOfActivitiesPage;

  /**
   * Writes whole activity response payloads into my_activities_response_payload, one row per
   * payload object.
   */
  private final EntityInsertionAdapter<RecentActivitiesData.ResponsePayload> __insertionAdapterOfResponsePayload;

  private final EntityInsertionAdapter<AirlineResponse.AirlineResponseData> __insertionAdapterOfAirlineResponseData;

  /**
   * The shared statements are built once in the constructor and reused. Each method acquires its
   * statement, runs it, and releases it in a finally block, so the compiled SQL is handed back for
   * the next caller even when execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMyBalance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMyMembership;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMyTierDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTierBenefits;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAirlineListFromDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAirlineListFromDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStarAirAllianceListFromDB;

  private final SharedSQLiteStatement __preparedStmtOfClearAllMyRecentActivities;

  private final SharedSQLiteStatement __preparedStmtOfClearAllClaimHistory;

  /**
   * Rewrites the two encrypted columns of one my_membership row, selected by id. Its three
   * parameters are bound again on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEncryptdata;

  /**
   * Rewrites eight text columns of our_partners for every row whose partnerCode matches. Its nine
   * parameters are bound again on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemsByCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOurPartners;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLandingBanner;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMembership;

  private final SharedSQLiteStatement __preparedStmtOfClearAllVouchersData;

  /**
   * One converter instance is shared by every adapter and reader, so writing and reading a column
   * use the same object. Its to-string and from-string methods must stay inverse to each other, or
   * values change when they are stored and read back.
   */
  private final LoyaltyConverter __loyaltyConverter = new LoyaltyConverter();

  /**
   * Handles Img, Description, plain string lists and error lists for the banner and
   * activity-payload tables.
   */
  private final Converter __converter = new Converter();

  /**
   * Builds every insertion adapter and shared statement up front. The SQL each one returns from
   * createQuery is compiled only when that statement is first acquired, so constructing the DAO
   * does not touch the database.
   */
  public LoyaltyLandingBannerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Banner adapter. It serves insertLoyaltyBannerDetails and, through the DAO, the banner
    // refresh in deleteAndCreateLoyaltyBanner.
    this.__insertionAdapterOfLoyaltyLandingBanner = new EntityInsertionAdapter<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a banner whose key already exists replaces the old row instead
        // of failing. The column order here fixes bind indexes 1 to 4 in bind below, so a column
        // added here must be bound at the matching index.
        return "INSERT OR REPLACE INTO `loyalty_landing_banner` (`description`,`id`,`img`,`title`) VALUES (?,?,?,?)";
      }

      // Called once per entity by the adapter's insert. It fills the four placeholders and leaves
      // running the statement to the adapter.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner entity) {
        final String _tmp;
        // The description is serialized with a new Gson instance rather than the shared converter.
        // Readers decode it with Converter.fromStringToDescription, so both sides must agree on
        // the JSON shape. A null description is written by Gson as the text null.
        _tmp= new Gson().toJson(entity.getDescription()).toString();
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // The id and title are bound with bindString and no null check, so the entity must provide
        // non-null values for both.
        statement.bindString(2, entity.getId());
        final String _tmp_1;
        // The image goes through Converter.stringFromImg, and a null result from it is stored as
        // SQL NULL in column 3.
        _tmp_1= __converter.stringFromImg(entity.getImg());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        statement.bindString(4, entity.getTitle());
      }
    };
    // Premium tier adapter for the loyalty_membership table. Its nested tiers list and its
    // description are each flattened to one text column.
    this.__insertionAdapterOfItems = new EntityInsertionAdapter<PremiumTiersData.Data.PremiumtiersList.Items>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL. With an integer primary key, SQLite then assigns
        // a fresh row id, so two items both built with id 0 become two rows. An item with id 7
        // instead replaces any existing row 7.
        return "INSERT OR REPLACE INTO `loyalty_membership` (`id`,`tiers`,`description`,`title`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PremiumTiersData.Data.PremiumtiersList.Items entity) {
        // The id is bound as a long and filtered through nullif in the SQL above, so 0 here means
        // that SQLite picks the key.
        statement.bindLong(1, entity.getId());
        final String _tmp;
        // The tiers list is flattened by the loyalty converter. When the converter returns null,
        // column 2 is stored as SQL NULL and reads back through fromStringToListTierItem(null).
        _tmp= __loyaltyConverter.fromNullableListToString(entity.getTiers());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        // The tier description is written by descriptionToStringTierDescription and read back by
        // stringToTierDescription, so the two must stay symmetric.
        _tmp_1= __loyaltyConverter.descriptionToStringTierDescription(entity.getDescription());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
      }
    };
    // Partner offer adapter for our_partners. All sixteen columns are flat values, so no converter
    // is involved.
    this.__insertionAdapterOfPartnersadsDataItem = new EntityInsertionAdapter<PartnersOffersData.PartnersadsDataItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The sixteen placeholders map in order to the columns listed. The id goes through nullif,
        // so an offer with id 0 gets a new row id, and a nonzero id replaces the row that has that
        // key.
        return "INSERT OR REPLACE INTO `our_partners` (`id`,`image`,`partnerCode`,`description`,`title`,`category`,`bannerImage`,`lastModifierTime`,`bookButtonLink`,`bookButtonText`,`exploreMoreLink`,`exploreMoreText`,`howToAvailDescription`,`descriptionHtml`,`altText`,`subtitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartnersOffersData.PartnersadsDataItem entity) {
        // The primitive id is always bound. The nullif in the SQL decides whether it becomes a key
        // or NULL.
        statement.bindLong(1, entity.getId());
        // Every other partner column is optional text. Null fields become SQL NULL so the reader
        // restores them as null and not as empty text. The same pattern repeats down to the
        // subtitle at index 16.
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage());
        }
        if (entity.getPartnerCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPartnerCode());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCategory());
        }
        if (entity.getBannerImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBannerImage());
        }
        // lastModifierTime is kept as text exactly as received. No date parsing happens on either
        // the write or the read side.
        if (entity.getLastModifierTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastModifierTime());
        }
        if (entity.getBookButtonLink() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBookButtonLink());
        }
        if (entity.getBookButtonText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBookButtonText());
        }
        if (entity.getExploreMoreLink() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getExploreMoreLink());
        }
        if (entity.getExploreMoreText() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getExploreMoreText());
        }
        if (entity.getHowToAvailDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getHowToAvailDescription());
        }
        if (entity.getDescriptionHtml() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDescriptionHtml());
        }
        if (entity.getAltText() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAltText());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSubtitle());
        }
      }
    };
    // Balance adapter for my_balance. Each row holds one serialized awards object plus an id.
    this.__insertionAdapterOfAwardData = new EntityInsertionAdapter<BalanceData.ResponsePayload.AwardData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Here id is the second placeholder, so nullif wraps parameter 2. An AwardData with id 0
        // therefore gets a fresh row id instead of replacing row 0.
        return "INSERT OR REPLACE INTO `my_balance` (`awards`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BalanceData.ResponsePayload.AwardData entity) {
        final String _tmp;
        // The awards object is flattened by awardDataToString. Readers turn it back with
        // stringToAwardData, but only when the column is not NULL.
        _tmp= __loyaltyConverter.awardDataToString(entity.getAwards());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.getId());
      }
    };
    // Membership adapter for my_membership. It mixes plain text columns with six nested objects,
    // and each nested object is stored as one converted text column.
    this.__insertionAdapterOfMyMembershipData = new EntityInsertionAdapter<MembershipDetails.ResponsePayload.MyMembershipData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no nullif here, so the string id is used as given. A second membership with the
        // same id replaces the first row under INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `my_membership` (`contact`,`enrolmentDate`,`enrolmentSource`,`id`,`individual`,`loyaltyAward`,`mainTier`,`membershipId`,`meta`,`subType`,`type`,`status`,`contactEncrypt`,`individualEncrypt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipDetails.ResponsePayload.MyMembershipData entity) {
        final String _tmp;
        // The contact, individual, loyalty award list, main tier, meta and status values are each
        // passed through their own loyalty converter method. A null from the converter becomes SQL
        // NULL.
        _tmp= __loyaltyConverter.contactsToString(entity.getContact());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.getEnrolmentDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEnrolmentDate());
        }
        if (entity.getEnrolmentSource() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEnrolmentSource());
        }
        // The id is bound with bindString and no null check, so every membership must carry a
        // non-null id. That same id is the key updateEncryptdata matches on.
        statement.bindString(4, entity.getId());
        final String _tmp_1;
        _tmp_1= __loyaltyConverter.individualToString(entity.getIndividual());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2= __loyaltyConverter.fromNullableLoyaltyAwardListToString(entity.getLoyaltyAward());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3= __loyaltyConverter.mainTierToString(entity.getMainTier());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (entity.getMembershipId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMembershipId());
        }
        final String _tmp_4;
        // The meta object is written with metaToString, the same method the voucher adapter uses
        // for its meta column. The membership reader decodes it with membershipStringToMeta.
        _tmp_4= __loyaltyConverter.metaToString(entity.getMeta());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        if (entity.getSubType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSubType());
        }
        if (entity.getType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getType());
        }
        final String _tmp_5;
        _tmp_5= __loyaltyConverter.statusToString(entity.getStatus());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        // The encrypted contact and individual values are stored as given here. updateEncryptdata
        // can later rewrite just these two columns without replacing the rest of the row.
        if (entity.getContactEncrypt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getContactEncrypt());
        }
        if (entity.getIndividualEncrypt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getIndividualEncrypt());
        }
      }
    };
    // Tier benefits adapter for tier_benefits_new. Benefits are converted by the loyalty
    // converter, and attractions are written as a plain JSON string list.
    this.__insertionAdapterOfTierBenefitsItem = new EntityInsertionAdapter<TierBenefits.TierBenefitsItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id goes through nullif, so items with id 0 are appended under new row ids, while
        // items with a nonzero id replace their existing row.
        return "INSERT OR REPLACE INTO `tier_benefits_new` (`id`,`tierName`,`benefits`,`attractions`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TierBenefits.TierBenefitsItem entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTierName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTierName());
        }
        // benefitsToString flattens the nested benefits. The reader calls stringToBenefits only
        // for non-NULL values.
        final String _tmp;
        _tmp= __loyaltyConverter.benefitsToString(entity.getBenefits());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // Attractions are serialized with Gson directly instead of a converter. An empty list
        // becomes the text [] and a null list stays SQL NULL, and the reader reverses this with
        // NullableStringListType.
        final List<String> _attractions = entity.getAttractions();
        final String _tmp_1;
        if (_attractions == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = new Gson().toJson(_attractions);
        }
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    // Tier adapter for my_tier. It has seventeen columns, among them two nullable flags and one
    // required flag.
    this.__insertionAdapterOfTierData = new EntityInsertionAdapter<MyTiersData.ResponsePayload.TierData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The string id is used as given, with no nullif. A tier with an id that is already stored
        // replaces that row.
        return "INSERT OR REPLACE INTO `my_tier` (`airlinePriorityCode`,`category`,`code`,`id`,`isActive`,`isCancelled`,`issueDate`,`label`,`level`,`maintain`,`qualificationPeriodStartDate`,`status`,`targets`,`tierType`,`type`,`validityStartDate`,`validityEndDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MyTiersData.ResponsePayload.TierData entity) {
        if (entity.getAirlinePriorityCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAirlinePriorityCode());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategory());
        }
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCode());
        }
        // The tier id must be non-null, because it is bound with bindString without a check.
        statement.bindString(4, entity.getId());
        // A nullable Boolean flag maps to 1, 0 or SQL NULL, which keeps all three states. For
        // example, isActive false is stored as 0, a missing value as NULL, and true as 1. The
        // reader maps each back the same way.
        final Integer _tmp;
        if (entity.isActive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isCancelled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isCancelled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (entity.getIssueDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIssueDate());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLabel());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLevel());
        }
        // maintain is a primitive boolean, so it is always written as 0 or 1 and never as NULL.
        final int _tmp_2;
        _tmp_2 = entity.getMaintain() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        if (entity.getQualificationPeriodStartDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getQualificationPeriodStartDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStatus());
        }
        final String _tmp_3;
        // The targets list is flattened by fromNullableMyTargetToString. The reader passes the raw
        // column, NULL included, to fromStringToListMyTargetItem.
        _tmp_3= __loyaltyConverter.fromNullableMyTargetToString(entity.getTargets());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        if (entity.getTierType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTierType());
        }
        if (entity.getType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getType());
        }
        if (entity.getValidityStartDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getValidityStartDate());
        }
        if (entity.getValidityEndDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getValidityEndDate());
        }
      }
    };
    // Adapter for the claim-point airline list in star_claim_point_airlines. It fills the table
    // read by getAirlineList and counted by isAirlineListEmpty.
    this.__insertionAdapterOfStarAlliance = new EntityInsertionAdapter<StarAlliance>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // uId goes through nullif, so airlines built with uId 0 each get a new row id instead of
        // overwriting one another.
        return "INSERT OR REPLACE INTO `star_claim_point_airlines` (`uId`,`airline_name`,`retro_period`,`airline_code`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StarAlliance entity) {
        statement.bindLong(1, entity.getUId());
        if (entity.getAirlineName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAirlineName());
        }
        if (entity.getRetroPeriod() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRetroPeriod());
        }
        if (entity.getAirlineCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAirlineCode());
        }
      }
    };
    // Airport adapter for star_alliance_airports. It has fourteen columns: text, coordinates, a
    // numeric update time and two flags.
    this.__insertionAdapterOfStarAllianceAirportDetails = new EntityInsertionAdapter<StarAllianceAirportDetails>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no nullif and no generated key here. A row whose key columns are already stored
        // is replaced under INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `star_alliance_airports` (`airport_city`,`airport_code`,`country_code`,`country_name`,`airport_name`,`created_at`,`latitude`,`longitude`,`published_at`,`updated_at`,`is_popular`,`portrait_img_url`,`landscape_img_url`,`is_favourite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StarAllianceAirportDetails entity) {
        if (entity.getAirportCity() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAirportCity());
        }
        // airport_code is bound with bindString and no null check, so each airport must supply a
        // code.
        statement.bindString(2, entity.getAirportCode());
        if (entity.getCountryCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCountryCode());
        }
        if (entity.getCountryName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCountryName());
        }
        if (entity.getAirportName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAirportName());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        // Latitude and longitude are nullable Doubles, stored as REAL values or SQL NULL.
        if (entity.getLatitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLongitude());
        }
        if (entity.getPublishedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPublishedAt());
        }
        // updated_at is bound as a double and read back with getDouble. It is numeric here, unlike
        // created_at and published_at, which stay text.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getUpdatedAt());
        }
        // is_popular keeps three states, stored as 1, 0 or NULL, because isPopular is a nullable
        // Boolean.
        final Integer _tmp;
        if (entity.isPopular() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isPopular() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getPortraitImgUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPortraitImgUrl());
        }
        if (entity.getLandscapeImgUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLandscapeImgUrl());
        }
        // is_favourite is primitive, so it is always written as 0 or 1.
        final int _tmp_1;
        _tmp_1 = entity.isFavourite() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
      }
    };
    // Claim history adapter for my_claim_status. It feeds the paged list from
    // pagingSourceClaimHistory.
    this.__insertionAdapterOfClaimHistoryData = new EntityInsertionAdapter<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // itemId is the key that goes through nullif, so claims with itemId 0 get new row ids,
        // while the string id column is stored as an ordinary value.
        return "INSERT OR REPLACE INTO `my_claim_status` (`itemId`,`flight`,`flowIdentifier`,`id`,`mode`,`nameCheckOverride`,`processReport`,`resourceId`,`skipMaxEntryDayCheck`,`source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClaimHistoryResponse.ResponsePayload.ClaimHistoryData entity) {
        statement.bindLong(1, entity.getItemId());
        final String _tmp;
        // The flight, process report and source objects are each stored as converted text. Each
        // one reads back only when its column is non-NULL.
        _tmp= __loyaltyConverter.claimFlightToString(entity.getFlight());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getFlowIdentifier() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFlowIdentifier());
        }
        // The claim id is bound without a null check and must be non-null.
        statement.bindString(4, entity.getId());
        if (entity.getMode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMode());
        }
        // nameCheckOverride and skipMaxEntryDayCheck keep three states as 1, 0 or NULL.
        final Integer _tmp_1;
        if (entity.getNameCheckOverride() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getNameCheckOverride() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2= __loyaltyConverter.claimProcessReportToString(entity.getProcessReport());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        if (entity.getResourceId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getResourceId());
        }
        final Integer _tmp_3;
        if (entity.getSkipMaxEntryDayCheck() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getSkipMaxEntryDayCheck() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4= __loyaltyConverter.claimSourceToString(entity.getSource());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
      }
    };
    // Voucher adapter for vouchers_data_list. It feeds pagingSourceVouchersData, which filters by
    // status.
    this.__insertionAdapterOfVouchersData = new EntityInsertionAdapter<VouchersResponse.ResponsePayload.VouchersData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no nullif. itemId is a nullable Integer bound directly, so a null itemId is
        // sent as SQL NULL and any other value is stored exactly as given.
        return "INSERT OR REPLACE INTO `vouchers_data_list` (`itemId`,`beneficiaryCategory`,`className`,`classValue`,`expiryDate`,`id`,`issueDate`,`issuer`,`member`,`meta`,`partner`,`related`,`startDate`,`status`,`template`,`useDate`,`voucherId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VouchersResponse.ResponsePayload.VouchersData entity) {
        // Unlike the other adapters, even the item id and the string id may be null here, and
        // every column is null-checked before binding.
        if (entity.getItemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getItemId());
        }
        if (entity.getBeneficiaryCategory() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBeneficiaryCategory());
        }
        if (entity.getClassName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClassName());
        }
        if (entity.getClassValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClassValue());
        }
        if (entity.getExpiryDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpiryDate());
        }
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
        if (entity.getIssueDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIssueDate());
        }
        if (entity.getIssuer() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIssuer());
        }
        final String _tmp;
        // The member, meta, partner, related list and template values are each flattened by the
        // loyalty converter. Their readers are stringToMember, stringToMeta, stringToPartner,
        // stringToRelatedList and stringToTemplate.
        _tmp= __loyaltyConverter.memberToString(entity.getMember());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1= __loyaltyConverter.metaToString(entity.getMeta());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2= __loyaltyConverter.partnerToString(entity.getPartner());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3= __loyaltyConverter.relatedListToString(entity.getRelated());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStartDate());
        }
        // The status text written here is the exact value that pagingSourceVouchersData compares
        // against, so it must match the caller's filter string exactly.
        if (entity.getStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStatus());
        }
        final String _tmp_4;
        _tmp_4= __loyaltyConverter.templateToString(entity.getTemplate());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_4);
        }
        if (entity.getUseDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUseDate());
        }
        if (entity.getVoucherId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getVoucherId());
        }
      }
    };
    // Activity page adapter for my_recent_activities_evolved. It is the write side of the paged
    // activity list returned by pagingSource.
    this.__insertionAdapterOfActivitiesPage = new EntityInsertionAdapter<ActivitiesPage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The twelve placeholders follow the column order listed. There is no generated key, and
        // the string id is required.
        return "INSERT OR REPLACE INTO `my_recent_activities_evolved` (`history`,`id`,`isHidden`,`membership`,`meta`,`related`,`snapshot`,`status`,`subType`,`transaction`,`includedActivityDetail`,`dateForFilter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActivitiesPage entity) {
        // The history list is flattened by fromNullableHistoryListToString, and the reader hands
        // the raw column to fromStringToHistoryListTierItem.
        final String _tmp;
        _tmp= __loyaltyConverter.fromNullableHistoryListToString(entity.getHistory());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindString(2, entity.getId());
        // isHidden keeps three states as 1, 0 or NULL.
        final Integer _tmp_1;
        if (entity.isHidden() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isHidden() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2= __loyaltyConverter.membershipToString(entity.getMembership());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        // The activity meta is written with activityMetaToString, the same call the
        // response-payload adapter uses for its meta column.
        _tmp_3= __loyaltyConverter.activityMetaToString(entity.getMeta());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4= __loyaltyConverter.fromNullableRelatedListToString(entity.getRelated());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5= __loyaltyConverter.snapshotToString(entity.getSnapshot());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_5);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatus());
        }
        if (entity.getSubType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSubType());
        }
        final String _tmp_6;
        _tmp_6= __loyaltyConverter.transactionToString(entity.getTransaction());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
        final String _tmp_7;
        // The included activity detail is flattened to text and comes back through
        // stringToActivityDetails when it is non-NULL.
        _tmp_7= __loyaltyConverter.activityDetailsToString(entity.getIncludedActivityDetail());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_7);
        }
        // dateForFilter is stored as plain text. No parsing happens here, and none happens in the
        // paging reader either.
        if (entity.getDateForFilter() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDateForFilter());
        }
      }
    };
    // Adapter for whole activity response payloads. The list in data, the errors, the included
    // block and the meta are all stored as converted text in one row.
    this.__insertionAdapterOfResponsePayload = new EntityInsertionAdapter<RecentActivitiesData.ResponsePayload>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is the last placeholder and is bound without nullif, so an id of 0 is stored as 0
        // and not replaced by a generated key.
        return "INSERT OR REPLACE INTO `my_activities_response_payload` (`data`,`errors`,`included`,`meta`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentActivitiesData.ResponsePayload entity) {
        final String _tmp;
        // The payload's activity list is flattened by fromNullableActivitiesListToString.
        // getMyActivityList reverses it with fromStringToActivitiesListTierItem.
        _tmp= __loyaltyConverter.fromNullableActivitiesListToString(entity.getData());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1;
        // Errors go through the general Converter, not the loyalty one, and are read back with
        // fromStringToStringList.
        _tmp_1= __converter.stringFromList(entity.getErrors());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2= __loyaltyConverter.activityIncludedToString(entity.getIncluded());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3= __loyaltyConverter.activityMetaToString(entity.getMeta());
        if (_tmp_3 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_3);
        }
        statement.bindLong(5, entity.getId());
      }
    };
    // Adapter for the full airline table, airline. It is separate from the claim-point list in
    // star_claim_point_airlines.
    this.__insertionAdapterOfAirlineResponseData = new EntityInsertionAdapter<AirlineResponse.AirlineResponseData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // uId goes through nullif, so airlines built with uId 0 are appended under fresh row ids.
        return "INSERT OR REPLACE INTO `airline` (`uId`,`id`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AirlineResponse.AirlineResponseData entity) {
        statement.bindLong(1, entity.getUId());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    // Clears my_balance completely. deleteMyBalance is its only user here.
    this.__preparedStmtOfDeleteMyBalance = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM my_balance";
        return _query;
      }
    };
    // Clears every row of my_membership. Both deleteMyMembership and deleteMyMembershipFromDB
    // acquire this same shared statement.
    this.__preparedStmtOfDeleteMyMembership = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM my_membership";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMyTierDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM my_tier";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTierBenefits = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tier_benefits_new";
        return _query;
      }
    };
    // The statement behind deleteAirlineListFromDB empties star_claim_point_airlines, not the
    // airline table.
    this.__preparedStmtOfDeleteAirlineListFromDB = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM star_claim_point_airlines";
        return _query;
      }
    };
    // The statement behind deleteAllAirlineListFromDB empties the airline table.
    this.__preparedStmtOfDeleteAllAirlineListFromDB = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM airline";
        return _query;
      }
    };
    // The statement behind deleteStarAirAllianceListFromDB empties star_alliance_airports.
    this.__preparedStmtOfDeleteStarAirAllianceListFromDB = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM star_alliance_airports";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllMyRecentActivities = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM my_recent_activities_evolved";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllClaimHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM my_claim_status";
        return _query;
      }
    };
    // The parameters bind in the order contact, individual, id, matching updateEncryptdata's
    // binding sequence.
    this.__preparedStmtOfUpdateEncryptdata = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE my_membership SET contactEncrypt = ?, individualEncrypt = ? WHERE id = ?";
        return _query;
      }
    };
    // Nine positional parameters. The first eight are the new column values, and the ninth is the
    // partnerCode that selects the rows.
    this.__preparedStmtOfUpdateItemsByCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE our_partners SET bookButtonLink = ?, bookButtonText = ? ,exploreMoreLink = ? , exploreMoreText= ?,howToAvailDescription = ?,descriptionHtml = ?,altText = ? ,subtitle = ? WHERE partnerCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOurPartners = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM our_partners";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLandingBanner = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM loyalty_landing_banner";
        return _query;
      }
    };
    // Clears loyalty_membership, the premium tier table, which is different from my_membership.
    this.__preparedStmtOfDeleteAllMembership = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM loyalty_membership";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllVouchersData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM vouchers_data_list";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole banner list in one transaction. If any row throws, endTransaction runs
   * without setTransactionSuccessful and every row from this call is rolled back.
   */
  @Override
  public void insertLoyaltyBannerDetails(
      final List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner> loyaltyMembershipList) {
    // Room fails this call if it is made from inside a suspending transaction on another thread,
    // because a blocking transaction there could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoyaltyLandingBanner.insert(loyaltyMembershipList);
      // The transaction is marked for commit only after every row has been bound and executed.
      // endTransaction in the finally block then either commits or rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern as the banner insert, but for premium tier items going into loyalty_membership.
   */
  @Override
  public void insertLoyaltyMembershipDetails(
      final List<PremiumTiersData.Data.PremiumtiersList.Items> loyaltyMembershipList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItems.insert(loyaltyMembershipList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the partner list in one transaction. Rows with id 0 get fresh keys.
   */
  @Override
  public void insertPartnersDetails(final List<PartnersOffersData.PartnersadsDataItem> partnersList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartnersadsDataItem.insert(partnersList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a single balance object in its own transaction. An existing key replaces the stored
   * row.
   */
  @Override
  public void insertMyBalanceDetails(final BalanceData.ResponsePayload.AwardData myBalanceData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAwardData.insert(myBalanceData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the membership list atomically. Each id replaces any stored row with the same id.
   */
  @Override
  public void insertMyMembership(
      final List<MembershipDetails.ResponsePayload.MyMembershipData> myMembershipData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyMembershipData.insert(myMembershipData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTierBenefits(final List<TierBenefits.TierBenefitsItem> tierBenefitsData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTierBenefitsItem.insert(tierBenefitsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes tier records atomically, replacing rows that have a matching id.
   */
  @Override
  public void insertMyTierDetails(final List<MyTiersData.ResponsePayload.TierData> myTierDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTierData.insert(myTierDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills the claim-point airline table. On its own it does not clear old rows, and
   * deleteAndCreateAirlineList wraps a refresh in one transaction.
   */
  @Override
  public void insertAirline(final List<StarAlliance> airlinesResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStarAlliance.insert(airlinesResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts airport rows in one transaction. Nothing is deleted first unless the caller uses
   * deleteAndCreateStarAllianceAirportList.
   */
  @Override
  public void insertStarAllianceAirport(final List<StarAllianceAirportDetails> starAllianceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStarAllianceAirportDetails.insert(starAllianceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending insert. CoroutinesRoom.execute with true runs the callable on Room's transaction
   * executor and resumes the caller with Unit, and the inner begin and end keep the list insert
   * atomic.
   */
  @Override
  public Object insertAllClaimHistory(
      final List<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData> claimHistoryList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This transaction nests inside the one that execute opened. If the insert throws, the
        // missing success mark makes the whole call roll back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfClaimHistoryData.insert(claimHistoryList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending voucher insert with the same threading and atomicity as insertAllClaimHistory. The
   * paged voucher list reloads after the transaction commits.
   */
  @Override
  public Object insertAllVouchersData(
      final List<VouchersResponse.ResponsePayload.VouchersData> vouchersData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVouchersData.insert(vouchersData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending insert into my_recent_activities_evolved. Once it commits, the table invalidation
   * makes pagingSource reload its pages.
   */
  @Override
  public Object insertAllActivitiesPage(final List<ActivitiesPage> activityList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfActivitiesPage.insert(activityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking insert of a single activity payload row in its own transaction.
   */
  @Override
  public void insertMyActivityList(final RecentActivitiesData.ResponsePayload allActivitiesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResponsePayload.insert(allActivitiesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills the airline table. Rows with uId 0 get new keys, so calling this twice with unkeyed data
   * stores every airline twice.
   */
  @Override
  public void insertAllAirline(final List<AirlineResponse.AirlineResponseData> airlineList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirlineResponseData.insert(airlineList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears my_balance. The nested try blocks end the transaction before the statement is released,
   * and the statement is released even if beginTransaction itself throws.
   */
  @Override
  public void deleteMyBalance() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyBalance.acquire();
    try {
      __db.beginTransaction();
      try {
        // The returned row count is not used. An already empty table simply deletes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMyBalance.release(_stmt);
    }
  }

  /**
   * Suspending form of deleteMyMembership. It shares the same prepared statement and runs on
   * Room's transaction executor.
   */
  @Override
  public Object deleteMyMembershipFromDB(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyMembership.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMyMembership.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Blocking form of the membership clear. After it commits, isUserLoggedIn returns false until a
   * membership row is inserted again.
   */
  @Override
  public void deleteMyMembership() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyMembership.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMyMembership.release(_stmt);
    }
  }

  /**
   * Empties my_tier inside a transaction so that observers of getMyTierDetails see a single
   * change.
   */
  @Override
  public void deleteMyTierDetails() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyTierDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMyTierDetails.release(_stmt);
    }
  }

  /**
   * Empties tier_benefits_new, after which getTierBenefitsDetails emits an empty list.
   */
  @Override
  public void deleteTierBenefits() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTierBenefits.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTierBenefits.release(_stmt);
    }
  }

  /**
   * Empties star_claim_point_airlines, after which isAirlineListEmpty returns true.
   */
  @Override
  public void deleteAirlineListFromDB() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAirlineListFromDB.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAirlineListFromDB.release(_stmt);
    }
  }

  /**
   * Empties the airline table that getAllAirlineList reads.
   */
  @Override
  public void deleteAllAirlineListFromDB() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAirlineListFromDB.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAirlineListFromDB.release(_stmt);
    }
  }

  /**
   * Empties star_alliance_airports. getRowCount then returns 0.
   */
  @Override
  public void deleteStarAirAllianceListFromDB() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStarAirAllianceListFromDB.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteStarAirAllianceListFromDB.release(_stmt);
    }
  }

  /**
   * Suspending clear of my_recent_activities_evolved. Any open activity paging source is
   * invalidated and reloads with nothing.
   */
  @Override
  public Object clearAllMyRecentActivities(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMyRecentActivities.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllMyRecentActivities.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Suspending clear of my_claim_status, which invalidates the claim history paging source.
   */
  @Override
  public Object clearAllClaimHistory(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllClaimHistory.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllClaimHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Suspending update of the encrypted columns on the my_membership row with the given id. If no
   * row matches, nothing changes and no error is raised.
   */
  @Override
  public Object updateEncryptdata(final String id, final String contact,
      final String individual, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The parameters are bound on the acquired statement before the transaction begins. All
        // three are bound with bindString, so the caller must pass non-null strings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEncryptdata.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, contact);
        _argIndex = 2;
        _stmt.bindString(_argIndex, individual);
        _argIndex = 3;
        // The id goes into the WHERE placeholder, which is third in the SQL even though it is the
        // first argument of this method.
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateEncryptdata.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Suspending update that rewrites eight text columns on every our_partners row whose partnerCode
   * equals the given code. Other columns, such as the title and image, are left untouched.
   */
  @Override
  public Object updateItemsByCategory(final String partnerCode, final String bookButtonLink,
      final String bookButtonText, final String exploreMoreLink, final String exploreMoreText,
      final String howToAvailDescription, final String descriptionHtml, final String altText,
      final String subtitle, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The eight values are bound in the order of the SET clause, and the partner code goes
        // last at index 9. Every parameter uses bindString, so none may be null.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemsByCategory.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, bookButtonLink);
        _argIndex = 2;
        _stmt.bindString(_argIndex, bookButtonText);
        _argIndex = 3;
        _stmt.bindString(_argIndex, exploreMoreLink);
        _argIndex = 4;
        _stmt.bindString(_argIndex, exploreMoreText);
        _argIndex = 5;
        _stmt.bindString(_argIndex, howToAvailDescription);
        _argIndex = 6;
        _stmt.bindString(_argIndex, descriptionHtml);
        _argIndex = 7;
        _stmt.bindString(_argIndex, altText);
        _argIndex = 8;
        _stmt.bindString(_argIndex, subtitle);
        _argIndex = 9;
        _stmt.bindString(_argIndex, partnerCode);
        try {
          __db.beginTransaction();
          try {
            // Every row sharing the partner code is updated. If there is no match, this is a no-op
            // and no row is created.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateItemsByCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties our_partners. Both partner Flows emit again, and getItemByPartnerCode then yields
   * null.
   */
  @Override
  public void deleteAllOurPartners() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOurPartners.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllOurPartners.release(_stmt);
    }
  }

  /**
   * Empties loyalty_landing_banner so getAllLoyaltyBannerDetails emits an empty list.
   */
  @Override
  public void deleteAllLandingBanner() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLandingBanner.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllLandingBanner.release(_stmt);
    }
  }

  /**
   * Empties loyalty_membership, the premium tier table.
   */
  @Override
  public void deleteAllMembership() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMembership.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllMembership.release(_stmt);
    }
  }

  /**
   * Suspending clear of vouchers_data_list. Every voucher paging source is invalidated regardless
   * of its status filter.
   */
  @Override
  public Object clearAllVouchersData(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllVouchersData.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllVouchersData.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Runs the interface's default deleteAndCreatePartners body and passes this DAO, so its calls
   * land on the methods above. All of them run inside one outer transaction, so whatever that body
   * writes commits or rolls back together.
   */
  @Override
  public void deleteAndCreatePartners(final List<PartnersOffersData.PartnersadsDataItem> listResponse) {
    // The outer transaction makes the inner transactions of the called methods nest inside it.
    // Observers are notified once the outermost transaction ends, not after each step.
    __db.beginTransaction();
    try {
      LoyaltyLandingBannerDao.DefaultImpls.deleteAndCreatePartners(LoyaltyLandingBannerDao_Impl.this, listResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping for the banner list: the default body runs against this DAO inside one
   * transaction.
   */
  @Override
  public void deleteAndCreateLoyaltyBanner(
      final List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner> listResponse) {
    __db.beginTransaction();
    try {
      LoyaltyLandingBannerDao.DefaultImpls.deleteAndCreateLoyaltyBanner(LoyaltyLandingBannerDao_Impl.this, listResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default body for premium tier items in one transaction.
   */
  @Override
  public void deleteAndCreateMembership(
      final List<PremiumTiersData.Data.PremiumtiersList.Items> listResponse) {
    __db.beginTransaction();
    try {
      LoyaltyLandingBannerDao.DefaultImpls.deleteAndCreateMembership(LoyaltyLandingBannerDao_Impl.this, listResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default membership refresh. Its writes to my_membership commit together or not at
   * all.
   */
  @Override
  public void deleteAndCreateMyMemberShip(
      final List<MembershipDetails.ResponsePayload.MyMembershipData> responsePayload) {
    __db.beginTransaction();
    try {
      LoyaltyLandingBannerDao.DefaultImpls.deleteAndCreateMyMemberShip(LoyaltyLandingBannerDao_Impl.this, responsePayload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default tier refresh in one transaction.
   */
  @Override
  public void deleteAndCreateMyTier(final List<MyTiersData.ResponsePayload.TierData> listResponse) {
    __db.beginTransaction();
    try {
      LoyaltyLandingBannerDao.DefaultImpls.deleteAndCreateMyTier(LoyaltyLandingBannerDao_Impl.this, listResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default tier benefits refresh in one transaction.
   */
  @Override
  public void deleteAndCreateTierBenefits(final List<TierBenefits.TierBenefitsItem> listResponse) {
    __db.beginTransaction();
    try {
      LoyaltyLandingBannerDao.DefaultImpls.deleteAndCreateTierBenefits(LoyaltyLandingBannerDao_Impl.this, listResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default balance refresh for a single AwardData object in one transaction.
   */
  @Override
  public void deleteAndCreateMyBalance(final BalanceData.ResponsePayload.AwardData responsePayload) {
    __db.beginTransaction();
    try {
      LoyaltyLandingBannerDao.DefaultImpls.deleteAndCreateMyBalance(LoyaltyLandingBannerDao_Impl.this, responsePayload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default refresh of the claim-point airline list in one transaction.
   */
  @Override
  public void deleteAndCreateAirlineList(final List<StarAlliance> airlinesResponse) {
    __db.beginTransaction();
    try {
      LoyaltyLandingBannerDao.DefaultImpls.deleteAndCreateAirlineList(LoyaltyLandingBannerDao_Impl.this, airlinesResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default airport list refresh in one transaction.
   */
  @Override
  public void deleteAndCreateStarAllianceAirportList(
      final List<StarAllianceAirportDetails> starAllianceList) {
    __db.beginTransaction();
    try {
      LoyaltyLandingBannerDao.DefaultImpls.deleteAndCreateStarAllianceAirportList(LoyaltyLandingBannerDao_Impl.this, starAllianceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default refresh of the full airline list in one transaction.
   */
  @Override
  public void deleteAndCreateAllAirlineList(final List<AirlineResponse.AirlineResponseData> airlineList) {
    __db.beginTransaction();
    try {
      LoyaltyLandingBannerDao.DefaultImpls.deleteAndCreateAllAirlineList(LoyaltyLandingBannerDao_Impl.this, airlineList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Flow that runs the query on collection and again whenever Room records a write to
   * loyalty_landing_banner. Each emission is a new list built from a fresh cursor.
   */
  @Override
  public Flow<List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>> getAllLoyaltyBannerDetails() {
    final String _sql = "SELECT * FROM loyalty_landing_banner";
    // The query takes no arguments. The same statement object is reused on every rerun of the Flow
    // and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"loyalty_landing_banner"}, new Callable<List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>>() {
      @Override
      @NonNull
      public List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner> call() throws Exception {
        // The query runs outside a transaction, with no cursor copy and no cancellation signal.
        // The cursor is closed in finally even if a converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once per run. A missing column throws instead of
          // silently reading the wrong data.
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The list is sized to the row count, so an empty table yields an empty list, never
          // null.
          final List<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner> _result = new ArrayList<LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner _item;
            final Description _tmpDescription;
            final String _tmp;
            // A NULL description column produces a null Description without calling the converter.
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_tmp == null) {
              _tmpDescription = null;
            } else {
              _tmpDescription = __converter.fromStringToDescription(_tmp);
            }
            final String _tmpId;
            // The id and title are read without a null check, in line with the write side, which
            // always binds them.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Img _tmpImg;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImg);
            }
            // The image value is passed to the converter even when it is null, unlike the
            // description, so fromStringToImg decides what a missing image becomes.
            _tmpImg = __converter.fromStringToImg(_tmp_1);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner(_tmpDescription,_tmpId,_tmpImg,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object once the callable is garbage-collected. The Flow may run
      // the same statement many times, so it cannot be released after a single run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow over loyalty_membership that rebuilds premium tier items each time that table changes.
   */
  @Override
  public Flow<List<PremiumTiersData.Data.PremiumtiersList.Items>> getAllLoyaltyMembershipDetails() {
    final String _sql = "SELECT * FROM loyalty_membership";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"loyalty_membership"}, new Callable<List<PremiumTiersData.Data.PremiumtiersList.Items>>() {
      @Override
      @NonNull
      public List<PremiumTiersData.Data.PremiumtiersList.Items> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTiers = CursorUtil.getColumnIndexOrThrow(_cursor, "tiers");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<PremiumTiersData.Data.PremiumtiersList.Items> _result = new ArrayList<PremiumTiersData.Data.PremiumtiersList.Items>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PremiumTiersData.Data.PremiumtiersList.Items _item;
            final int _tmpId;
            // The id is read as an int, so a stored key outside the int range would not survive
            // the read.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<PremiumTiersData.Data.PremiumtiersList.Items.TiersItem> _tmpTiers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTiers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTiers);
            }
            // The raw tiers text, NULL included, goes straight to fromStringToListTierItem, which
            // decides what a missing list becomes.
            _tmpTiers = __loyaltyConverter.fromStringToListTierItem(_tmp);
            final PremiumTiersData.Data.PremiumtiersList.Items.Description _tmpDescription;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_tmp_1 == null) {
              _tmpDescription = null;
            } else {
              _tmpDescription = __loyaltyConverter.stringToTierDescription(_tmp_1);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item = new PremiumTiersData.Data.PremiumtiersList.Items(_tmpId,_tmpTiers,_tmpDescription,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow over every partner offer row. It re-emits after inserts, deletes, and
   * updateItemsByCategory.
   */
  @Override
  public Flow<List<PartnersOffersData.PartnersadsDataItem>> getAllPartnersDetails() {
    final String _sql = "SELECT * FROM our_partners";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"our_partners"}, new Callable<List<PartnersOffersData.PartnersadsDataItem>>() {
      @Override
      @NonNull
      public List<PartnersOffersData.PartnersadsDataItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImage");
          final int _cursorIndexOfLastModifierTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifierTime");
          final int _cursorIndexOfBookButtonLink = CursorUtil.getColumnIndexOrThrow(_cursor, "bookButtonLink");
          final int _cursorIndexOfBookButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookButtonText");
          final int _cursorIndexOfExploreMoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreMoreLink");
          final int _cursorIndexOfExploreMoreText = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreMoreText");
          final int _cursorIndexOfHowToAvailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "howToAvailDescription");
          final int _cursorIndexOfDescriptionHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionHtml");
          final int _cursorIndexOfAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "altText");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final List<PartnersOffersData.PartnersadsDataItem> _result = new ArrayList<PartnersOffersData.PartnersadsDataItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PartnersOffersData.PartnersadsDataItem _item;
            final int _tmpId;
            // Columns are read in the same order as the sixteen-argument constructor below.
            // Reordering either side would put values into the wrong fields.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpPartnerCode;
            if (_cursor.isNull(_cursorIndexOfPartnerCode)) {
              _tmpPartnerCode = null;
            } else {
              _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpBannerImage;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBannerImage = null;
            } else {
              _tmpBannerImage = _cursor.getString(_cursorIndexOfBannerImage);
            }
            final String _tmpLastModifierTime;
            if (_cursor.isNull(_cursorIndexOfLastModifierTime)) {
              _tmpLastModifierTime = null;
            } else {
              _tmpLastModifierTime = _cursor.getString(_cursorIndexOfLastModifierTime);
            }
            final String _tmpBookButtonLink;
            if (_cursor.isNull(_cursorIndexOfBookButtonLink)) {
              _tmpBookButtonLink = null;
            } else {
              _tmpBookButtonLink = _cursor.getString(_cursorIndexOfBookButtonLink);
            }
            final String _tmpBookButtonText;
            if (_cursor.isNull(_cursorIndexOfBookButtonText)) {
              _tmpBookButtonText = null;
            } else {
              _tmpBookButtonText = _cursor.getString(_cursorIndexOfBookButtonText);
            }
            final String _tmpExploreMoreLink;
            if (_cursor.isNull(_cursorIndexOfExploreMoreLink)) {
              _tmpExploreMoreLink = null;
            } else {
              _tmpExploreMoreLink = _cursor.getString(_cursorIndexOfExploreMoreLink);
            }
            final String _tmpExploreMoreText;
            if (_cursor.isNull(_cursorIndexOfExploreMoreText)) {
              _tmpExploreMoreText = null;
            } else {
              _tmpExploreMoreText = _cursor.getString(_cursorIndexOfExploreMoreText);
            }
            final String _tmpHowToAvailDescription;
            if (_cursor.isNull(_cursorIndexOfHowToAvailDescription)) {
              _tmpHowToAvailDescription = null;
            } else {
              _tmpHowToAvailDescription = _cursor.getString(_cursorIndexOfHowToAvailDescription);
            }
            final String _tmpDescriptionHtml;
            if (_cursor.isNull(_cursorIndexOfDescriptionHtml)) {
              _tmpDescriptionHtml = null;
            } else {
              _tmpDescriptionHtml = _cursor.getString(_cursorIndexOfDescriptionHtml);
            }
            final String _tmpAltText;
            if (_cursor.isNull(_cursorIndexOfAltText)) {
              _tmpAltText = null;
            } else {
              _tmpAltText = _cursor.getString(_cursorIndexOfAltText);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            _item = new PartnersOffersData.PartnersadsDataItem(_tmpId,_tmpImage,_tmpPartnerCode,_tmpDescription,_tmpTitle,_tmpCategory,_tmpBannerImage,_tmpLastModifierTime,_tmpBookButtonLink,_tmpBookButtonText,_tmpExploreMoreLink,_tmpExploreMoreText,_tmpHowToAvailDescription,_tmpDescriptionHtml,_tmpAltText,_tmpSubtitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow of the offer whose partnerCode matches. It emits again on any change to our_partners,
   * even one that does not affect this row.
   */
  @Override
  public Flow<PartnersOffersData.PartnersadsDataItem> getItemByPartnerCode(final String partnerCode) {
    final String _sql = "SELECT * FROM our_partners WHERE partnerCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The code is bound once when the statement is created and stays the same across reruns.
    // bindString requires a non-null partner code.
    _statement.bindString(_argIndex, partnerCode);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"our_partners"}, new Callable<PartnersOffersData.PartnersadsDataItem>() {
      @Override
      @NonNull
      public PartnersOffersData.PartnersadsDataItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImage");
          final int _cursorIndexOfLastModifierTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifierTime");
          final int _cursorIndexOfBookButtonLink = CursorUtil.getColumnIndexOrThrow(_cursor, "bookButtonLink");
          final int _cursorIndexOfBookButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "bookButtonText");
          final int _cursorIndexOfExploreMoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreMoreLink");
          final int _cursorIndexOfExploreMoreText = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreMoreText");
          final int _cursorIndexOfHowToAvailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "howToAvailDescription");
          final int _cursorIndexOfDescriptionHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionHtml");
          final int _cursorIndexOfAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "altText");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final PartnersOffersData.PartnersadsDataItem _result;
          // Only the first matching row is used. If several rows share the code, the rest are
          // ignored and the order comes from SQLite, because the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpPartnerCode;
            if (_cursor.isNull(_cursorIndexOfPartnerCode)) {
              _tmpPartnerCode = null;
            } else {
              _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpBannerImage;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBannerImage = null;
            } else {
              _tmpBannerImage = _cursor.getString(_cursorIndexOfBannerImage);
            }
            final String _tmpLastModifierTime;
            if (_cursor.isNull(_cursorIndexOfLastModifierTime)) {
              _tmpLastModifierTime = null;
            } else {
              _tmpLastModifierTime = _cursor.getString(_cursorIndexOfLastModifierTime);
            }
            final String _tmpBookButtonLink;
            if (_cursor.isNull(_cursorIndexOfBookButtonLink)) {
              _tmpBookButtonLink = null;
            } else {
              _tmpBookButtonLink = _cursor.getString(_cursorIndexOfBookButtonLink);
            }
            final String _tmpBookButtonText;
            if (_cursor.isNull(_cursorIndexOfBookButtonText)) {
              _tmpBookButtonText = null;
            } else {
              _tmpBookButtonText = _cursor.getString(_cursorIndexOfBookButtonText);
            }
            final String _tmpExploreMoreLink;
            if (_cursor.isNull(_cursorIndexOfExploreMoreLink)) {
              _tmpExploreMoreLink = null;
            } else {
              _tmpExploreMoreLink = _cursor.getString(_cursorIndexOfExploreMoreLink);
            }
            final String _tmpExploreMoreText;
            if (_cursor.isNull(_cursorIndexOfExploreMoreText)) {
              _tmpExploreMoreText = null;
            } else {
              _tmpExploreMoreText = _cursor.getString(_cursorIndexOfExploreMoreText);
            }
            final String _tmpHowToAvailDescription;
            if (_cursor.isNull(_cursorIndexOfHowToAvailDescription)) {
              _tmpHowToAvailDescription = null;
            } else {
              _tmpHowToAvailDescription = _cursor.getString(_cursorIndexOfHowToAvailDescription);
            }
            final String _tmpDescriptionHtml;
            if (_cursor.isNull(_cursorIndexOfDescriptionHtml)) {
              _tmpDescriptionHtml = null;
            } else {
              _tmpDescriptionHtml = _cursor.getString(_cursorIndexOfDescriptionHtml);
            }
            final String _tmpAltText;
            if (_cursor.isNull(_cursorIndexOfAltText)) {
              _tmpAltText = null;
            } else {
              _tmpAltText = _cursor.getString(_cursorIndexOfAltText);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            _result = new PartnersOffersData.PartnersadsDataItem(_tmpId,_tmpImage,_tmpPartnerCode,_tmpDescription,_tmpTitle,_tmpCategory,_tmpBannerImage,_tmpLastModifierTime,_tmpBookButtonLink,_tmpBookButtonText,_tmpExploreMoreLink,_tmpExploreMoreText,_tmpHowToAvailDescription,_tmpDescriptionHtml,_tmpAltText,_tmpSubtitle);
          } else {
            // No match makes the Flow emit null, so collectors must handle a missing offer.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow over my_balance. Each row becomes an AwardData holding decoded awards and the row id.
   */
  @Override
  public Flow<List<BalanceData.ResponsePayload.AwardData>> getAllMyBalanceDetails() {
    final String _sql = "SELECT * FROM my_balance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"my_balance"}, new Callable<List<BalanceData.ResponsePayload.AwardData>>() {
      @Override
      @NonNull
      public List<BalanceData.ResponsePayload.AwardData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAwards = CursorUtil.getColumnIndexOrThrow(_cursor, "awards");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<BalanceData.ResponsePayload.AwardData> _result = new ArrayList<BalanceData.ResponsePayload.AwardData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BalanceData.ResponsePayload.AwardData _item;
            final BalanceData.ResponsePayload.AwardData.Awards _tmpAwards;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAwards)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAwards);
            }
            if (_tmp == null) {
              _tmpAwards = null;
            } else {
              // The awards JSON is decoded only for non-NULL columns. A NULL column leaves the
              // awards field null.
              _tmpAwards = __loyaltyConverter.stringToAwardData(_tmp);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new BalanceData.ResponsePayload.AwardData(_tmpAwards,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow over my_membership that rebuilds each membership with its nested objects decoded from
   * their text columns.
   */
  @Override
  public Flow<List<MembershipDetails.ResponsePayload.MyMembershipData>> getMyMembershipDetails() {
    final String _sql = "SELECT * FROM my_membership";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"my_membership"}, new Callable<List<MembershipDetails.ResponsePayload.MyMembershipData>>() {
      @Override
      public List<MembershipDetails.ResponsePayload.MyMembershipData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfEnrolmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolmentDate");
          final int _cursorIndexOfEnrolmentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolmentSource");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
          final int _cursorIndexOfLoyaltyAward = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyAward");
          final int _cursorIndexOfMainTier = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTier");
          final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipId");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContactEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEncrypt");
          final int _cursorIndexOfIndividualEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "individualEncrypt");
          final List<MembershipDetails.ResponsePayload.MyMembershipData> _result = new ArrayList<MembershipDetails.ResponsePayload.MyMembershipData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MembershipDetails.ResponsePayload.MyMembershipData _item;
            final MembershipDetails.ResponsePayload.MyMembershipData.Contact _tmpContact;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfContact);
            }
            if (_tmp == null) {
              _tmpContact = null;
            } else {
              _tmpContact = __loyaltyConverter.stringToContacts(_tmp);
            }
            final String _tmpEnrolmentDate;
            if (_cursor.isNull(_cursorIndexOfEnrolmentDate)) {
              _tmpEnrolmentDate = null;
            } else {
              _tmpEnrolmentDate = _cursor.getString(_cursorIndexOfEnrolmentDate);
            }
            final String _tmpEnrolmentSource;
            if (_cursor.isNull(_cursorIndexOfEnrolmentSource)) {
              _tmpEnrolmentSource = null;
            } else {
              _tmpEnrolmentSource = _cursor.getString(_cursorIndexOfEnrolmentSource);
            }
            final String _tmpId;
            // The id is read without a null check. The membership writer always binds it, and
            // updateEncryptdata matches on it.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final MembershipDetails.ResponsePayload.MyMembershipData.Individual _tmpIndividual;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIndividual)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIndividual);
            }
            if (_tmp_1 == null) {
              _tmpIndividual = null;
            } else {
              _tmpIndividual = __loyaltyConverter.stringToIndividual(_tmp_1);
            }
            final List<MembershipDetails.ResponsePayload.MyMembershipData.LoyaltyAward> _tmpLoyaltyAward;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLoyaltyAward)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLoyaltyAward);
            }
            // The loyalty award list is converted even when the column is NULL, so the converter
            // determines the resulting value.
            _tmpLoyaltyAward = __loyaltyConverter.fromStringToListLoyaltyAward(_tmp_2);
            final MembershipDetails.ResponsePayload.MyMembershipData.MainTier _tmpMainTier;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMainTier)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMainTier);
            }
            if (_tmp_3 == null) {
              _tmpMainTier = null;
            } else {
              _tmpMainTier = __loyaltyConverter.stringToMainTier(_tmp_3);
            }
            final String _tmpMembershipId;
            if (_cursor.isNull(_cursorIndexOfMembershipId)) {
              _tmpMembershipId = null;
            } else {
              _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
            }
            final MembershipDetails.ResponsePayload.MyMembershipData.Meta _tmpMeta;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMeta);
            }
            if (_tmp_4 == null) {
              _tmpMeta = null;
            } else {
              // Meta is decoded with membershipStringToMeta, while the write side used
              // metaToString.
              _tmpMeta = __loyaltyConverter.membershipStringToMeta(_tmp_4);
            }
            final String _tmpSubType;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null;
            } else {
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final MembershipDetails.ResponsePayload.MyMembershipData.Status _tmpStatus;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_tmp_5 == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = __loyaltyConverter.stringToStatus(_tmp_5);
            }
            // The encrypted copies come back exactly as stored, whether they came from the insert
            // or from a later updateEncryptdata.
            final String _tmpContactEncrypt;
            if (_cursor.isNull(_cursorIndexOfContactEncrypt)) {
              _tmpContactEncrypt = null;
            } else {
              _tmpContactEncrypt = _cursor.getString(_cursorIndexOfContactEncrypt);
            }
            final String _tmpIndividualEncrypt;
            if (_cursor.isNull(_cursorIndexOfIndividualEncrypt)) {
              _tmpIndividualEncrypt = null;
            } else {
              _tmpIndividualEncrypt = _cursor.getString(_cursorIndexOfIndividualEncrypt);
            }
            _item = new MembershipDetails.ResponsePayload.MyMembershipData(_tmpContact,_tmpEnrolmentDate,_tmpEnrolmentSource,_tmpId,_tmpIndividual,_tmpLoyaltyAward,_tmpMainTier,_tmpMembershipId,_tmpMeta,_tmpSubType,_tmpType,_tmpStatus,_tmpContactEncrypt,_tmpIndividualEncrypt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow over tier_benefits_new that decodes benefits and attractions for each row.
   */
  @Override
  public Flow<List<TierBenefits.TierBenefitsItem>> getTierBenefitsDetails() {
    final String _sql = "SELECT * FROM tier_benefits_new";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tier_benefits_new"}, new Callable<List<TierBenefits.TierBenefitsItem>>() {
      @Override
      @NonNull
      public List<TierBenefits.TierBenefitsItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTierName = CursorUtil.getColumnIndexOrThrow(_cursor, "tierName");
          final int _cursorIndexOfBenefits = CursorUtil.getColumnIndexOrThrow(_cursor, "benefits");
          final int _cursorIndexOfAttractions = CursorUtil.getColumnIndexOrThrow(_cursor, "attractions");
          final List<TierBenefits.TierBenefitsItem> _result = new ArrayList<TierBenefits.TierBenefitsItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TierBenefits.TierBenefitsItem _item;
            final int _tmpId;
            // The id comes back as an int. Rows inserted with id 0 carry their SQLite-assigned key
            // here.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTierName;
            if (_cursor.isNull(_cursorIndexOfTierName)) {
              _tmpTierName = null;
            } else {
              _tmpTierName = _cursor.getString(_cursorIndexOfTierName);
            }
            final TierBenefits.TierBenefitsItem.Benefits _tmpBenefits;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBenefits)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBenefits);
            }
            if (_tmp == null) {
              _tmpBenefits = null;
            } else {
              // Nested benefits are decoded only when the column holds text. A NULL column gives
              // null benefits.
              _tmpBenefits = __loyaltyConverter.stringToBenefits(_tmp);
            }
            final List<String> _tmpAttractions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAttractions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAttractions);
            }
            if (_tmp_1 == null) {
              _tmpAttractions = null;
            } else {
              // The JSON array is read back with the list type captured by the converter's type token
              final Type _listType = new NullableStringListType().getType();
              _tmpAttractions = (List<String>) new Gson().fromJson(_tmp_1, _listType);
            }
            _item = new TierBenefits.TierBenefitsItem(_tmpId,_tmpTierName,_tmpBenefits,_tmpAttractions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow over my_tier that rebuilds each tier, including the tri-state flags and the decoded
   * target list.
   */
  @Override
  public Flow<List<MyTiersData.ResponsePayload.TierData>> getMyTierDetails() {
    final String _sql = "SELECT * FROM my_tier";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"my_tier"}, new Callable<List<MyTiersData.ResponsePayload.TierData>>() {
      @Override
      @NonNull
      public List<MyTiersData.ResponsePayload.TierData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAirlinePriorityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlinePriorityCode");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelled");
          final int _cursorIndexOfIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDate");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfMaintain = CursorUtil.getColumnIndexOrThrow(_cursor, "maintain");
          final int _cursorIndexOfQualificationPeriodStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "qualificationPeriodStartDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfTierType = CursorUtil.getColumnIndexOrThrow(_cursor, "tierType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValidityStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validityStartDate");
          final int _cursorIndexOfValidityEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validityEndDate");
          final List<MyTiersData.ResponsePayload.TierData> _result = new ArrayList<MyTiersData.ResponsePayload.TierData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MyTiersData.ResponsePayload.TierData _item;
            final String _tmpAirlinePriorityCode;
            if (_cursor.isNull(_cursorIndexOfAirlinePriorityCode)) {
              _tmpAirlinePriorityCode = null;
            } else {
              _tmpAirlinePriorityCode = _cursor.getString(_cursorIndexOfAirlinePriorityCode);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpId;
            // The tier id must be present, since it is read without a null check.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Boolean _tmpIsActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // A stored 1 reads as true, 0 as false and NULL as null. Any other nonzero value, such
            // as 2, also reads as true.
            _tmpIsActive = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsCancelled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCancelled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCancelled);
            }
            _tmpIsCancelled = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpIssueDate;
            if (_cursor.isNull(_cursorIndexOfIssueDate)) {
              _tmpIssueDate = null;
            } else {
              _tmpIssueDate = _cursor.getString(_cursorIndexOfIssueDate);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final boolean _tmpMaintain;
            final int _tmp_2;
            // maintain is read as a plain int with no NULL branch and becomes true for any nonzero
            // value.
            _tmp_2 = _cursor.getInt(_cursorIndexOfMaintain);
            _tmpMaintain = _tmp_2 != 0;
            final String _tmpQualificationPeriodStartDate;
            if (_cursor.isNull(_cursorIndexOfQualificationPeriodStartDate)) {
              _tmpQualificationPeriodStartDate = null;
            } else {
              _tmpQualificationPeriodStartDate = _cursor.getString(_cursorIndexOfQualificationPeriodStartDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final List<MyTiersData.ResponsePayload.TierData.Target> _tmpTargets;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTargets);
            }
            // The raw targets text, NULL included, is given to fromStringToListMyTargetItem.
            _tmpTargets = __loyaltyConverter.fromStringToListMyTargetItem(_tmp_3);
            final String _tmpTierType;
            if (_cursor.isNull(_cursorIndexOfTierType)) {
              _tmpTierType = null;
            } else {
              _tmpTierType = _cursor.getString(_cursorIndexOfTierType);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpValidityStartDate;
            if (_cursor.isNull(_cursorIndexOfValidityStartDate)) {
              _tmpValidityStartDate = null;
            } else {
              _tmpValidityStartDate = _cursor.getString(_cursorIndexOfValidityStartDate);
            }
            final String _tmpValidityEndDate;
            if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
              _tmpValidityEndDate = null;
            } else {
              _tmpValidityEndDate = _cursor.getString(_cursorIndexOfValidityEndDate);
            }
            _item = new MyTiersData.ResponsePayload.TierData(_tmpAirlinePriorityCode,_tmpCategory,_tmpCode,_tmpId,_tmpIsActive,_tmpIsCancelled,_tmpIssueDate,_tmpLabel,_tmpLevel,_tmpMaintain,_tmpQualificationPeriodStartDate,_tmpStatus,_tmpTargets,_tmpTierType,_tmpType,_tmpValidityStartDate,_tmpValidityEndDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow over the claim-point airline list that re-emits after inserts or after
   * deleteAirlineListFromDB.
   */
  @Override
  public Flow<List<StarAlliance>> getAirlineList() {
    final String _sql = "SELECT * FROM star_claim_point_airlines";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"star_claim_point_airlines"}, new Callable<List<StarAlliance>>() {
      @Override
      @NonNull
      public List<StarAlliance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
          final int _cursorIndexOfAirlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_name");
          final int _cursorIndexOfRetroPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_period");
          final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_code");
          final List<StarAlliance> _result = new ArrayList<StarAlliance>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StarAlliance _item;
            final int _tmpUId;
            // uId comes back as the stored key, which SQLite assigned for rows that were inserted
            // with 0.
            _tmpUId = _cursor.getInt(_cursorIndexOfUId);
            final String _tmpAirlineName;
            if (_cursor.isNull(_cursorIndexOfAirlineName)) {
              _tmpAirlineName = null;
            } else {
              _tmpAirlineName = _cursor.getString(_cursorIndexOfAirlineName);
            }
            final String _tmpRetroPeriod;
            if (_cursor.isNull(_cursorIndexOfRetroPeriod)) {
              _tmpRetroPeriod = null;
            } else {
              _tmpRetroPeriod = _cursor.getString(_cursorIndexOfRetroPeriod);
            }
            final String _tmpAirlineCode;
            if (_cursor.isNull(_cursorIndexOfAirlineCode)) {
              _tmpAirlineCode = null;
            } else {
              _tmpAirlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
            }
            _item = new StarAlliance(_tmpUId,_tmpAirlineName,_tmpRetroPeriod,_tmpAirlineCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking check of whether the claim-point airline table has no rows. COUNT(*) == 0 yields 1
   * for an empty table and 0 otherwise, so 0 rows gives true and 3 rows gives false.
   */
  @Override
  public boolean isAirlineListEmpty() {
    final String _sql = "SELECT COUNT(*) == 0 FROM star_claim_point_airlines";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking call, so the same guard against use inside a suspending transaction
    // applies.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // The fallback for a cursor with no row is false. An aggregate query like this one
        // normally returns exactly one row.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after use, because no Flow reruns it.
      _statement.release();
    }
  }

  /**
   * Flow over star_alliance_airports that rebuilds each airport, including coordinates and flags.
   */
  @Override
  public Flow<List<StarAllianceAirportDetails>> getStarAllianceAirportList() {
    final String _sql = "SELECT * FROM star_alliance_airports";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"star_alliance_airports"}, new Callable<List<StarAllianceAirportDetails>>() {
      @Override
      public List<StarAllianceAirportDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_city");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_code");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular");
          final int _cursorIndexOfPortraitImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_img_url");
          final int _cursorIndexOfLandscapeImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "landscape_img_url");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
          final List<StarAllianceAirportDetails> _result = new ArrayList<StarAllianceAirportDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StarAllianceAirportDetails _item;
            final String _tmpAirportCity;
            if (_cursor.isNull(_cursorIndexOfAirportCity)) {
              _tmpAirportCity = null;
            } else {
              _tmpAirportCity = _cursor.getString(_cursorIndexOfAirportCity);
            }
            final String _tmpAirportCode;
            // airport_code is read without a null check, matching the write side, which requires
            // it.
            _tmpAirportCode = _cursor.getString(_cursorIndexOfAirportCode);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpAirportName;
            if (_cursor.isNull(_cursorIndexOfAirportName)) {
              _tmpAirportName = null;
            } else {
              _tmpAirportName = _cursor.getString(_cursorIndexOfAirportName);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              // Coordinates come back as nullable Doubles, so an airport stored without
              // coordinates keeps null instead of 0.0.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpPublishedAt;
            if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
              _tmpPublishedAt = null;
            } else {
              _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
            }
            final Double _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getDouble(_cursorIndexOfUpdatedAt);
            }
            final Boolean _tmpIsPopular;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsPopular)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPopular);
            }
            // is_popular is restored to true, false or null from 1, 0 or NULL.
            _tmpIsPopular = _tmp == null ? null : _tmp != 0;
            final String _tmpPortraitImgUrl;
            if (_cursor.isNull(_cursorIndexOfPortraitImgUrl)) {
              _tmpPortraitImgUrl = null;
            } else {
              _tmpPortraitImgUrl = _cursor.getString(_cursorIndexOfPortraitImgUrl);
            }
            final String _tmpLandscapeImgUrl;
            if (_cursor.isNull(_cursorIndexOfLandscapeImgUrl)) {
              _tmpLandscapeImgUrl = null;
            } else {
              _tmpLandscapeImgUrl = _cursor.getString(_cursorIndexOfLandscapeImgUrl);
            }
            final boolean _tmpIsFavourite;
            final int _tmp_1;
            // is_favourite has no NULL branch. Any nonzero value reads as true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_1 != 0;
            _item = new StarAllianceAirportDetails(_tmpAirportCity,_tmpAirportCode,_tmpCountryCode,_tmpCountryName,_tmpAirportName,_tmpCreatedAt,_tmpLatitude,_tmpLongitude,_tmpPublishedAt,_tmpUpdatedAt,_tmpIsPopular,_tmpPortraitImgUrl,_tmpLandscapeImgUrl,_tmpIsFavourite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending count of airport rows. It returns the number directly and does not emit updates
   * after later changes.
   */
  @Override
  public Object getRowCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM star_alliance_airports";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room interrupt the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is opened, so the count runs on Room's query executor instead.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // The fallback when no row comes back is 0, keeping the result non-null.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending check that returns true when my_membership holds at least one row. For example, it
   * returns true after insertMyMembership and false after deleteMyMembership.
   */
  @Override
  public Object isUserLoggedIn(final Continuation<? super Boolean> $completion) {
    // COUNT(*) > 0 yields 1 or 0, which is turned into a Boolean below. Any nonzero value counts
    // as true.
    final String _sql = "SELECT COUNT(*) > 0 FROM my_membership";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            // The fallback is false when the cursor has no row.
            _result = Boolean.FALSE;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Flow over my_activities_response_payload. Each row becomes a full payload with its activity
   * list, errors, included block and meta decoded.
   */
  @Override
  public Flow<List<RecentActivitiesData.ResponsePayload>> getMyActivityList() {
    final String _sql = "SELECT * FROM my_activities_response_payload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"my_activities_response_payload"}, new Callable<List<RecentActivitiesData.ResponsePayload>>() {
      @Override
      @NonNull
      public List<RecentActivitiesData.ResponsePayload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "errors");
          final int _cursorIndexOfIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "included");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<RecentActivitiesData.ResponsePayload> _result = new ArrayList<RecentActivitiesData.ResponsePayload>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentActivitiesData.ResponsePayload _item;
            final List<RecentActivitiesData.ResponsePayload.MyActivities> _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The raw data text, NULL included, is given to fromStringToActivitiesListTierItem.
            _tmpData = __loyaltyConverter.fromStringToActivitiesListTierItem(_tmp);
            final List<String> _tmpErrors;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfErrors)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfErrors);
            }
            // Errors come back through the general Converter, mirroring the stringFromList call on
            // the write side.
            _tmpErrors = __converter.fromStringToStringList(_tmp_1);
            final RecentActivitiesData.ResponsePayload.Included _tmpIncluded;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIncluded)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIncluded);
            }
            if (_tmp_2 == null) {
              _tmpIncluded = null;
            } else {
              _tmpIncluded = __loyaltyConverter.stringToActivityIncluded(_tmp_2);
            }
            final RecentActivitiesData.Meta _tmpMeta;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMeta);
            }
            if (_tmp_3 == null) {
              _tmpMeta = null;
            } else {
              // The meta is decoded with stringToTierActivityMeta into RecentActivitiesData.Meta.
              // The write side produced it with activityMetaToString.
              _tmpMeta = __loyaltyConverter.stringToTierActivityMeta(_tmp_3);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new RecentActivitiesData.ResponsePayload(_tmpData,_tmpErrors,_tmpIncluded,_tmpMeta,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Paged view of my_recent_activities_evolved. LimitOffsetPagingSource counts the rows, runs the
   * query with LIMIT and OFFSET for each page, and invalidates itself when the table changes.
   */
  @Override
  public PagingSource<Integer, ActivitiesPage> pagingSource() {
    final String _sql = "SELECT * FROM my_recent_activities_evolved";
    // The acquired statement is handed to the paging source, which uses it for every page load, so
    // it is not released here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<ActivitiesPage>(_statement, __db, new String[] {"my_recent_activities_evolved"}) {
      @Override
      @NonNull
      public List<ActivitiesPage> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(cursor, "history");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
        final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(cursor, "membership");
        final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
        final int _cursorIndexOfRelated = CursorUtil.getColumnIndexOrThrow(cursor, "related");
        final int _cursorIndexOfSnapshot = CursorUtil.getColumnIndexOrThrow(cursor, "snapshot");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "subType");
        final int _cursorIndexOfTransaction = CursorUtil.getColumnIndexOrThrow(cursor, "transaction");
        final int _cursorIndexOfIncludedActivityDetail = CursorUtil.getColumnIndexOrThrow(cursor, "includedActivityDetail");
        final int _cursorIndexOfDateForFilter = CursorUtil.getColumnIndexOrThrow(cursor, "dateForFilter");
        final List<ActivitiesPage> _result = new ArrayList<ActivitiesPage>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ActivitiesPage _item;
          final List<RecentActivitiesData.ResponsePayload.MyActivities.History> _tmpHistory;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfHistory)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfHistory);
          }
          // The raw history text, NULL included, goes to fromStringToHistoryListTierItem.
          _tmpHistory = __loyaltyConverter.fromStringToHistoryListTierItem(_tmp);
          final String _tmpId;
          _tmpId = cursor.getString(_cursorIndexOfId);
          final Boolean _tmpIsHidden;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfIsHidden)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfIsHidden);
          }
          // isHidden is restored to three states from 1, 0 or NULL.
          _tmpIsHidden = _tmp_1 == null ? null : _tmp_1 != 0;
          final RecentActivitiesData.ResponsePayload.MyActivities.Membership _tmpMembership;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfMembership)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfMembership);
          }
          if (_tmp_2 == null) {
            _tmpMembership = null;
          } else {
            _tmpMembership = __loyaltyConverter.stringToMembership(_tmp_2);
          }
          final RecentActivitiesData.ResponsePayload.MyActivities.Meta _tmpMeta;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfMeta)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfMeta);
          }
          if (_tmp_3 == null) {
            _tmpMeta = null;
          } else {
            _tmpMeta = __loyaltyConverter.stringToActivityMeta(_tmp_3);
          }
          final List<RecentActivitiesData.ResponsePayload.MyActivities.Related> _tmpRelated;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfRelated)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfRelated);
          }
          // The related list is converted even when its column is NULL, so the converter
          // determines the result.
          _tmpRelated = __loyaltyConverter.fromStringToRelatedListTierItem(_tmp_4);
          final RecentActivitiesData.ResponsePayload.MyActivities.Snapshot _tmpSnapshot;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfSnapshot)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfSnapshot);
          }
          if (_tmp_5 == null) {
            _tmpSnapshot = null;
          } else {
            _tmpSnapshot = __loyaltyConverter.stringToActivitySnapshot(_tmp_5);
          }
          final String _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpSubType;
          if (cursor.isNull(_cursorIndexOfSubType)) {
            _tmpSubType = null;
          } else {
            _tmpSubType = cursor.getString(_cursorIndexOfSubType);
          }
          final RecentActivitiesData.ResponsePayload.MyActivities.Transaction _tmpTransaction;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfTransaction)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfTransaction);
          }
          if (_tmp_6 == null) {
            _tmpTransaction = null;
          } else {
            _tmpTransaction = __loyaltyConverter.stringToTransaction(_tmp_6);
          }
          final RecentActivitiesData.ResponsePayload.Included.ActivityDetail _tmpIncludedActivityDetail;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfIncludedActivityDetail)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfIncludedActivityDetail);
          }
          if (_tmp_7 == null) {
            _tmpIncludedActivityDetail = null;
          } else {
            _tmpIncludedActivityDetail = __loyaltyConverter.stringToActivityDetails(_tmp_7);
          }
          final String _tmpDateForFilter;
          if (cursor.isNull(_cursorIndexOfDateForFilter)) {
            _tmpDateForFilter = null;
          } else {
            _tmpDateForFilter = cursor.getString(_cursorIndexOfDateForFilter);
          }
          // The twelve values are passed in the order ActivitiesPage's constructor expects, which
          // is the same as the column order used by its insertion adapter.
          _item = new ActivitiesPage(_tmpHistory,_tmpId,_tmpIsHidden,_tmpMembership,_tmpMeta,_tmpRelated,_tmpSnapshot,_tmpStatus,_tmpSubType,_tmpTransaction,_tmpIncludedActivityDetail,_tmpDateForFilter);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Flow over the full airline table that re-emits after insertAllAirline or
   * deleteAllAirlineListFromDB.
   */
  @Override
  public Flow<List<AirlineResponse.AirlineResponseData>> getAllAirlineList() {
    final String _sql = "SELECT * FROM airline";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"airline"}, new Callable<List<AirlineResponse.AirlineResponseData>>() {
      @Override
      @NonNull
      public List<AirlineResponse.AirlineResponseData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<AirlineResponse.AirlineResponseData> _result = new ArrayList<AirlineResponse.AirlineResponseData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirlineResponse.AirlineResponseData _item;
            final int _tmpUId;
            _tmpUId = _cursor.getInt(_cursorIndexOfUId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new AirlineResponse.AirlineResponseData(_tmpUId,_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Paged view of my_claim_status. Like the activity pages, it uses LIMIT and OFFSET and reloads
   * when claims are inserted or cleared.
   */
  @Override
  public PagingSource<Integer, ClaimHistoryResponse.ResponsePayload.ClaimHistoryData> pagingSourceClaimHistory() {
    final String _sql = "SELECT * FROM my_claim_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>(_statement, __db, new String[] {"my_claim_status"}) {
      @Override
      @NonNull
      public List<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
        final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(cursor, "flight");
        final int _cursorIndexOfFlowIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "flowIdentifier");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
        final int _cursorIndexOfNameCheckOverride = CursorUtil.getColumnIndexOrThrow(cursor, "nameCheckOverride");
        final int _cursorIndexOfProcessReport = CursorUtil.getColumnIndexOrThrow(cursor, "processReport");
        final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
        final int _cursorIndexOfSkipMaxEntryDayCheck = CursorUtil.getColumnIndexOrThrow(cursor, "skipMaxEntryDayCheck");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final List<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData> _result = new ArrayList<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ClaimHistoryResponse.ResponsePayload.ClaimHistoryData _item;
          final int _tmpItemId;
          // itemId is read as an int. Claims inserted with 0 come back with the key SQLite
          // assigned.
          _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
          final ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.Flight _tmpFlight;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfFlight)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfFlight);
          }
          if (_tmp == null) {
            _tmpFlight = null;
          } else {
            _tmpFlight = __loyaltyConverter.stringToClaimFlight(_tmp);
          }
          final String _tmpFlowIdentifier;
          if (cursor.isNull(_cursorIndexOfFlowIdentifier)) {
            _tmpFlowIdentifier = null;
          } else {
            _tmpFlowIdentifier = cursor.getString(_cursorIndexOfFlowIdentifier);
          }
          final String _tmpId;
          _tmpId = cursor.getString(_cursorIndexOfId);
          final String _tmpMode;
          if (cursor.isNull(_cursorIndexOfMode)) {
            _tmpMode = null;
          } else {
            _tmpMode = cursor.getString(_cursorIndexOfMode);
          }
          final Boolean _tmpNameCheckOverride;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfNameCheckOverride)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfNameCheckOverride);
          }
          // Both claim flags are restored to true, false or null from 1, 0 or NULL.
          _tmpNameCheckOverride = _tmp_1 == null ? null : _tmp_1 != 0;
          final ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.ProcessReport _tmpProcessReport;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfProcessReport)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfProcessReport);
          }
          if (_tmp_2 == null) {
            _tmpProcessReport = null;
          } else {
            _tmpProcessReport = __loyaltyConverter.stringToClaimProcessReport(_tmp_2);
          }
          final String _tmpResourceId;
          if (cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = cursor.getString(_cursorIndexOfResourceId);
          }
          final Boolean _tmpSkipMaxEntryDayCheck;
          final Integer _tmp_3;
          if (cursor.isNull(_cursorIndexOfSkipMaxEntryDayCheck)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getInt(_cursorIndexOfSkipMaxEntryDayCheck);
          }
          _tmpSkipMaxEntryDayCheck = _tmp_3 == null ? null : _tmp_3 != 0;
          final ClaimHistoryResponse.ResponsePayload.ClaimHistoryData.Source _tmpSource;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfSource)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfSource);
          }
          if (_tmp_4 == null) {
            _tmpSource = null;
          } else {
            _tmpSource = __loyaltyConverter.stringToClaimSource(_tmp_4);
          }
          _item = new ClaimHistoryResponse.ResponsePayload.ClaimHistoryData(_tmpItemId,_tmpFlight,_tmpFlowIdentifier,_tmpId,_tmpMode,_tmpNameCheckOverride,_tmpProcessReport,_tmpResourceId,_tmpSkipMaxEntryDayCheck,_tmpSource);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Paged view of vouchers whose status text equals vouchersStatus exactly. A voucher stored with
   * a NULL status never matches any filter.
   */
  @Override
  public PagingSource<Integer, VouchersResponse.ResponsePayload.VouchersData> pagingSourceVouchersData(final String vouchersStatus) {
    final String _sql = "SELECT * FROM vouchers_data_list WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is bound once for the life of this paging source, so switching the filter
    // requires a new paging source. bindString requires a non-null status.
    _statement.bindString(_argIndex, vouchersStatus);
    return new LimitOffsetPagingSource<VouchersResponse.ResponsePayload.VouchersData>(_statement, __db, new String[] {"vouchers_data_list"}) {
      @Override
      @NonNull
      public List<VouchersResponse.ResponsePayload.VouchersData> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
        final int _cursorIndexOfBeneficiaryCategory = CursorUtil.getColumnIndexOrThrow(cursor, "beneficiaryCategory");
        final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(cursor, "className");
        final int _cursorIndexOfClassValue = CursorUtil.getColumnIndexOrThrow(cursor, "classValue");
        final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(cursor, "expiryDate");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfIssueDate = CursorUtil.getColumnIndexOrThrow(cursor, "issueDate");
        final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(cursor, "issuer");
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(cursor, "member");
        final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
        final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(cursor, "partner");
        final int _cursorIndexOfRelated = CursorUtil.getColumnIndexOrThrow(cursor, "related");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(cursor, "template");
        final int _cursorIndexOfUseDate = CursorUtil.getColumnIndexOrThrow(cursor, "useDate");
        final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(cursor, "voucherId");
        final List<VouchersResponse.ResponsePayload.VouchersData> _result = new ArrayList<VouchersResponse.ResponsePayload.VouchersData>(cursor.getCount());
        while (cursor.moveToNext()) {
          final VouchersResponse.ResponsePayload.VouchersData _item;
          final Integer _tmpItemId;
          if (cursor.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            // itemId is read as a nullable Integer. A NULL stays null, unlike the int keys of the
            // other tables.
            _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
          }
          final String _tmpBeneficiaryCategory;
          if (cursor.isNull(_cursorIndexOfBeneficiaryCategory)) {
            _tmpBeneficiaryCategory = null;
          } else {
            _tmpBeneficiaryCategory = cursor.getString(_cursorIndexOfBeneficiaryCategory);
          }
          final String _tmpClassName;
          if (cursor.isNull(_cursorIndexOfClassName)) {
            _tmpClassName = null;
          } else {
            _tmpClassName = cursor.getString(_cursorIndexOfClassName);
          }
          final String _tmpClassValue;
          if (cursor.isNull(_cursorIndexOfClassValue)) {
            _tmpClassValue = null;
          } else {
            _tmpClassValue = cursor.getString(_cursorIndexOfClassValue);
          }
          final String _tmpExpiryDate;
          if (cursor.isNull(_cursorIndexOfExpiryDate)) {
            _tmpExpiryDate = null;
          } else {
            _tmpExpiryDate = cursor.getString(_cursorIndexOfExpiryDate);
          }
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpIssueDate;
          if (cursor.isNull(_cursorIndexOfIssueDate)) {
            _tmpIssueDate = null;
          } else {
            _tmpIssueDate = cursor.getString(_cursorIndexOfIssueDate);
          }
          final String _tmpIssuer;
          if (cursor.isNull(_cursorIndexOfIssuer)) {
            _tmpIssuer = null;
          } else {
            _tmpIssuer = cursor.getString(_cursorIndexOfIssuer);
          }
          final VouchersResponse.ResponsePayload.VouchersData.Member _tmpMember;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfMember)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfMember);
          }
          if (_tmp == null) {
            _tmpMember = null;
          } else {
            _tmpMember = __loyaltyConverter.stringToMember(_tmp);
          }
          final VouchersResponse.ResponsePayload.VouchersData.Meta _tmpMeta;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfMeta)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfMeta);
          }
          if (_tmp_1 == null) {
            _tmpMeta = null;
          } else {
            _tmpMeta = __loyaltyConverter.stringToMeta(_tmp_1);
          }
          final VouchersResponse.ResponsePayload.VouchersData.Partner _tmpPartner;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfPartner)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfPartner);
          }
          if (_tmp_2 == null) {
            _tmpPartner = null;
          } else {
            _tmpPartner = __loyaltyConverter.stringToPartner(_tmp_2);
          }
          final List<VouchersResponse.ResponsePayload.VouchersData.Related> _tmpRelated;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfRelated)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfRelated);
          }
          // The related list is converted even when NULL, and stringToRelatedList decides what a
          // missing list becomes.
          _tmpRelated = __loyaltyConverter.stringToRelatedList(_tmp_3);
          final String _tmpStartDate;
          if (cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
          }
          final VouchersResponse.ResponsePayload.VouchersData.Template _tmpTemplate;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfTemplate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfTemplate);
          }
          if (_tmp_4 == null) {
            _tmpTemplate = null;
          } else {
            _tmpTemplate = __loyaltyConverter.stringToTemplate(_tmp_4);
          }
          final String _tmpUseDate;
          if (cursor.isNull(_cursorIndexOfUseDate)) {
            _tmpUseDate = null;
          } else {
            _tmpUseDate = cursor.getString(_cursorIndexOfUseDate);
          }
          final String _tmpVoucherId;
          if (cursor.isNull(_cursorIndexOfVoucherId)) {
            _tmpVoucherId = null;
          } else {
            _tmpVoucherId = cursor.getString(_cursorIndexOfVoucherId);
          }
          _item = new VouchersResponse.ResponsePayload.VouchersData(_tmpItemId,_tmpBeneficiaryCategory,_tmpClassName,_tmpClassValue,_tmpExpiryDate,_tmpId,_tmpIssueDate,_tmpIssuer,_tmpMember,_tmpMeta,_tmpPartner,_tmpRelated,_tmpStartDate,_tmpStatus,_tmpTemplate,_tmpUseDate,_tmpVoucherId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns an empty list because both converters are created directly as fields of this class, so
   * the database builder does not have to supply any converter instances.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
