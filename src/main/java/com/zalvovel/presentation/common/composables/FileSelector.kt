/*
 * Renders a bordered media-selection box that shows either a placeholder with a label or a
 * horizontal strip of thumbnails. The strip combines images fetched from the server by id with
 * local files the caller has already selected. The composable keeps no selection of its own: the
 * caller passes selectedFiles and serverFiles in and receives each change through onSelectFile or
 * onRemoveServerFile, so it must recompose with the new list before anything changes on screen.
 * Gallery picks go through the system visual-media picker, and camera shots go through a
 * permission request and then TakePicture. Picked or captured uris are turned into Files with
 * getFileFromUri before being handed back. launchCamera writes the capture target into the shared
 * imageUri state before opening the camera, and the camera result reads that same state back.
 */
package com.zalvovel.presentation.common.composables

import android.Manifest
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zalvovel.R
import com.zalvovel.data.common.utils.Prefs
import com.zalvovel.data.common.utils.createImageUri
import com.zalvovel.data.common.utils.getFileFromUri
import com.zalvovel.data.common.utils.isVideo
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Border
import org.koin.compose.koinInject
import java.io.File

@Composable
fun FileSelector(
    modifier: Modifier = Modifier,
    label: String = "Please select your profile picture",
    multiSelect: Boolean = false,
    includeVideo: Boolean = false,
    selectedFiles: List<File>,
    serverFiles: List<String> = emptyList(),
    onRemoveServerFile: (String) -> Unit = {},
    onSelectFile: (List<File>) -> Unit
) {

    // prefs supplies both the base address and the Authorization token used to load the server
    // images below.
    val prefs = koinInject<Prefs>()
    val activity = LocalContext.current
    // Holds the uri the camera writes into between launching TakePicture and receiving its result;
    // remember keeps it across recompositions so the result callback sees the value set at launch.
    val imageUri = remember { mutableStateOf<Uri?>(null) }

    // The result callback is built by ScreenCallbackLambda from the given arguments and cast to
    // the function type the launcher expects. The inner lambda keeps every file in multi-select
    // mode; in single-select mode it keeps only the last file of the list it is given, so [a, b]
    // becomes [b].
    val pickMediaLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
        ScreenCallbackLambda({ files: List<File> -> onSelectFile(if (multiSelect) files else files.takeLast(1)) }, selectedFiles, activity, 1) as (List<Uri>) -> Unit
    )

    // TakePicture reports only a success flag, so the file is found through the uri stored in
    // imageUri rather than through the result itself.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val uri = imageUri.value
            if (success && uri != null) {
                val file = getFileFromUri(activity, uri)
                if (file != null) {
                    // The captured photo is appended to the current selection, or replaces it in
                    // single-select mode; a failed capture or an unresolved uri adds nothing.
                    onSelectFile(if (multiSelect) selectedFiles + file else listOf(file))
                }
            }
        }

    // The permission result is handled by a callback built from activity, cameraLauncher and
    // imageUri, the same three values launchCamera takes before its granted flag.
    val requestCameraPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ScreenCallbackLambda(activity, cameraLauncher, imageUri, 2) as (Boolean) -> Unit
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.mdp))
            .border(1.mdp, Border, RoundedCornerShape(6.mdp))
            .padding(15.mdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The placeholder appears only when both lists are empty; a single server image or local
        // file switches to the thumbnail strip.
        if (selectedFiles.isEmpty() && serverFiles.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.5f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_picture),
                    contentDescription = "",
                    modifier = Modifier.size(35.mdp),
                    tint = Color.Gray
                )
                Spacer(modifier = Modifier.size(5.mdp))
                MyText(label, color = Color.Gray, fontSize = 12.sp)
            }
        } else {
            // aspectRatio(2.5f) makes the strip's height the width divided by 2.5, e.g. a width of
            // 300 gives a height of 120, which leaves room for the 100-unit thumbnails plus their
            // 5-unit padding on each side.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.5f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    // Display server-uploaded images
                    items(serverFiles.size) { index ->
                        val ids = serverFiles[index]
                        Box(
                            modifier = Modifier.padding(5.mdp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Both caches are disabled, so each time this item is composed the
                            // image is requested again from prefs.address with the id as a query
                            // value and the token as the Authorization header. A failed load shows
                            // ic_picture and logs the throwable.
                            AsyncImage(
                                model = ImageRequest.Builder(activity)
                                    .addHeader("Authorization", prefs.token)
                                    .data("${prefs.address}ImageHandler.ashx?DocumentTypeCode=PODImage&documentinfoID=${ids}")
                                    .memoryCachePolicy(CachePolicy.DISABLED)
                                    .diskCachePolicy(CachePolicy.DISABLED)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(8.mdp))
                                    .size(100.mdp),
                                error = painterResource(R.drawable.ic_picture),
                                onError = {
                                    Log.e("profile_image", "DashboardContent: ", it.result.throwable)
                                }
                            )
                            // Server images get a remove badge only in multi-select mode. The id
                            // is passed to onRemoveServerFile, and the badge only disappears once
                            // the caller drops that id from serverFiles.
                            if (multiSelect) {
                                Box(
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .background(Color.Black.copy(alpha = 0.5f))
                                        .clickable {
                                            onRemoveServerFile(ids)
                                        }
                                        .padding(5.mdp),
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = null,
                                        modifier = Modifier.size(20.mdp),
                                        tint = Color.White
                                    )
                                }

                            }
                        }
                    }
                    items(selectedFiles.size) { index ->
                        val items = selectedFiles[index]
                        Box(
                            modifier = Modifier.padding(5.mdp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Video files are loaded through an ImageRequest with the File as
                            // data. The video drawable serves as both placeholder and error image,
                            // so a video is still marked when no frame is shown.
                            if (items.isVideo()) {
                                AsyncImage(
                                    model = ImageRequest.Builder(activity)
                                        .data(items)
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(8.mdp))
                                        .size(100.mdp),
                                    placeholder = painterResource(R.drawable.video),
                                    error = painterResource(R.drawable.video)
                                )
                            } else {
                                AsyncImage(
                                    model = items,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(8.mdp))
                                        .size(100.mdp),
                                    placeholder = painterResource(R.drawable.ic_picture),
                                    error = painterResource(R.drawable.ic_picture)
                                )
                            }
                            if (multiSelect) {
                                Box(
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .background(Color.Black.copy(alpha = 0.5f))
                                        .clickable {
                                            // List minus an element removes only its first equal
                                            // occurrence, so with [a, b, a] tapping either a
                                            // yields [b, a].
                                            onSelectFile(selectedFiles - items)
                                        }
                                        .padding(5.mdp),
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = null,
                                        modifier = Modifier.size(20.mdp),
                                        tint = Color.White
                                    )
                                }

                            }

                        }
                    }


                }
            )
        }

        Spacer(modifier = Modifier.size(5.mdp))

        // In single-select mode a local selection replaces the Gallery and Camera buttons with
        // Clear, so a second file cannot be added until the first is cleared. Multi-select mode
        // always shows the two buttons. Server files alone do not trigger Clear.
        if (!multiSelect && selectedFiles.isNotEmpty()) {
            Button(
                onClick = { onSelectFile(emptyList()) },
                shape = RoundedCornerShape(6.mdp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White)
            ) {

                Text("Clear")
            }
        } else {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The click handler is built by DetailScreenLambda from pickMediaLauncher and
                // includeVideo, and cast to a plain no-argument function.
                Button(
                    onClick = DetailScreenLambda(0, pickMediaLauncher, includeVideo) as () -> Unit,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(6.mdp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Gray)
                ) {
                    Text("Gallery")
                }
                Spacer(modifier = Modifier.size(5.mdp))
                Button(
                    onClick = { requestCameraPermission.launch(Manifest.permission.CAMERA) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(6.mdp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Gray)
                ) {
                    Text("Camera")
                }
            }
        }
    }
}

