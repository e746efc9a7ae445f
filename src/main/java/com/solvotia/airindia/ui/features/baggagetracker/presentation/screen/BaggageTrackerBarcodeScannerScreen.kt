/*
 * Lets the user scan 10-digit numeric bag tags, either live from the camera or from a photo picked
 * from the gallery. Scan results, failures and the selected photo are held in local Compose state
 * by BaggageTrackerBarcodeScannerScreen, which also reports results and deletions to its caller.
 * It passes that state down to BagTagScanningComponent, which draws either the scanning prompt or
 * the result view. The result view is BagTagScanningCompleted, which uses
 * ScanSuccessFailProceedSection to offer scan-again and proceed actions. Whether the screen is in
 * the scanning or the result state depends only on whether the scanned set is empty and whether a
 * scan failed.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.button2.OutlinedButton as AIPrimaryButton
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.location.checkIfPermissionGranted
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.AEyeVisionLogoCamera
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.ScannerBackground
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBaseBlack
import com.solvotia.airindia.ui.ui.theme.AiBlue
import com.solvotia.airindia.ui.ui.theme.AiDarkGrey
import com.solvotia.airindia.ui.ui.theme.AiGreen500
import com.solvotia.airindia.ui.ui.theme.AiLightBlue500
import com.solvotia.airindia.ui.ui.theme.AiOrange500
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import app.ui2.AlertDialog
import preview.BarcodeCameraPreview
import barcode.scan

/**
 * Owns the screen state and decides which view is shown. scannedBagTags and isGalleryScanFailed
 * only seed the remembered state on first composition; later changes to those parameters do not
 * reset it. Each accepted scan replaces the scanned set rather than adding to it, and the full new
 * set is passed to onBarcodeValueScanned.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun BaggageTrackerBarcodeScannerScreen(
    baseUIState: BaseUIState,
    baggageTagList: Set<String>,
    scannedBagTags: Set<String>,
    initialScannerIntroShown: Boolean,
    isGalleryScanFailed: Boolean,
    onBarcodeValueScanned: (Set<String>) -> Unit,
    deleteScannedBarcode: (String) -> Unit,
    onCloseClicked: () -> Unit,
    onProceedClicked: () -> Unit,
    onInfoClicked: () -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    setBaggageTrackerUIState: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on Unit, so this runs once when the screen enters composition and not on each
    // recomposition. It switches the status bar to black and hides bottom navigation through the
    // caller's state, then calls setBaggageTrackerUIState.
    LaunchedEffect(Unit){
        setBaseUIState(baseUIState.copy(statusBarColor = AiBaseBlack, bottomNavigationVisibility = false))
        setBaggageTrackerUIState()
    }

    var isTorchOn by remember { mutableStateOf(false) }
    // Non-null only while a picked gallery image is being decoded. While it is set, the live
    // preview is removed and a progress spinner is shown in its place.
    var photoUri: Uri? by remember { mutableStateOf(null) }
    var isScanFailed by remember { mutableStateOf(isGalleryScanFailed) }
    // An empty set together with isScanFailed == false is the scanning state; anything else shows
    // the result view.
    var scannedBarCodes by remember { mutableStateOf(scannedBagTags) }
    var isShowTorchIcon by remember { mutableStateOf(false) }
    // Holds the first camera reported by the preview, so the torch button has a cameraControl to
    // act on. It stays null until the preview is ready, or if camera setup fails.
    var camera by remember { mutableStateOf<Camera?>(null) }
    var isCameraInitializationFailed by remember { mutableStateOf(false) }
    // Despite its name, this flag only records that the permission request was already launched,
    // so the request is not repeated on later recompositions.
    var isCameraPermissionGranted by remember { mutableStateOf(false) }
    // Gallery path. The picker returns null when the user cancels, and then nothing changes.
    // Unlike the live camera, which decodes only ITF, the gallery scanner accepts every barcode
    // format before the length and digit filter is applied.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri != null) {
            photoUri = uri
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_ALL_FORMATS
                )
                .build()

            val scanner = BarcodeScanning.getClient(options)
            // The first lambda gets the decoded values and the second handles a decode failure.
            // Both clear photoUri so the spinner goes away. For example, decoding ["1234567890",
            // "ABC", "98765"] keeps only {"1234567890"}, and repeated values collapse into one
            // through toSet.
            scanner.scan(
                context,
                uri,
                { barcodes ->
                    photoUri = null
                    // Keep only 10-character numeric values
                    val viableBarcodes =
                        barcodes.mapNotNull { it.takeIf { it.length == 10 && it.matches("[0-9]+".toRegex()) } }
                            .toSet()

                    // If the photo holds no value that passes the filter, it is treated the same
                    // as a decode error and the failed result view is shown.
                    if (viableBarcodes.isNotEmpty()) {
                        scannedBarCodes = viableBarcodes
                        onBarcodeValueScanned.invoke(scannedBarCodes)
                    } else {
                        isScanFailed = true
                    }
                },
                {
                    photoUri = null
                    isScanFailed = true
                }
            )
        }
    }

    // The Accompanist permission state is used both to launch the request and to decide whether
    // the live preview can be composed.
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    // This value is read again on every recomposition and only controls the scanner background and
    // the settings prompt. The preview itself is gated on cameraPermissionState instead. The cast
    // requires the LocalContext to be an Activity.
    val isCameraPermissionGrantedPreviously =
        checkIfPermissionGranted(context as Activity, Manifest.permission.CAMERA)

    // The system back button goes through the same close callback as the close icon. Unlike the
    // close icon, it does not clear the local scan state first.
    BackHandler {
        onCloseClicked()
    }
    OnPageLoadEvent("Track Baggage - Scanner")

    Box(modifier = Modifier
        .fillMaxSize()
        .background(AiBaseBlack)
        .systemBarsPadding()) {
        // The camera is only composed in the scanning state, and only after the intro has been
        // shown. As soon as a result, a failure or a gallery decode begins, the preview leaves
        // composition.
        if (photoUri == null && scannedBarCodes.isEmpty() && !isScanFailed && initialScannerIntroShown) {
            // This else branch also runs when the permission is granted but camera setup failed.
            // In that case the preview is not shown again.
            if (cameraPermissionState.status.isGranted && !isCameraInitializationFailed) {
                // The live camera decodes only the ITF format. Each batch of raw values goes
                // through the same 10-digit filter as the gallery path.
                BarcodeCameraPreview(
                    onBarcodeValueScanned = { rawBarcodes ->
                        val viableBarcodes = rawBarcodes.mapNotNull {
                            // The value must be exactly 10 characters and every character must be
                            // a digit. For example, "0123456789" passes, while "012345678" (9
                            // digits) and "01234ABCDE" are dropped.
                            it.takeIf {
                                it.length == 10 && it.matches(
                                    "[0-9]+".toRegex()
                                )
                            }
                        }
                        if (viableBarcodes.isNotEmpty()) {
                            scannedBarCodes = viableBarcodes.toSet()
                            onBarcodeValueScanned.invoke(scannedBarCodes)
                        } else {
                            // A frame whose decoded values all fail the filter ends live scanning
                            // with the failed result view. The user has to choose to scan again.
                            isScanFailed = true
                        }
                    },
                    onCameraProviderAvailable = { it, isTorchAvailable ->
                        if (camera == null) {
                            // Only the first camera reported is kept. Later callbacks do not
                            // change the torch availability or replace the camera.
                            isShowTorchIcon = isTorchAvailable
                            camera = it
                        }
                    },
                    onInitializationFailed = {
                        isCameraInitializationFailed = true
                    },
                    formats = Barcode.FORMAT_ITF
                )
            } else {
                // Request the camera permission only once
                if (!isCameraPermissionGranted) {
                    // SideEffect runs after this composition is applied, so the permission dialog
                    // is launched outside of composition itself.
                    SideEffect {
                        cameraPermissionState.launchPermissionRequest()
                    }
                    // Setting the flag during composition makes later recompositions skip the
                    // request. As a result, the request is launched at most once per time this
                    // screen is in composition.
                    isCameraPermissionGranted = true
                }
            }
        }
        // The background is drawn over the preview in the scanning state, but only if the
        // permission check in this composition found camera permission already granted.
        if (scannedBarCodes.isEmpty() && !isScanFailed && isCameraPermissionGrantedPreviously){
            ScannerBackground()
        }

        ///Overlay
        BagTagScanningComponent(
            scannedBarCodes = scannedBarCodes.toSet(),
            isScanFailed = isScanFailed,
            onInfoClicked = onInfoClicked,
            onCloseClicked = {
                isScanFailed = false
                scannedBarCodes = emptySet()
                onCloseClicked()
            },
            onProceedClicked = {
                onProceedClicked()
                isScanFailed = false
                scannedBarCodes = emptySet()
            },
            onDeleteBarcode = { barcode ->
                scannedBarCodes = scannedBarCodes.toMutableSet().apply { remove(barcode) }
                deleteScannedBarcode(barcode)

            },
            onScanBarcode = {
                scannedBarCodes = emptySet()
                isScanFailed = false
            },
            baggageTagList = baggageTagList,
            isShowTorchIcon = isShowTorchIcon,
            isTorchOn = isTorchOn,
            camera = camera,
            photoUri = photoUri,
            launcher = launcher,
            onTorchStatusChanged = { isOn ->
                isTorchOn = isOn
            },
            isCameraPermissionGranted = isCameraPermissionGrantedPreviously
        )
    }
}

/**
 * A full-screen overlay that holds no state of its own. It always shows a top action row, and
 * below that either the scanning prompt or BagTagScanningCompleted, depending on the same
 * empty-set and failure check used by the parent.
 */
