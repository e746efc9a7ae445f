/*
 * Prepares loyalty-profile contact data for editing and for sending back: it formats dates and
 * location labels, arranges addresses, emails and phones into PERSONAL, BUSINESS and OTHER slots,
 * and strips blank values. Each ordering method first fills one slot per category, in that order,
 * with the first matching entry or with an empty placeholder that is confirmed, valid and not
 * main, then appends the entries of each category after those slots. Entries whose category is
 * none of the three are left out of the ordered result. The email and phone ordering remove the
 * main entry from the list they are given, so the caller's list changes. removeAllBlankValues
 * drops emails and phones that lack an address or number, and turns blank text fields into null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.helpers

import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Contact
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object EditProfileUtil {
    // Extension to convert Long to "MMM dd, yyyy"
    fun Long.convertToDayMMMDDYYYY(): String? {
        // The receiver is read as epoch milliseconds and formatted in the default time zone and
        // locale; for example, 0L gives "Jan 01, 1970" with an English locale in UTC. Any
        // exception is printed and null is returned.
        return try {
            val date = Date(this)
            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            formatter.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * When code is null or blank, the raw name is returned without title-casing, or "" for a null
     * name. Otherwise the code is upper-cased after the name, so a null name with code "del" gives
     * " (DEL)".
     */
    fun formatLocationName(name: String?, code: String?): String {
        val safeName = name ?: ""
        return if (code.isNullOrBlank()) safeName
        else "${name?.toTitleCase().orEmpty()} (${code.uppercase()})"
    }

    /**
     * Matching on category ignores case. For example, input [BUSINESS a] gives [PERSONAL
     * placeholder, a, OTHER placeholder, a]. A null or empty input gives only the three
     * placeholders.
     */
    fun getOrderedAddresses(addresses: List<Contact.Addresse>?): List<Contact.Addresse> {
        val ordered = mutableListOf<Contact.Addresse>()
        val priorityTypes = listOf("PERSONAL", "BUSINESS", "OTHER")

        for ((_, type) in priorityTypes.withIndex()) {
            lateinit var addressForTheType : Contact.Addresse
            val addresseForThisType =
                addresses?.filter { it.category.equals(type, true) }?.firstOrNull()
            if (addresseForThisType == null) {
               addressForTheType = Contact.Addresse(
                   category = type,
                   contactValidity = Contact.Addresse.ContactValidity(
                       isConfirmed = true,
                       isMain = false,
                       isValid = true
                   )
               )
            }
            else {
               addressForTheType =  addresseForThisType
            }
            ordered.add(addressForTheType)
        }
        // This pass appends, after the three slots, every distinct entry of each category,
        // including the ones already placed in a slot.
        priorityTypes.forEach { type ->
            ordered.addAll(
                addresses?.filter { it.category.equals(type, true) }?.distinct() ?: listOf()
            )
        }
        return ordered
    }

    /**
     * A null list skips the single-entry branch and yields three placeholders.
     */
    fun getOrderedEmails(emails: MutableList<Contact.Email>?): List<Contact.Email> {
        val ordered = mutableListOf<Contact.Email>()
        val priorityTypes = listOf("PERSONAL", "BUSINESS", "OTHER")

        // A lone email is kept first whatever its category, and it is followed only by BUSINESS
        // and OTHER placeholders.
        if (emails?.size == 1) {
            ordered.add(emails.first())
            ordered.add(
                Contact.Email(
                    category = "BUSINESS",
                    contactValidity = Contact.Email.ContactValidity(
                        isConfirmed = true,
                        isMain = false,
                        isValid = true
                    )
                )
            )
            ordered.add(
                Contact.Email(
                    category = "OTHER",
                    contactValidity = Contact.Email.ContactValidity(
                        isConfirmed = true,
                        isMain = false,
                        isValid = true
                    )
                )
            )
        } else {
            // The first email marked main takes the PERSONAL slot, copied with its category forced
            // to PERSONAL. It is then removed from the caller's list, so the category lookups
            // below cannot pick it again.
            val mainContact = emails?.firstOrNull { it.contactValidity?.isMain == true }

            if (mainContact != null) {
                ordered.add(mainContact.copy(category = "PERSONAL"))
                emails?.remove(mainContact)
            }

            for ((_, type) in priorityTypes.withIndex()) {
                // The PERSONAL slot is already taken by the main email.
                if (mainContact != null && type.equals("PERSONAL", true)) continue
                val email = emails?.firstOrNull { it.category.equals(type, true) }
                if (email == null) {
                    ordered.add(
                        Contact.Email(
                            category = type,
                            contactValidity = Contact.Email.ContactValidity(
                                isConfirmed = true,
                                isMain = false,
                                isValid = true
                            )
                        )
                    )
                } else {
                    ordered.add(email)
                }
            }

            // For example, [m main BUSINESS, b BUSINESS, p PERSONAL] gives [m as PERSONAL, b,
            // OTHER placeholder, p, b]: m was removed, so only p is appended for PERSONAL and only
            // b for BUSINESS. When a main email exists, PERSONAL entries are appended without
            // distinct().
            priorityTypes.forEach { type ->
                if (mainContact != null && type.equals("PERSONAL", true)) {
                    ordered.addAll(emails?.filter { it.category.equals(type, true) } ?: listOf())
                } else {
                    ordered.addAll(
                        emails?.filter { it.category.equals(type, true) }?.distinct() ?: listOf()
                    )
                }
            }
        }
        return ordered
    }


    /**
     * Same slot logic as getOrderedEmails, applied to phones.
     */
    fun getOrderedPhones(phones: MutableList<Contact.Phone>?): List<Contact.Phone> {
        val ordered = mutableListOf<Contact.Phone>()
        val priorityTypes = listOf("PERSONAL", "BUSINESS", "OTHER")

        if (phones?.size == 1) {
            ordered.add(phones.first())
            ordered.add(
                Contact.Phone(
                    category = "BUSINESS",
                    contactValidity = Contact.Phone.ContactValidity(
                        isConfirmed = true,
                        isMain = false,
                        isValid = true
                    )
                )
            )
            ordered.add(
                Contact.Phone(
                    category = "OTHER",
                    contactValidity = Contact.Phone.ContactValidity(
                        isConfirmed = true,
                        isMain = false,
                        isValid = true
                    )
                )
            )
        } else {
            // The main phone fills the PERSONAL slot with its category rewritten, and it is
            // removed from the caller's list.
            val mainContact = phones?.firstOrNull { it.contactValidity?.isMain == true }

            if (mainContact != null) {
                ordered.add(mainContact.copy(category = "PERSONAL"))
                phones?.remove(mainContact)
            }

            for ((_, type) in priorityTypes.withIndex()) {
                if (mainContact != null && type.equals("PERSONAL", true)) continue
                val phone = phones?.firstOrNull { it.category.equals(type, true) }
                if (phone == null) {
                    ordered.add(
                        Contact.Phone(
                            category = type,
                            contactValidity = Contact.Phone.ContactValidity(
                                isConfirmed = true,
                                isMain = false,
                                isValid = true
                            )
                        )
                    )
                } else {
                    ordered.add(phone)
                }
            }

            // When a main phone exists, PERSONAL entries are appended without distinct(); every
            // other category is de-duplicated.
            priorityTypes.forEach { type ->
                if (mainContact != null && type.equals("PERSONAL", true)) {
                    ordered.addAll(phones?.filter { it.category.equals(type, true) } ?: listOf())
                } else {
                    ordered.addAll(
                        phones?.filter { it.category.equals(type, true) }?.distinct() ?: listOf()
                    )
                }
            }
        }
        return ordered
    }

    /**
     * A null contact returns null. Emails and phones are kept only when their address or number is
     * non-blank. Addresses are never dropped; only their blank fields become null.
     */
    fun removeAllBlankValues(contact: Contact?): Contact? {
        if (contact == null) return null

        val emails = contact.emails
            ?.mapIndexed { index: Int, emailItem: Contact.Email ->
                val isAtTopAndPersonal =
                    index == 0 && emailItem.category.equals("PERSONAL", true)
                // The index is the entry's position in the unfiltered list. isMain ends up true if
                // the entry was already main, or if it is first and PERSONAL. An entry with no
                // validity object gets isMain false even at the top.
                val isConfirmedPersonal =
                    emailItem.contactValidity?.isMain == true || isAtTopAndPersonal
                // A blank address maps to null here, and filterNotNull then drops it.
                if (emailItem.address.isNullOrBlank().not()) {
                    emailItem.copy(
                        address = emailItem.address.takeIf { it.isNullOrBlank().not() },
                        category = emailItem.category.takeIf { it.isNullOrBlank().not() },
                        contactValidity = emailItem.contactValidity?.let { validity ->
                            validity.copy(
                                isConfirmed = validity.isConfirmed ?: true,
                                isMain = isConfirmedPersonal,
                                isValid = validity.isValid ?: true
                            )
                        } ?: Contact.Email.ContactValidity(
                            isConfirmed = true,
                            isMain = false,
                            isValid = true
                        )
                    )
                } else null
            }
            ?.filterNotNull()
            ?.toMutableList()

        // Phones follow the same main-flag rule as emails, keyed on the number instead of the
        // address.
        val phones = contact.phones
            ?.mapIndexed { index: Int, phone: Contact.Phone ->
                val isAtTopAndPersonal =
                    index == 0 && phone.category.equals("PERSONAL", true)
                val isConfirmedPersonal =
                    phone.contactValidity?.isMain == true || isAtTopAndPersonal
                if (phone.number.isNullOrBlank().not()) {
                    phone.copy(
                        category = phone.category.takeIf { it.isNullOrBlank().not() },
                        countryCallingCode =
                            phone.countryCallingCode.takeIf { it.isNullOrBlank().not() && phone.number.isNullOrBlank().not() },
                        deviceType = phone.deviceType.takeIf { it.isNullOrBlank().not() },
                        number = phone.number.takeIf { it.isNullOrBlank().not() },
                        contactValidity = phone.contactValidity?.let { validity ->
                            validity.copy(
                                isConfirmed = validity.isConfirmed ?: true,
                                isMain = isConfirmedPersonal,
                                isValid = validity.isValid ?: true
                            )
                        } ?: Contact.Phone.ContactValidity(
                            isConfirmed = true,
                            isMain = false,
                            isValid = true
                        )
                    )
                } else null
            }
            ?.filterNotNull()
            ?.toMutableList()

        // An address's isMain keeps its own value, or false if null; it is not recomputed from
        // position.
        val addresses = contact.addresses?.map { addresse ->
            addresse.copy(
                category = addresse.category.takeIf { it.isNullOrBlank().not() },
                cityName = addresse.cityName.takeIf { it.isNullOrBlank().not() },
                contactValidity = addresse.contactValidity?.let { validity ->
                    validity.copy(
                        isConfirmed = validity.isConfirmed ?: true,
                        isMain = validity.isMain ?: false,
                        isValid = validity.isValid ?: true
                    )
                } ?: Contact.Addresse.ContactValidity(
                    isConfirmed = true,
                    isMain = false,
                    isValid = true
                ),
                countryCode = addresse.countryCode.takeIf { it.isNullOrBlank().not() },
                postalCode = addresse.postalCode.takeIf { it.isNullOrBlank().not() },
                stateCode = addresse.stateCode.takeIf { it.isNullOrBlank().not() }
            )
        }?.toMutableList()
        // Every other Contact field is carried over unchanged by copy.
        return contact.copy(addresses = addresses, emails = emails, phones = phones)
    }
}
