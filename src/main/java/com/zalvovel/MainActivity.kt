/*
 * Hosts the app's single Compose screen and ties it to device location tracking, crash-log upload,
 * a version check and an in-app APK download. A tracking flag in Prefs is collected while the
 * activity is started, and it either asks for location permission, calls getLocation to build the
 * request and callback and start updates, or stops them. Each location reading is saved to Prefs,
 * and the first one, or any more than 10 m from the previous one, is posted through
 * AuthRepository. MainContent reads the activity's state flows: each navigation change runs
 * getVersionInfo, whose answer sets _showUpdate. Confirming the update calls startDownload, which
 * polls DownloadManager into Compose states until the install step, and onStop stops updates and
 * saves LabelManager's labels.
 */
package com.zalvovel

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.database.Cursor
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.zalvovel.data.auth.AuthRepository
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.log.Logger
import com.zalvovel.presentation.NavGraphs
import com.zalvovel.presentation.common.utils.LabelManager
import com.zalvovel.presentation.destinations.DashboardScreenDestination
import com.zalvovel.presentation.destinations.DirectionDestination
import com.zalvovel.presentation.destinations.LoginScreenDestination
import com.zalvovel.ui.theme.JayWarehouseTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.compose.koinInject
import org.koin.java.KoinJavaComponent

class MainActivity : ComponentActivity() {

    /**
     * Built in getLocation; until then startLocationUpdates and the settings check have nothing to
     * use.
     */
    private var locationRequest: LocationRequest? = null
    /**
     * The same object must be passed to removeLocationUpdates as to requestLocationUpdates, which
     * is why it is kept in a field.
     */
    private var locationCallback: LocationCallback? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var isLocaionUpdatesStarted: Boolean = false
    /**
     * Previous reading; it is null before the first one, which makes the distance filter in the
     * callback treat the first reading as far enough to post.
     */
    var lastLocation: Location? = null
    /**
     * True while the update offer should be shown; it is set by showUpdateDialog and
     * applyUpdateState and collected by MainContent.
     */
    val _showUpdate = MutableStateFlow(false)
    /**
     * True from the start of getVersionInfo until its first answer or completion, so the
     * per-destination check in MainContent skips a new request while one is running.
     */
    val _isRequestingVersion = MutableStateFlow(false)
    /**
     * Registered in onCreate, because activity result launchers must be registered before the
     * activity is started; the tracking collector launches it when neither location permission is
     * held.
     */
    lateinit var locationPermissionRequest: ActivityResultLauncher<Array<String>>
    private var isTrackingEnabled = MutableStateFlow(false)

    /**
     * Returns quietly when the client or callback is still null, for example when onStop runs
     * before getLocation ever did.
     */
    fun stopUpdates() {
        val pr = fusedLocationProviderClient ?: return
        val lc = locationCallback ?: return
        pr.removeLocationUpdates(lc)
    }