/**
 * Adds every picked image that can be resolved to a file. A cancelled pick, or one where no uri
 * resolves to a file, leaves the selection unchanged and does not call onSelectFile.
 */
fun onImagesPicked(onSelectFile: (List<File>) -> Unit, selectedFiles: List<File>, activity: Context, images: List<Uri>): Any {
    // Uris that getFileFromUri cannot resolve are dropped one by one, so three picks with one
    // failure add two files.
    val files = images.mapNotNull { getFileFromUri(activity, it) }
    // A cancelled pick arrives as an empty list and, like a pick where nothing resolves, leaves
    // the caller's state untouched.
    if (files.isNotEmpty()) {
        onSelectFile(selectedFiles + files)
    }
    // The function always returns Unit, typed as Any.
    return Unit
}

/**
 * Once the camera permission is granted, a target uri is created and the camera is opened.
 */
fun launchCamera(
    activity: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    imageUri: MutableState<Uri?>,
    granted: Boolean
): Any {
    // A denied permission returns without creating a uri or touching imageUri.
    if (granted) {
        // The name includes the current time in milliseconds, so captures taken in different
        // milliseconds get distinct file names.
        val uri = createImageUri(activity, "pod_" + System.currentTimeMillis())
        // The uri is stored before the launch because the TakePicture callback reads imageUri to
        // locate the captured file.
        imageUri.value = uri
        cameraLauncher.launch(uri)
    }
    return Unit
}

/**
 * Opens the visual-media picker with ImageAndVideo when includeVideo is true and ImageOnly
 * otherwise, so the includeVideo flag of FileSelector decides whether videos can be picked.
 */
fun launchMediaPicker(pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>, includeVideo: Boolean): Any {
    pickMediaLauncher.launch(
        PickVisualMediaRequest(
            if (includeVideo) ActivityResultContracts.PickVisualMedia.ImageAndVideo
            else ActivityResultContracts.PickVisualMedia.ImageOnly
        )
    )
    // Unit is returned as Any, the same as in the other two helpers.
    return Unit
}
