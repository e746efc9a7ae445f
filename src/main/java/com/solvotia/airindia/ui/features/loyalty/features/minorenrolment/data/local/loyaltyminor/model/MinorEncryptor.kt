package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model

import androidx.room.TypeConverter
import com.solvotia.airindia.ui.core.helper.AIUtils

/**
 * Converter that encrypts and decrypts DecryptedString instances to/from a storage string.
 *
 * Null values are mapped to null, blank values are mapped to their String value,
 * and non-blank values are encrypted or decrypted via AIUtils.
 */
internal class MinorEncryptor {
    /**
     * Encrypts the inner value of a DecryptedString into its stored representation.
     *
     * @param input Wrapper holding the plain string value to encrypt; its value may be null or blank.
     * @return The encrypted string, or the original value if it's null or blank.
     */
    @TypeConverter
    fun encrypt(input: DecryptedString): String? {
        // A null value stays null. A blank value is stored unencrypted, which is why decrypt has
        // to pass blanks through unchanged.
        return input.value?.let {
            if (it.isBlank()) {
                it
            } else {
                AIUtils.getEncryptedString(input.value)
            }
        }
    }

    /**
     * Converts an encrypted string representation into a DecryptedString containing the decrypted value when applicable.
     *
     * @param input The stored string representation (encrypted or plain). May be `null`.
     * @return A DecryptedString whose `value` is the decrypted string when `input` is non-null and non-blank, or the original `input` (may be `null`) if no decryption is applied.
     */
    @TypeConverter
    fun decrypt(input: String?): DecryptedString {
        // Null and blank inputs skip decryption, mirroring encrypt, so null round-trips as null
        // and "" as "".
        return input.takeIf { !it.isNullOrBlank() }?.let {
            DecryptedString(AIUtils.getDecryptedString(it))
        } ?: DecryptedString(input)
    }
}
