/*
 * Builds the full-screen scanner: a live camera preview when camera permission is granted, a top
 * bar with info, torch and close icons, a gallery picker whose chosen image goes to the scanner
 * client, and either a settings prompt or a re-scan prompt depending on state. ScannerScreen holds
 * the remembered state (picked image uri, camera handle, torch flag, permission flags) and passes
 * callbacks down. CameraPreview reports the camera and its readiness back, and those values gate
 * the torch icon. Picking a gallery image sets the uri before scanning starts, and a non-null uri
 * shows a spinner. ReScanPrompt replaces the scanning controls whenever showReScan is true, and
 * both it and the permission prompt size their artwork through ScannerIllustration.
 */
package app.camera

import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import analytics.trackEvent as trackAnalyticsEvent
import app.scanner.scanImageUri
import app.scanner.client.ImageScannerOptions
import app.scanner.client.ImageScanners
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.location.checkIfPermissionGranted
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiBlue
import com.solvotia.airindia.ui.ui.theme.aiDarkGrey
import com.solvotia.airindia.ui.ui.theme.aiLightBlue500
import com.solvotia.airindia.ui.ui.theme.aiOrange500
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import java.util.Locale

/**
 * showReScan switches the whole screen between scanning mode and the retry prompt. When it is
 * true, neither the camera preview nor the gallery button is composed and the torch icon is
 * hidden. onScanSuccess is handed to both the live preview and the gallery path, so either route
 * can finish a scan.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScannerScreen(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    onScanSuccess: (List<String>) -> Unit,
    showReScan: Boolean,
    onReScan: () -> Unit,
    onScanFailed: () -> Unit,
    onBackPressed: () -> Unit,
    onInfoClicked: () -> Unit
) {
    // Uses the same screen name that every analytics event below uses as its category.
    OnPageLoadEvent("A-Eye - Scanner")
    // remember keeps a single scanner client across recompositions, so every gallery pick reuses
    // the same instance.
    val scanner = remember { ImageScanners.getClient(ImageScannerOptions(0)) }
    // These are State holders read and written through .value, so recomposition follows changes.
    // The var bindings themselves are never reassigned. This flag records the last value this
    // screen passed to enableTorch.
    var torchEnabled = remember { mutableStateOf(false) }
    // Stays null until CameraPreview reports a camera. After that it is fixed by the guard in the
    // cameraReady callback.
    var cameraX = remember { mutableStateOf<Camera?>(null) }
    var cameraReady = remember { mutableStateOf(false) }
    val context = LocalContext.current


    // Becomes non-null as soon as a gallery image is picked, and stays non-null until something
    // holding this state clears it. While it is non-null the progress indicator below is shown.
    val uri = remember { mutableStateOf<Uri?>(null) }

    // PickVisualMedia gives null when the user backs out of the picker, so a cancelled pick
    // changes nothing.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = {
            if (it != null) {
                // Set before scanning starts so the spinner appears while scanImageUri works.
                uri.value = it
                // Both callbacks get the uri state itself rather than its value, so they can
                // update the spinner condition when they run.
                val result = ScanResultCallback(onScanSuccess, uri)
                val reset = ResetUriAction(onScanFailed, uri)

                scanImageUri(scanner, context, it, result, reset)
            }
        })

    // Accompanist permission state is observable, so a grant or denial recomposes the preview
    // branch below.
    val cameraPermissionState = rememberPermissionState(
        Manifest.permission.CAMERA
    )
    // Read straight from the Activity on each recomposition. The cast requires LocalContext to be
    // an Activity. This value, not cameraPermissionState, decides whether the overlay image and
    // the settings prompt appear.
    val hasPermission =
        checkIfPermissionGranted((context as Activity), Manifest.permission.CAMERA)
    // Limits the automatic permission request to one per remembered state, so a denial does not
    // trigger a second request.
    var permissionRequested = remember { mutableStateOf(false) }
    // Once the preview sets this through onRiviewPermission, the preview stays hidden for as long
    // as this state is remembered, because nothing in this file sets it back.
    var rationaleShown = remember { mutableStateOf(false) }
    // System back goes to the same callback as the close icon, but without the close analytics
    // event.
    BackHandler {
        onBackPressed()
    }
    // Box children are stacked in order, so the preview and overlay image are drawn first and the
    // control Column sits on top of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = aiBaseBlack, shape = RectangleShape)
            .systemBarsPadding()
    ) {
        if (!showReScan) {
            // Both conditions are needed: permission granted and no rationale reported by the
            // preview.
            if (cameraPermissionState.status.isGranted && !rationaleShown.value) {
                CameraPreview(
                    onScanSuccess = onScanSuccess,
                    cameraReady = { camera, isReady ->
                        // Only the first camera instance reported by the preview is kept
                        if (cameraX.value == null) {
                            // Only a report that arrives while cameraX is still null is accepted.
                            // For example, a later report of isReady=false after a camera is
                            // stored does not clear cameraReady.
                            cameraReady.value = isReady
                            cameraX.value = camera
                        }
                    },
                    onRiviewPermission = {
                        rationaleShown.value = true
                    }
                )
            } else {
                // The flag is set during composition, and SideEffect launches the request after
                // that composition is applied. Later recompositions skip the branch because the
                // flag is already true.
                if (!permissionRequested.value) {
                    SideEffect {
                        cameraPermissionState.launchPermissionRequest()
                    }
                    permissionRequested.value = true
                }
            }
            // Drawn after the preview, so it sits above it in the Box. Its condition is the
            // Activity check, not cameraPermissionState.
            if (hasPermission) {
                Image(
                    painter = painterResource(id = R.drawable.scanbackground),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Even with End arrangement, the weighted Spacer takes all free width. That pushes the
            // info icon to the start and the torch and close icons to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 42.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.iis_illustration_infeonutlineinformation), contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)

                        .clickable {
                            trackAnalyticsEvent(
                                "A-Eye - Scanner",
                                "A-Eye - Scanner - WalkThrough",
                                null,
                                null
                            )
                            onInfoClicked()
                        },
                    tint = aiWhite
                )

                Spacer(modifier = Modifier.weight(1f))
                // Appears only after the preview reports readiness, and only in scanning mode.
                if (cameraReady.value && !showReScan) {
                    Icon(
                        painter = if (torchEnabled.value) painterResource(id = R.drawable.flash_off_24px) else painterResource(
                            id = R.drawable.flash_on_24px
                        ), contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)

                            .clickable {
                                // cameraReady is set in the same step that stores this camera, so
                                // while the icon is visible this normally holds the reported
                                // camera. Safe calls skip the torch call if it is null.
                                val camera = cameraX.value
                                if (!torchEnabled.value) {
                                    camera?.cameraControl?.enableTorch(true)
                                } else {
                                    camera?.cameraControl?.enableTorch(false)
                                }
                                // Flipped after the call, so the icon shows flash_off while the
                                // torch is on and flash_on while it is off.
                                torchEnabled.value = !torchEnabled.value
                            },
                        tint = aiWhite
                    )
                }
                // Padding on all sides gives this empty Spacer a 16dp by 16dp size, which leaves a
                // 16dp gap between icons.
                Spacer(
                    modifier = Modifier.padding(
                        8.dp
                    )
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_icon_global_cancel), contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)

                        .clickable {
                            trackAnalyticsEvent(
                                "A-Eye - Scanner",
                                "A-Eye - Scanner - Close",
                                null,
                                null
                            )
                            onBackPressed()
                        },
                    tint = aiWhite
                )
            }

            if (showReScan) {
                ReScanPrompt(onReScan)
            } else {
                // The settings prompt depends on the Activity check, so it shows whenever that
                // check reports the camera permission as not granted.
                if (!hasPermission) {
                    ScannerIllustration()
                    // This weight and the one after the prompt (0.25 each) share leftover height
                    // with the 0.7 Spacer below. Of a total weight of 1.2, each 0.25 gets about
                    // 21% and the 0.7 gets about 58%. With permission granted, only the 0.7 weight
                    // remains, and it pushes the gallery section to the bottom.
                    Spacer(modifier = Modifier.weight(0.25f))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    aiBaseBlack.copy(alpha = 0.4f),
                                    RoundedCornerShape(8.dp)
                                )
                                .border(1.dp, aiDarkGrey, RoundedCornerShape(8.dp))
                                .padding(16.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.iis_illustration_infeonutlineinformation), contentDescription = null,
                                tint = aiLightBlue500
                            )
                            Spacer(
                                modifier = Modifier.padding(
                                    4.dp
                                )
                            )
                            Column(
                                modifier = Modifier.weight(1f)
                            ) {
                                Text(
                                    text = stringResource(R.string.label_camera_permission), color = aiWhite,
                                    style = AITypography.current.subTitleSN
                                )
                                Spacer(
                                    modifier = Modifier.padding(
                                        4.dp
                                    )
                                )
                                Text(
                                    text = stringResource(R.string.label_settings),
                                    modifier = Modifier.clickable {
                                        // Only this underlined text is clickable; the rest of the
                                        // prompt row is not.
                                        ExtensionFunctions.openPermissionSettings(context)
                                    }, color = aiLightBlue500,
                                    textDecoration = TextDecoration.Underline,
                                    style = AITypography.current.buttonMediumNR
                                )
                            }
                        }

                    }
                    Spacer(modifier = Modifier.weight(0.25f))
                }
                // Shown from the moment a pick sets the uri until a holder of the uri state sets
                // it back to null.
                if (uri.value != null) {
                    CircularProgressIndicator(
                        color = aiBlue
                    )
                }
                // Takes the leftover column height above the gallery section, so that section is
                // laid out at the bottom.
                Spacer(modifier = Modifier.weight(0.7f))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val background = aiBaseBlack.copy(alpha = 0.4f)
                    // clickable comes before padding in the modifier chain, so the touch target
                    // includes the 16dp inner padding.
                    Row(
                        modifier = Modifier
                            .background(background, RoundedCornerShape(4.dp))
                            .border(1.dp, aiDarkGrey, RoundedCornerShape(4.dp))
                            .clickable {
                                trackAnalyticsEvent(
                                    "A-Eye - Scanner",
                                    "A-Eye - Scanner - Scan - From - Gallery",
                                    null,
                                    null
                                )
                                // Launches the system picker. The result comes back through the
                                // launcher's onResult above, not here.
                                launcher.launch(
                                    PickVisualMediaRequest()
                                )
                            }
                            .padding(
                                16.dp
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_image_gallery), contentDescription = null,
                            tint = aiWhite
                        )
                        Text(
                            text = stringResource(R.string.label_uploadfromgallery),
                            style = AITypography.current.buttonSmall,
                            color = aiWhite
                        )
                    }
                    Spacer(modifier = Modifier.weight(0.3f))
                    Image(
                        painter = painterResource(R.drawable.scanner_footer), contentDescription = null,
                    )
                    Spacer(
                        Modifier.height(
                            16.dp
                        )
                    )
                }
            }

        }

    }
}

/**
 * The image is square, with side = screenHeightDp × 0.2 × heightFraction. For example, an 800dp
 * tall screen with the default fraction of 1 gives 160dp, and a fraction of 0.5 gives 80dp. The
 * math runs in Double and is converted to Float before being turned into dp.
 */
