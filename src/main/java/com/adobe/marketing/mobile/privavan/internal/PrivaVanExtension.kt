/*
 * Connects a campaign-tracking extension to the mobile SDK's extension framework and sends its
 * track requests. On registration it listens for campaign request-content and configuration
 * response-content events, and readyForEvent holds events back until the configuration shared
 * state is set. sendTrackRequest takes privacy, tracking server and timeout from that
 * configuration, and the device and message ids from the event's trackinfo map. It then fires a
 * GET to the tracking server, returning without a request whenever a value is missing.
 */
package com.adobe.marketing.mobile.privavan.internal

import privavan.ConfigurationListener
import privavan.DeviceRegistrar
import privavan.RequestContentListener
import privavan.TrackRequestManager

import com.adobe.marketing.mobile.services.HttpMethod
import com.adobe.marketing.mobile.services.NetworkRequest

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.ExtensionApi
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.SharedStateResolution
import com.adobe.marketing.mobile.SharedStateStatus

import app.date.EventDataExtractor
import app.date.ServiceException

internal class PrivaVanExtension : Extension {
    internal val extensionApi: ExtensionApi
    internal val registrationManager: DeviceRegistrar
    private val trackRequestManager: TrackRequestManager

    companion object {
        private const val CLASSIC_EXTENSION_VERSION = "3.0.0"
        private const val EXTENSION_UNIQUE_IDENTIFIER = "com.adobe.module.privavan"
        private const val EXTENSION_NAME = "PrivaVan"
    }

    /**
     * Takes the registrar and track manager as arguments so they can be supplied from outside; the
     * secondary constructor builds both on the same extensionApi.
     */
    constructor(
        extensionApi: ExtensionApi,
        registrationManager: DeviceRegistrar,
        campaignTrackRequestManager: TrackRequestManager
    ) : super(extensionApi) {
        this.extensionApi = extensionApi
        this.registrationManager = registrationManager
        trackRequestManager = campaignTrackRequestManager
    }

    constructor(extensionApi: ExtensionApi) : this(
        extensionApi,
        DeviceRegistrar(extensionApi),
        TrackRequestManager(extensionApi)
    )

    override fun getFriendlyName(): String {
        return EXTENSION_NAME
    }

    override fun getName(): String {
        return EXTENSION_UNIQUE_IDENTIFIER
    }

    override fun getVersion(): String {
        return CLASSIC_EXTENSION_VERSION
    }

    override fun onRegistered() {
        extensionApi.registerEventListener(
            "com.adobe.eventType.campaign",
            "com.adobe.eventSource.requestContent",
            RequestContentListener(this, 0)
        )
        extensionApi.registerEventListener(
            "com.adobe.eventType.configuration",
            "com.adobe.eventSource.responseContent",
            ConfigurationListener(this, 0)
        )
    }

    /**
     * Returns true only when the configuration shared state for this event exists with status SET;
     * a null or pending state gives false, so the event is not handled yet.
     */
    override fun readyForEvent(event: Event): Boolean {
        val configurationStatus = extensionApi
            .getSharedState(
                "com.adobe.module.configuration",
                event,
                false,
                SharedStateResolution.ANY
            )
        return configurationStatus?.status == SharedStateStatus.SET
    }

    /**
     * Sends a track request for the [event] when privacy is opted in and the
     * configuration and tracking info are complete.
     *
     * @param event Data of the event
     * @param tagId tag id to be sent with request
     */
    fun sendTrackRequest(event: Event, tagId: String) {
        // Configuration is read through the track manager's extensionApi, which is this
        // extension's own api when built by the one-argument constructor; a null shared state
        // leaves configuration null.
        val configuration = trackRequestManager.extensionApi
            .getSharedState(
                "com.adobe.module.configuration",
                event,
                false,
                SharedStateResolution.ANY
            )?.value
        // A missing or unreadable global.privacy value raises ServiceException and becomes
        // UNKNOWN, so only an explicit OPT_IN lets the request proceed.
        val privacyStatus = try {
            MobilePrivacyStatus.fromString(EventDataExtractor.getString("global.privacy", configuration))
        } catch (e: ServiceException) {
            MobilePrivacyStatus.UNKNOWN
        }
        if (privacyStatus != MobilePrivacyStatus.OPT_IN) {
            return
        }
        val trackingServer = EventDataExtractor.optString("privavan.trackingServer", null, configuration)
        if (trackingServer.isNullOrBlank()) {
            return
        }
        // The device id and message id both come from the event's trackinfo map; a blank or absent
        // value for either ends the method with no request.
        val mcId = EventDataExtractor.optString(
            "_dId",
            "",
            EventDataExtractor.optTypedMap(String::class.java, event.eventData, "trackinfo", null)
        )
        if (mcId.isNullOrBlank()) {
            return
        }
        var messageId = EventDataExtractor.optString(
            "_mId",
            "",
            EventDataExtractor.optTypedMap(String::class.java, event.eventData, "trackinfo", null)
        )
        if (messageId.isNullOrBlank()) {
            return
        }
        // A message id that doesn't match the pattern is read as a decimal number and sent in hex
        if (!trackRequestManager.messageIdPattern.matcher(messageId).matches()) {
            // Example: "255" becomes "ff" and "-1" becomes "ffffffff"; text that is not an Int,
            // including values above Int range, throws NumberFormatException and stops the send.
            messageId = try {
                String.format("%x", messageId.toInt())
            } catch (e: NumberFormatException) {
                return
            }
        }

        // With messageId "ff", mcId "abc" and tagId "7", the query reads id=hff,abc,7; the values
        // are inserted without URL encoding.
        val trackRequestUrl = "https://$trackingServer/r/?id=h$messageId,$mcId,$tagId"
        // Defaults to 30 when the key is absent; the same value is passed as both connect and read
        // timeout.
        val timeout = EventDataExtractor.optInt(30, "privavan.timeout", configuration)
        val networkService = trackRequestManager.networkService ?: return
        val networkRequest = NetworkRequest(trackRequestUrl, HttpMethod.GET, null, null, timeout, timeout)
        // The call is asynchronous, so this method returns before the response arrives; the
        // response is ignored and the connection is only closed.
        networkService.connectAsync(networkRequest) { connection -> connection?.close() }
    }
}
