package com.solvotia.airindia.ui.features.loyalty.core.helpers

import com.solvotia.airindia.ui.features.authentication.core.models.SignInFailureType
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Contact
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData.Contact.Phone
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor.ViewMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor.toLoyaltyMinorDBModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the sign-in, profile and minor jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRulesTest {
    @Test
    fun signInFailureCodesMapWhateverTheirCaseAndUnknownOnesGiveNull() {
        assertEquals(SignInFailureType.Blocked, SignInFailureType.fromString("blocked"))
        assertEquals(SignInFailureType.MinorNotLinked, SignInFailureType.fromString("Minor_Not_Linked"))
        assertNull(SignInFailureType.fromString("access_denied"))
    }

    @Test
    fun mainEmailComesFirstAsPersonalAndMissingCategoriesGetPlaceholders() {
        val business = Contact.Email("b@example.com", "BUSINESS", Contact.Email.ContactValidity(isMain = false))
        val main = Contact.Email("p@example.com", "OTHER", Contact.Email.ContactValidity(isMain = true))
        val ordered = EditProfileUtil.getOrderedEmails(mutableListOf(business, main))
        assertEquals("p@example.com", ordered[0].address)
        assertEquals("PERSONAL", ordered[0].category)
        assertEquals(business, ordered[1])
        assertEquals("OTHER", ordered[2].category)
        assertNull(ordered[2].address)

        val single = EditProfileUtil.getOrderedEmails(mutableListOf(business))
        assertEquals(listOf("BUSINESS", "BUSINESS", "OTHER"), single.map { it.category })
    }

    @Test
    fun profileSaveMarksTopPersonalPhoneMainAndKeepsOtherPhonesValidAndDropsBlankOnes() {
        val validity = Phone.ContactValidity(isConfirmed = true, isMain = false, isValid = true)
        val contact = Contact(phones = listOf(
            Phone("PERSONAL", validity, "91", number = "9000000001"),
            Phone("BUSINESS", validity, "91", number = "9000000002"),
            Phone("OTHER", validity, "91", number = " ")))
        val phones = EditProfileUtil.removeAllBlankValues(contact)!!.phones!!
        assertEquals(listOf(true to true, false to true), phones.map { it.contactValidity?.isMain to it.contactValidity?.isValid })
    }

    @Test
    fun minorWithoutUserIdIsNotStored() {
        fun minor(userId: String?) = ViewMinorResponse.Data("Miss", "AI2000001", "d@example.com", "Diya", "Rao",
            "2014-05-02", "9000000001", "91", "IN", "2022-01-10", userId)
        assertNull(minor(" ").toLoyaltyMinorDBModel())
        val stored = minor("u-1").toLoyaltyMinorDBModel()!!
        assertEquals("u-1", stored.userId)
        assertEquals("AI2000001", stored.membershipId)
    }
}