@Composable
fun BagTagScanningComponent(
    scannedBarCodes: Set<String>,
    isScanFailed: Boolean,
    onInfoClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onProceedClicked: () -> Unit,
    onDeleteBarcode: (String) -> Unit,
    onScanBarcode: () -> Unit,
    baggageTagList: Set<String>,
    isShowTorchIcon: Boolean,
    isTorchOn: Boolean,
    camera: Camera?,
    photoUri: Uri?,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    onTorchStatusChanged: (Boolean) -> Unit,
    isCameraPermissionGranted: Boolean
){
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top bar from left to right: info, an optional saved-tag counter, a flexible gap, an
        // optional torch toggle, and close.
        Row(horizontalArrangement = Arrangement.End, modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 48.dp)) {
            Icon(
                painter = painterResource(id = R.drawable.ic_track_new),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        onInfoClicked()
                    },
                tint = AiWhite,
            )
            Spacer(modifier = Modifier.padding(8.dp))
            // The counter chip is only shown once the caller already holds saved tags. It displays
            // their count, and tapping it proceeds just like the proceed button.
            if (baggageTagList.isNotEmpty()) {
                Row(modifier = Modifier
                    .height(24.dp)
                    .wrapContentWidth()
                    .background(
                        brush = Brush.horizontalGradient(listOf(AiDarkGrey, AiBaseBlack)),
                        shape = RoundedCornerShape(24.dp)
                    )
                    .border(1.dp, AiDarkGrey, RoundedCornerShape(24.dp))
                    .padding(start = 10.dp, end = 12.dp)
                    .clickable {
                        onProceedClicked()
                    }, verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.bt_tag_icon),
                        contentDescription = null,
                        modifier = Modifier.padding(vertical = 4.dp),
                        tint = AiWhite
                    )
                    Text(
                        text = stringResource(id = R.string.eyevision_bt_items, baggageTagList.size),
                        color = AiWhite,
                        fontSize = 11.sp
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // The torch button requires a torch on the reported camera. It is shown only in the
            // scanning or failed state, when the live preview may be active.
            if (isShowTorchIcon) {
                if (scannedBarCodes.isEmpty() || isScanFailed) {
                    Icon(
                        painter = painterResource(id = if (isTorchOn) R.drawable.ic_flash_on else R.drawable.ic_flash_off),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                // The new torch state is sent to the camera and then reported
                                // upward, where it is stored as isTorchOn. If camera is null, only
                                // the reported icon state flips.
                                camera?.cameraControl?.enableTorch(isTorchOn.not())
                                onTorchStatusChanged(isTorchOn.not())
                            },
                        tint = AiWhite
                    )
                }
            }
            Spacer(modifier = Modifier.padding(8.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        onCloseClicked()
                    },
                tint = AiWhite,
            )
        }
        // Scanning state. The flexible spacers with weights 0.4, 0.25 or 0.2, and 0.55 share the
        // leftover height and position the prompt and the logo.
        if (scannedBarCodes.isEmpty() && !isScanFailed) {
            // When camera permission was not granted at composition time, a notice with a link to
            // app settings replaces the scan illustration.
            if (!isCameraPermissionGranted) {
                Spacer(modifier = Modifier.weight(0.4f))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AiBaseBlack.copy(alpha = 0.4f), RoundedCornerShape(8.dp))
                            .border(1.dp, AiDarkGrey, RoundedCornerShape(8.dp))
                            .padding(16.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_track_new),
                            contentDescription = null,
                            tint = AiLightBlue500
                        )
                        Spacer(modifier = Modifier.padding(4.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                stringResource(id = R.string.airindia_3520),
                                color = AiWhite,
                                style = AITypography.current.subTitleSN
                            )
                            Spacer(modifier = Modifier.padding(4.dp))
                            Text(text = stringResource(id = R.string.app_settings),
                                color = AiLightBlue500,
                                modifier = Modifier.clickable {
                                    // Opens this app's system details page, which is identified by
                                    // a package: URI built from the package name, so the user can
                                    // grant the camera permission there.
                                    context.startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", context.packageName, null)
                                        )
                                    )
                                },
                                textDecoration = TextDecoration.Underline,
                                style = AITypography.current.buttonMediumNR
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.weight(0.25f))
            } else {
                AsyncImage(
                    model = R.drawable.aeyevision_scan,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.2f),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(stringResource(id = R.string.to_scan_and_obtain_information_about_your_baggage),
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 150.dp),
                    color = AiWhite,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.bodyMedium
                )
                // photoUri is non-null only while a gallery image is being decoded, so the spinner
                // tracks that decode.
                if (photoUri != null) {
                    CircularProgressIndicator(color = AiBlue)
                }
                Spacer(modifier = Modifier.weight(0.2f))
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .background(AiBaseBlack.copy(alpha = 0.4f), RoundedCornerShape(4.dp))
                        .border(1.dp, AiDarkGrey, RoundedCornerShape(4.dp))
                        .clickable {
                            // Restricts the picker to images. The chosen URI is handled by the
                            // launcher callback in the parent screen.
                            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_gallery),
                        contentDescription = null,
                        tint = AiWhite
                    )
                    Text(
                        text = stringResource(id = R.string.choose_from_gallery),
                        color = AiWhite,
                        style = AITypography.current.buttonSmall
                    )
                }
            }
            Spacer(modifier = Modifier.weight(0.55f))
            Image(
                painter = painterResource(id = R.drawable.aeyevision_logo),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            // Result state, reached after a successful scan or after any failed scan, whether from
            // the gallery or the live camera.
            BagTagScanningCompleted(
                isScanFailed = isScanFailed,
                scannedBarCodes = scannedBarCodes,
                baggageTagList = baggageTagList,
                onDeleteBarcode = onDeleteBarcode,
                onScanBarcode = onScanBarcode,
                onProceedClicked = onProceedClicked
            )
        }
    }
}

