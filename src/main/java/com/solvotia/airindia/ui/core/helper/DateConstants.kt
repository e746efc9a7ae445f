/*
 * Shared pattern strings for SimpleDateFormat and ThreeTenBP DateTimeFormatter, plus a few plain
 * text values that are not patterns. Some DateUtils helpers read them directly. Several names hold
 * identical text, so editing one leaves the others and their callers unchanged. Letters in single
 * quotes, such as 'T' and 'Z', are matched or printed as literal text, not read as fields.
 */
package com.solvotia.airindia.ui.core.helper

/*
* All the date formats used in app
* */
object DateConstants {
    /**
     * The quoted 'Z' is matched only as text and no offset is read, so the formatter's own time
     * zone decides the instant. The text is the same as
     * DATE_TIMESTAMP_FORMAT_WITH_HYPHEN_AND_T_AND_Z.
     */
    const val DATE_TIMEsTAMP_FORMAT_yyyy_MM_dd_HH_MM_SS_SSSX = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val DATE_IN_MY_TRIPS_FORMAT = "dd MMM yyyy"
    const val DATE_IN_MY_TRIPS_SHARE_FORMAT = "dd-MMM-yyyy"
    /**
     * The month prints as two digits, so day 5 of month 3 gives 05-03- followed by the year.
     */
    const val DATE_TIMESTAMP_DD_MMM_YYYY = "dd-MM-yyyy"
    const val DATE_TIMESTAMP_FORMAT_EEEE_dd_MMM_yyyy =
        "EEEE, dd MMM yyyy"
    const val DATE_TIMESTAMP_FORMAT_EEE_DD_MMM_YYYY = "EEE dd MMM yyyy"
    const val DATE_TIMESTAMP_FORMAT_DD_MMM_EEEE_YYYY = "dd MMM, EEEE yyyy"
    const val DATE_TIME_FORMAT = "dd MMM yyyy, HH:mm"
    const val DATE_TIMESTAMP_FORMAT_WITH_HYPHEN = "yyyy-MM-dd HH:mm:ss"
    const val DATE_TIMESTAMP_FORMAT_WITH_HYPHEN_AND_T_AND_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val DATE_FORMAT_d_MMM_yyyy = "d MMM yyyy"
    const val DATE_TIMESTAMP_FORMAT_E_D_MMM_YY = "E, d MMM yy"
    /**
     * zzz reads or prints a zone name such as UTC.
     */
    const val DATE_TIMESTAMP_FORMAT_VOUCHER_REDEEMED = "EEE MMM dd HH:mm:ss zzz yyyy"
    const val DATE_FORMAT_yyy_MMM_dd = "yyyy-MMM-dd"
    const val TIME_FORMAT = "HH:mm"
    const val DATE_FORMAT_DD_MMM = "dd MMM"
    const val DATE_TIMESTAMP_FORMAT_MMM_DD_YYYY = "dd MMM, yyyy"
    const val DATE_TIMESTAMP_FORMAT_yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * An unquoted Z is a numeric offset such as +0530, unlike the ISO XXX form +05:30 in the next
     * constant.
     */
    const val DATE_TIMESTAMP_IN_REFRESH_API_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    const val DATE_TIMESTAMP_FORMAT_yyyy_MM_dd_T_HH_mm_ssXXX = "yyyy-MM-dd'T'HH:mm:ssXXX"
    const val DATE_TIMESTAMP_FORMAT_MMM_D_YYYY = "MMM dd, yyyy"
    const val DATE_TIMESTAMP_FORMAT_DD_MMM = "dd MMM"