@Composable
fun ScannerIllustration(
    modifier: Modifier = Modifier, heightFraction: Float = 1f
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    val height = (screenHeight * 0.2 * heightFraction).toFloat()
    Image(painter = painterResource(id = R.drawable.ic_scanner), contentDescription = null,
        modifier = modifier.size(height.dp), contentScale = ContentScale.FillWidth
    )
}

/**
 * The two 0.5-weighted Spacers split the height left by the fixed children equally: half above the
 * offer icon and half above the retry icon. Only the retry icon triggers onReScan; the "try again"
 * text below it is not clickable.
 */
@Composable
fun ReScanPrompt(onReScan: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScannerIllustration()
        Spacer(modifier = Modifier.weight(0.5f))
        // The drawable is rotated 180 degrees, so it appears upside down.
        Icon(
            painter = painterResource(id = R.drawable.ai_local_offer_24px),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .rotate(180f),
            tint = aiOrange500
        )

        Spacer(
            Modifier.height(
                24.dp
            )
        )

        // Locale.ROOT makes the uppercasing independent of the device locale, so language-specific
        // case rules such as Turkish dotted i do not change the text.
        Text(
            text = stringResource(R.string.label_do_you_want_to_scan_again).uppercase(Locale.ROOT),
            color = aiWhite,
            style = AITypography.current.h6
        )

        Spacer(
            Modifier.height(
                24.dp
            )
        )

        Text(
            text = stringResource(id = R.string.adaptiveeye_not_able_to_find_pretext),
            color = aiWhite,
            style = AITypography.current.bodyMedium
        )

        Spacer(modifier = Modifier.weight(0.5f))
        Icon(
            painter = painterResource(id = R.drawable.ic_retry), contentDescription = null,
            tint = aiWhite,
            modifier = Modifier
                .size(48.dp)
                .clickable {
                    onReScan()
                })
        Spacer(modifier = Modifier.padding(8.dp))
        Text(
            text = stringResource(R.string.label_tryagain),
            style = AITypography.current.h7, color = aiWhite
        )
        // Padding on all sides gives this Spacer an 80dp height, which separates the retry label
        // from the footer image.
        Spacer(modifier = Modifier.padding(40.dp))
        Image(
            painter = painterResource(R.drawable.scanner_footer), contentDescription = null
        )
        Spacer(
            Modifier.height(
                16.dp
            )
        )
    }
}