/**
 * Shows either the list of scanned tags with delete buttons, or a failure message, followed by the
 * scan-again and proceed actions. Deletion goes through a confirmation dialog that this composable
 * owns.
 */
@Composable
fun BagTagScanningCompleted(
    isScanFailed: Boolean,
    scannedBarCodes: Set<String>,
    baggageTagList: Set<String>,
    onDeleteBarcode: (String) -> Unit,
    onScanBarcode: () -> Unit,
    onProceedClicked: () -> Unit,
){
    val context = LocalContext.current
    // Holds the tag waiting for deletion confirmation. Null means no dialog is open.
    var showTagDeleteConfirmationDialog: String? by remember { mutableStateOf(null) }
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.weight(0.5f))
        // The failure icon is the same drawable rotated 180 degrees and tinted orange. The success
        // icon is tinted green.
        Icon(
            painter = if (isScanFailed) painterResource(id = R.drawable.ic_scan_failed) else painterResource(id = R.drawable.ic_scan_success),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .then(
                    if (isScanFailed) {
                        Modifier.rotate(180f)
                    } else {
                        Modifier
                    }
                ),
            tint = if (isScanFailed) AiOrange500 else AiGreen500
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = if (isScanFailed) stringResource(id = R.string.scan_failed) else stringResource(id = R.string.scan_successful),
            color = AiWhite,
            style = AITypography.current.h6)
        Spacer(modifier = Modifier.height(24.dp))
        // Each scanned tag gets one row. Because the input is a Set, a value never appears twice.
        if (!isScanFailed) {
            scannedBarCodes.forEach {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 80.dp, vertical = 8.dp)
                        .height(48.dp)
                        .background(AiWhite.copy(alpha = 0.09f), RoundedCornerShape(8.dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = "# $it", color = AiWhite, modifier = Modifier.weight(1f))
                    Divider(modifier = Modifier
                        .width(1.dp)
                        .height(48.dp), color = AiBaseBlack)
                    Icon(
                        painter = painterResource(id = R.drawable.ic_delete),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable {
                                // Tapping delete only stores the tag so the confirmation dialog
                                // opens. Nothing is removed until the user confirms.
                                showTagDeleteConfirmationDialog = it
                            }
                            .padding(8.dp),
                        tint = AiWhite
                    )
                }
            }
        } else {
            Text(
                text = stringResource(id = R.string.we_did_not_find_a_bar_code_in_your_photo_try_again),
                color = AiWhite,
                style = AITypography.current.bodyMedium
            )
        }
        Spacer(modifier = Modifier.weight(0.5f))
        // After a failure, proceed is only offered when the caller already holds saved tags, so
        // there is something to proceed with.
        if (isScanFailed) {
            ScanSuccessFailProceedSection(
                text = R.string.scan_failed_try_again_later,
                buttonText = R.string.text_proceed,
                onScanBarcode = onScanBarcode,
                onProceedClicked = onProceedClicked,
                showProceedButton = baggageTagList.isNotEmpty()
            )
        } else if (!isScanFailed) {
            // After a successful scan, proceed is always offered.
            ScanSuccessFailProceedSection(
                text = R.string.bag_tag_added_details_on_next,
                buttonText = R.string.text_proceed,
                onScanBarcode = onScanBarcode,
                onProceedClicked = onProceedClicked,
                showProceedButton = true
            )
        }
    }
    if (showTagDeleteConfirmationDialog != null) {
        // Confirming passes the stored tag to onDeleteBarcode before clearing it. In the parent
        // screen this removes the tag from the local set and reports it. If the set becomes empty,
        // the screen returns to the scanning state.
        AlertDialog(
            title = stringResource(id = R.string.delete_bag_tag),
            message = stringResource(id = R.string.are_you_sure_you_want_to_delete_the_bag_tag),
            dismissButtonText = stringResource(id = R.string.db_cancel),
            onDismissClick = { showTagDeleteConfirmationDialog = null },
            confirmButtonText = stringResource(id = R.string.delete),
            onConfirmClick = {
                onDeleteBarcode(showTagDeleteConfirmationDialog!!)
                showTagDeleteConfirmationDialog = null
            }
        )
    }
}

/**
 * The text and buttonText parameters are string resource ids. The whole text block acts as the
 * scan-again button, and the proceed button is emitted after it, in the caller's Column.
 */
@Composable
fun ScanSuccessFailProceedSection(
    modifier: Modifier = Modifier,
    text: Int,
    buttonText: Int,
    onScanBarcode: () -> Unit,
    onProceedClicked: () -> Unit,
    showProceedButton: Boolean
) {
    // Tapping anywhere in this block calls onScanBarcode. In the parent screen this clears the
    // scanned set and the failure flag, which returns to the scanning state and recomposes the
    // live preview.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = {
                onScanBarcode()
            }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AEyeVisionLogoCamera(3f)
        Spacer(modifier = Modifier.padding(8.dp))
        Text(
            text = stringResource(id = text),
            color = AiWhite,
            style = AITypography.current.h7
        )
        Spacer(modifier = Modifier.padding(16.dp))
    }

    // The button is emitted as a sibling of the Column above, so it is placed by the enclosing
    // layout and sits below the scan-again block.
    if (showProceedButton) {
        AIPrimaryButton(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            text = stringResource(
                id = buttonText
            ),
            onClick = onProceedClicked
        )
    }
}