    /**
     * Needs fine or coarse permission, and does nothing without either. Updates arrive on the main
     * looper and go to the callback built in getLocation, which moves its work to an IO coroutine.
     */
    private fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            isLocaionUpdatesStarted = true
            val pr = fusedLocationProviderClient ?: return
            val lc = locationCallback ?: return
            val loc = locationRequest ?: return
            pr.requestLocationUpdates(loc, lc, Looper.getMainLooper())
        }
    }

    fun getLocation() {
        // Asks for high-accuracy readings about every 20000 ms, delivered only after moving at
        // least 10 m, and held back until an accurate reading is available.
        locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 20000L)
            .apply {
                setMinUpdateDistanceMeters(10f)
                setWaitForAccurateLocation(true)
            }.build()
        val prefs = Prefs(this)
        // Koin resolves this lazily on first use inside the callback, not when getLocation runs.
        val repository by inject<AuthRepository>()

        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest ?: return).build()
        val settingsClient: SettingsClient = LocationServices.getSettingsClient(this)
        // Asks whether the device's location settings meet the request; a resolvable failure opens
        // the system dialog to change them with request code 1002, and a SendIntentException is
        // dropped.
        val task: Task<LocationSettingsResponse> = settingsClient.checkLocationSettings(locationSettingsRequest)
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(this, 1002)
                } catch (e: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(location: LocationResult) {
                lifecycleScope.launch(Dispatchers.IO) {
                    location.lastLocation?.let { it ->
                        if ((lastLocation?.distanceTo(it) ?: Float.MAX_VALUE) > 10f) {
                            launch(Dispatchers.IO) {
                                // Runs in its own child coroutine, so the Prefs writes below do
                                // not wait for the network flow to finish.
                                repository.createVehicleTracking(
                                    it.latitude,
                                    it.longitude,
                                    it.speed,
                                ).collect {
                                    when (it) {
                                        is BaseResult.Error -> {

                                        }

                                        BaseResult.UnAuthorized -> {

                                        }

                                        is BaseResult.Success -> {

                                        }
                                    }
                                }
                            }
                        }
                        // Updated for every reading, whether posted or not; latitude and longitude
                        // are stored as strings.
                        lastLocation = it
                        prefs.setLatitude(it.latitude.toString())
                        prefs.setLongitude(it.longitude.toString())
                    }
                }
            }
        }
        // Updates start once the settings check passes; the direct call below also starts them
        // without waiting for the check.
        task.addOnSuccessListener {
            startLocationUpdates()
        }
        startLocationUpdates()
    }

    /**
     * Runs on IO, and onSuccess is called on the IO dispatcher, not the main thread; only success
     * results reach it.
     */
    fun getVersionInfo(
        repo: AuthRepository,
        onSuccess: (versionCode: Boolean, versionName: String, downloadUrl: String) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            _isRequestingVersion.value = true
            // onCompletion clears the flag even if the flow ends without emitting or fails; the
            // collect body also clears it on the first emission.
            repo.getCurrentVersionInfo().onCompletion {
                _isRequestingVersion.value = false
            }.collect {
                _isRequestingVersion.value = false
                when (it) {
                    is BaseResult.Success -> {
                        // An update is offered only when the server's currentVersion is greater
                        // than 48, and missing data counts as 1, so no offer is made. Example:
                        // currentVersion 49 gives true, while 48 gives false.
                        val showUpdate = (it.data?.currentVersion ?: 1) > 48
                        // A missing name or URL becomes an empty string rather than null.
                        val versionName = it.data?.showVersion.orEmpty()
                        val downloadUrl = it.data?.downloadUrl.orEmpty()
                        onSuccess.invoke(showUpdate, versionName, downloadUrl)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The client must exist before the tracking collector can call getLocation or stopUpdates.
        this.fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        locationPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MainActivityMapCallback(this)
        )
        val prefs = Prefs(this)
        // Collects the tracking flag only while the activity is at least STARTED; collection is
        // cancelled on stop and restarted on the next start.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                prefs.tracking.collect {
                    // Nothing happens here while there is no token, so a logged-out user's updates
                    // are neither started nor stopped by this collector.
                    if (prefs.token.isNotEmpty()) {
                        if (it) {
                            // Asks for both permissions only when neither is held; holding either
                            // one goes straight to getLocation.
                            if (ContextCompat.checkSelfPermission(
                                    this@MainActivity,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                    this@MainActivity,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                locationPermissionRequest.launch(
                                    arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    )
                                )
                            } else {
                                getLocation()
                            }
                        } else {
                            stopUpdates()
                        }
                    }
                }
            }
        }
        setContent(content = ScreenLambda(this, 0, prefs) as @Composable () -> Unit)
    }

    /**
     * Each resume passes any crash logs left in the CrashLogs folder of the app's external files
     * directory to the logger.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) {
            val logger: Logger by KoinJavaComponent.inject(Logger::class.java)
            val directory = File(getExternalFilesDir(null), "CrashLogs")
            // listFiles returns null when the folder is missing, which skips the loop; each file
            // is deleted after its text is passed to the logger.
            directory.listFiles()?.forEach {
                val pathLog = it.readText()
                logger.logMessage("App Crashed", pathLog)
                it.delete()
            }
        }
    }

    /**
     * Updates stop whenever the activity leaves the started state; the tracking collector in
     * onCreate can start them again on the next start.
     */
    override fun onStop() {
        super.onStop()
        stopUpdates()
        lifecycleScope.launch(Dispatchers.IO) {
            // Labels are written back from LabelManager as JSON, so the labels collected in
            // MainContent on the next launch include changes made while running.
            val prefs = Prefs(this@MainActivity)
            prefs.setLabels(LabelManager.toJson())
        }
    }

    fun showUpdateDialog(show: Boolean) {
        _showUpdate.value = show
        // This will automatically update your Compose UI
    }

    /**
     * Queues the APK with the system DownloadManager and reports through the given Compose states:
     * the UI reads progressState, statusState and downloadUri, and clearing isDownloading ends the
     * polling.
     */
    fun startDownload(
        version: String,
        url: String,
        progressState: MutableState<Float>,
        isDownloading: MutableState<Boolean>,
        statusState: MutableState<String>,
        downloadUri: MutableState<Uri?>
    ) {
        val downloadManager = getSystemService(DownloadManager::class.java)!!
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            // Both headers ask servers and proxies not to serve a cached copy of the file.
            addRequestHeader("Cache-Control", "no-cache, no-store, must-revalidate")
            addRequestHeader("Pragma", "no-cache")
            setTitle("Exampleapp-$version")
            setDescription("Downloading new version")
            // Saved as Exampleapp-<version>.apk in the public Downloads folder; the same name
            // without the extension is the notification title.
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "Exampleapp-$version.apk"
            )
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setMimeType("application/vnd.android.package-archive")
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
        }

        val downloadId = downloadManager.enqueue(request)
        isDownloading.value = true
        statusState.value = "Downloading..."

        // Poll the download status once per second while it is running
        lifecycleScope.launch(Dispatchers.IO) {
            // The loop runs until a final status clears isDownloading or breaks; the condition is
            // checked again after each one-second delay, so clearing the state from outside also
            // stops it.
            while (isDownloading.value) {
                val query = DownloadManager.Query().setFilterById(downloadId)
                // A fresh query runs on each pass, and the cursor is closed in the finally block
                // even when a branch breaks out of the loop.
                val cursor: Cursor = downloadManager.query(query)

                try {
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                        // Pending and paused statuses match no branch and just wait for the next
                        // pass.
                        when (status) {
                            DownloadManager.STATUS_RUNNING -> {
                                val downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                // Progress is a fraction from 0 to 1 and is only set once the
                                // total size is known. Example: 5242880 of 20971520 bytes gives
                                // 0.25.
                                if (total > 0) {
                                    val progress = downloaded.toFloat() / total
                                    withContext(Dispatchers.Main) {
                                        progressState.value = progress
                                    }
                                }
                            }

                            // There is no break here: the loop ends at its next check, after the
                            // one-second delay, because isDownloading is now false.
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                val downloaded = downloadManager.getUriForDownloadedFile(downloadId)
                                withContext(Dispatchers.Main) {
                                    isDownloading.value = false
                                    progressState.value = 1f
                                    statusState.value = "Download complete. Click Install."
                                    downloadUri.value = downloaded
                                }
                            }

                            DownloadManager.STATUS_FAILED -> {
                                withContext(Dispatchers.Main) {
                                    isDownloading.value = false
                                    statusState.value = "Download failed"
                                }
                                break
                            }
                        }
                    } else {
                        // An empty cursor means DownloadManager no longer knows this download, and
                        // that is reported as cancelled.
                        withContext(Dispatchers.Main) {
                            isDownloading.value = false
                            statusState.value = "Download cancelled"
                        }
                        break
                    }
                } finally {
                    cursor.close()
                }
                delay(1000)
            }
        }
    }

    companion object {
        // Location updates start once either location permission is granted
        @JvmStatic
        fun onPermissionsResult(activity: MainActivity, permissions: Map<String, Boolean>) {
            // Fine is checked first, but either grant leads to the same getLocation call; when
            // both are refused nothing starts.
            if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                activity.getLocation()
            } else if (permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
                activity.getLocation()
            }
        }

        /**
         * The activity's content: labels, the version check on each destination change, the nav
         * host and the update and download sheets.
         */
        @JvmStatic
        @Composable
        fun MainContent(activity: MainActivity, prefs: Prefs): Any = with(activity) {
            // The activity's Koin scope for koinInject, the one of the Koin started last
            KoinAndroidContext {
                // The states below are remembered across recompositions and shared by the update
                // dialog, the download dialog and startDownload.
                val showUpdate by _showUpdate.collectAsState()
                val newVersion = remember { mutableStateOf("") }
                val updateUrl = remember { mutableStateOf("") }
                val progress = remember { mutableFloatStateOf(0f) }
                val isDownloading = remember { mutableStateOf(false) }
                val downloadStatus = remember { mutableStateOf("") }
                val downloadUri = remember { mutableStateOf<Uri?>(null) }
                val showDownloadDialog = remember { mutableStateOf(false) }
                val isRequestingVersion by _isRequestingVersion.collectAsState()
                // Used on Android 13 and later before downloading; the download starts only after
                // the answer, and a refusal leaves the update dialog in place with a status
                // message.
                val notificationPermissionLauncher = rememberLauncherForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) { granted ->
                    if (granted) {
                        startDownload(newVersion.value, updateUrl.value, progress, isDownloading, downloadStatus, downloadUri)
                        showDownloadDialog.value = true
                    } else {
                        downloadStatus.value = "Notification permission denied"
                    }
                }
                val authRepo: AuthRepository = koinInject()
                // Starts as an empty JSON object until Prefs emits, and each new value reloads
                // LabelManager.
                val labels by prefs.labels.collectAsState(initial = "{}")
                LaunchedEffect(labels) {
                    LabelManager.loadFromJson(labels)
                }
                val scope = rememberCoroutineScope()
                val navController = rememberNavController()
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                // Check for a newer version whenever the current destination changes
                LaunchedEffect(navBackStackEntry) {
                    // isRequestingVersion is read when the effect starts, so a destination change
                    // during a running request is skipped rather than queued.
                    if (!isRequestingVersion) {
                        getVersionInfo(
                            authRepo,
                            ThreeArgRouter(activity, newVersion, updateUrl, 0) as (Boolean, String, String) -> Unit
                        )
                    }
                }
                // Keyed on Unit, so the effect is set up once when MainContent enters composition
                // and disposed once when it leaves.
                DisposableEffect(Unit, MultiRouteFunction(scope, 0, prefs) as DisposableEffectScope.() -> DisposableEffectResult)
                val scaleFactor = getScaleFactor()
                // Read once: the login saves its token before the warehouse and privileges, and a
                // later recomposition must not move the nav host to the dashboard before them
                val tokenAtStart = remember { prefs.token }
                // With a saved token the app opens on the dashboard; otherwise it opens on the
                // login screen.
                val startRoute: DirectionDestination = if (tokenAtStart.isNotEmpty()) {
                    DashboardScreenDestination
                } else {
                    LoginScreenDestination
                }
                JayWarehouseTheme {
                    // Font scale is pinned to 1, so text sizes ignore the system font size setting
                    // while the pixel density is kept.
                    CompositionLocalProvider(
                        LocalWindowFactor provides scaleFactor,
                        LocalDensity provides Density(LocalDensity.current.density, 1f),
                        content = ScreenLambda(startRoute, 1, navController) as @Composable () -> Unit
                    )
                }
                // The two dialogs never show together: the update offer hides once the download
                // dialog opens.
                if (!showDownloadDialog.value) {
                    // The first lambda finishes the activity; the trailing one starts the
                    // download, first asking for notification permission on Android 13 and later.
                    UpdateDialog(showUpdate, newVersion.value, { finish() }) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            startDownload(newVersion.value, updateUrl.value, progress, isDownloading, downloadStatus, downloadUri)
                            showDownloadDialog.value = true
                        }
                    }
                }
                if (showDownloadDialog.value) {
                    DownloadDialog(
                        ScreenProviderDispatcher(showDownloadDialog, 0) as () -> Unit,
                        downloadStatus,
                        isDownloading,
                        progress,
                        downloadUri
                    ) {
                        // Installing needs the downloaded file's URI; before the download succeeds
                        // it is null, and the tap does nothing.
                        val uri = downloadUri.value
                        if (uri != null) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(uri, "application/vnd.android.package-archive")
                            // The read grant lets the package installer open the content URI that
                            // DownloadManager returned.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // On Android 8 and later, without the install-unknown-apps
                                    // permission, the user is sent to this app's settings page
                                    // instead, and installing then needs another tap.
                                    if (!packageManager.canRequestPackageInstalls()) {
                                        val settingsIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                            .setData(Uri.parse("package:$packageName"))
                                        startActivity(settingsIntent)
                                    } else {
                                        startActivity(intent)
                                    }
                                } else {
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {
                                // A failure to start either activity, such as no app handling the
                                // intent, shows a message instead of crashing.
                                downloadStatus.value = "Please install manually from Downloads"
                            }
                        }
                    }
                }
            }
        }

        /**
         * The nav host, starting at startRoute.
         */
        @JvmStatic
        @Composable
        fun NavigationContent(startRoute: DirectionDestination, navController: NavHostController): Any {
            // Hosts the whole root graph with the given controller, which MainContent also watches
            // for destination changes.
            DestinationsNavHost(
                navGraph = NavGraphs.root,
                startRoute = startRoute,
                navController = navController
            )
            return Unit
        }

        /**
         * On dispose, saves LabelManager's labels as JSON on IO in the given scope, the same write
         * that onStop does.
         */
        @JvmStatic
        fun createDisposableEffect(scope: CoroutineScope, prefs: Prefs, effectScope: DisposableEffectScope): DisposableEffectResult =
            effectScope.onDispose {
                scope.launch(Dispatchers.IO) {
                    prefs.setLabels(LabelManager.toJson())
                }
            }

        @JvmStatic
        fun dismissDownloadDialog(showDownloadDialog: MutableState<Boolean>): Any {
            showDownloadDialog.value = false
            return Unit
        }
    }
}

// The answer of the version check: whether to offer the update, its name and where to get it
object `MainActivity$onCreate$3$2$1` {
    /**
     * Copies the version check's answer into state: the show flag goes into the activity's flow,
     * and the version name and URL go into the remembered states that the dialogs and
     * startDownload read.
     */
    @JvmStatic
    fun applyUpdateState(
        activity: MainActivity,
        newVersion: MutableState<String>,
        updateUrl: MutableState<String>,
        show: Boolean,
        versionName: String,
        downloadUrl: String
    ): Any {
        activity._showUpdate.value = show
        newVersion.value = versionName
        updateUrl.value = downloadUrl
        return Unit
    }
}
