package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Represents a minor persisted in the local loyalty_minor_table.
 *
 * Strings that contain sensitive or personal data are stored encrypted via the type converter [MinorEncryptor].
 *
 * @param userId Unique user identifier for the minor.
 * @param title Optional title or honorific for the minor.
 * @param membershipId Optional loyalty membership identifier.
 * @param email Encrypted-at-rest email wrapped in DecryptedString.
 * @param firstName Encrypted-at-rest first name wrapped in DecryptedString.
 * @param lastName Encrypted-at-rest last name wrapped in DecryptedString.
 * @param dob Encrypted-at-rest date of birth wrapped in DecryptedString.
 * @param phone Encrypted-at-rest phone number wrapped in DecryptedString.
 * @param nationality Optional nationality information.
 * @param accountSince Optional account creation/enrollment date string.
 * @param countryCallingCode Optional country calling code for the phone number.
 */
@Entity(tableName = "loyalty_minor_table")
@TypeConverters(MinorEncryptor::class)
data class LoyaltyMinorDBModel(
    @PrimaryKey val userId: String,
    val title: String?,
    val membershipId: String?,
    val email: DecryptedString,
    val firstName: DecryptedString,
    val lastName: DecryptedString,
    val dob: DecryptedString,
    val phone: DecryptedString,
    val nationality: String?,
    val accountSince: String?,
    val countryCallingCode: String?
)