    const val DATE_YYYY = "yyyy"
    const val DATE_HOUR_HH = "HH"
    const val DATE_MM_YY = "MM/yy"
    const val DATE_DD_MM = "dd/MM"
    const val DATE_EE_HH_MM = "EE, HH:mm"
    /**
     * Three y letters still print the full year with SimpleDateFormat.
     */
    const val TIME_DATE_FORMAT = "HH:mm:ss dd/MM/yyy"
    const val DATE_FORMAT_DD_MM_YYYY = "dd/MM/yyyy"
    const val DATE_FORMAT_dd_MMM_yyyy = "dd MMM yyyy"
    const val DATE_FORMAT_dd_MMM_yyy = "dd MMM, yyyy"
    const val DATE_FORMAT_EEE_DD_MMM_YY = "EEE, dd MMM yy"
    const val DATE_FORMAT_E_dd_MM = "E, dd MMM"
    const val DATE_FORMAT_MM_dd_YY = "MM/dd/yy"
    const val DATE_FORMAT_EEEE_DD_MMMM_YYYY = "EEEE, dd MMMM yyyy"
    const val DATE_FORMAT_E_MMM_dd_yyyy = "E, MMM dd yyy"
    const val DATE_FORMAT_E_dd_MMM_yy = "E, dd MMM yy"
    const val DATE_IN_MANDAPA_FORMAT = "dd MMMM yyyy HH:mm"

    const val EEEddMMM = "EEE, dd MMM"
    /**
     * Twelve-hour clock with a locale AM/PM marker, so 14:05 prints as 2:05 PM in English.
     */
    const val TIME_HMMA = "h:mm a"
    const val TIME_24HR = "HH:mm"
    /**
     * Not a pattern: fixed text covering a whole day.
     */
    const val TIME_24HR_RANGE = "00:00-23:59"
    const val DATE_STAMP_FORMAT = "yyyyMMdd"
    /**
     * Digits are not pattern letters, so 000000 prints as is, giving midnight in the
     * yyyyMMddHHmmss layout; yyyyMMdd000000 holds the same text.
     */
    const val DATE_STAMP_FORMAT_00 = "yyyyMMdd000000"
    const val ISO_8601_UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    /**
     * Plain offset text, not a pattern.
     */
    const val TIME_ZONE_Z = "Z"
    const val TIME_ZONE_PLUS_00_00 = "+00:00"
    const val DATE_TIMESTAMP_WITH_HOUR_ONLY = "yyyy-MM-dd HH"
    const val yyyyMMdd000000 = "yyyyMMdd000000"
    const val DATE_TIMESTAMP_WITH_HYPHEN_AND_T = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    const val DATE_TIMESTAMP_WITH_HYPHEN_AND_T_NO_SSS = "yyyy-MM-dd'T'HH:mm:ss"
    const val DATE_TIMESTAMP_FORMAT_YYYY_MM_DD = "yyyy-MM-dd"
    const val DATE_TIMESTAMP_FORMAT_YYYY_MM_DD_WITH_T = "yyyy-MM-dd'T'HH:mm:ss"
    const val DATE_TIMESTAMP_FORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss"
    const val DATE_TIMESTAMP_FLIGHT_STATUS_FORMAT = "yyyy-MM-dd"
    const val DATE_CHAT_FORMAT = "yyyy-MM-dd"
    const val DATE_TIMESTAMP_JOURNEY =
        "yyyy-MM-dd'T'HH:mm:ssZ"
    const val DATE_TIMESTAMP_FORMAT_YYYY_MM_DD_T_HH_MM_XXX = "yyyy-MM-dd'T'HH:mmXXX"
    const val DATE_YEAR_MONTH_DAY_HOUR_MINUTE_SECOND = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val TIME_FORMAT_2 = "HH:mm"
    const val DATE_YYYY_MM_DD_T_HH_MM_SS_SSSXXX = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    /**
     * The bar is copied as literal text between month and year.
     */
    const val DATE_TIMESTAMP_FORMAT_DD_MMM_YYYY_HH_MM = "dd MMM | yyyy, HH:mm"
    const val DATE_TIMESTAMP_DD_MMM_YY = "dd MMM, yy"
    const val DATE_TIMESTAMP_FORMAT_DD_MMM_YYYY_HH_MM_SS = "dd MMM yyyy, HH:mm:ss"
    const val DATE_TIMESTAMP_FORMAT_DD_MMM_YYYY = "dd MMM | yyyy"

}
