/*
 * Builds the permission center from shared state. On each resume it asks PermissionStateHolder to
 * re-read the system, collects that holder's state flow, animates the progress fraction from it,
 * and passes both States to the list content. The top bar and the optional bottom button carry the
 * navigation callbacks. The title, the section headers and the closing spacer are top-level
 * lambdas, exposed to Java as static fields through @JvmField.
 */
package elrelix

import android.app.Activity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect

/** The top bar's title. */
@JvmField
val permissionTitle: @Composable () -> Unit = { Text("İzinler", fontWeight = FontWeight.Bold) }

/** The permission list's section headers and its closing space (PermissionListContent). */
@JvmField
val firstSectionHeader: @Composable LazyItemScope.() -> Unit = {
    callPermissionCategoryHeader("Bildirimler", "Uyarılar ve bildirim taraması için")
}

@JvmField
val secondSectionHeader: @Composable LazyItemScope.() -> Unit = {
    callPermissionCategoryHeader("Sistem", "Arka planda kesintisiz koruma için")
}

@JvmField
val trailingItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

/**
 * Draws a section header: a 16sp semibold white title over a 12sp subtitle at half opacity, inset
 * 20dp on each side.
 */
@Composable
fun callPermissionCategoryHeader(title: String, subtitle: String) {
    Column(Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 4.dp)) {
        Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = Color.White.copy(alpha = 0.5f), fontSize = 12.sp)
    }
}

/**
 * The permission center: the progress card, the missing-permissions card and one row a
 * permission. The state is read anew each time the screen resumes (back from a settings page).
 * With [onContinue] (the permission gate) a "Devam Et" button leads on.
 */
@Composable
fun PermissionScreen(onBack: () -> Unit, onContinue: (() -> Unit)?) {
    val context = LocalContext.current
    // The composition's context must be an Activity, because the refresh and the list rows need
    // one; any other context makes this cast throw.
    val activity = context as Activity
    // Keyed on Unit, the effect is not restarted by recomposition. It refreshes on every resume,
    // including the first, and has nothing to undo on pause.
    LifecycleResumeEffect(Unit) {
        PermissionStateHolder.refresh(activity)
        onPauseOrDispose { }
    }
    val permissionState = PermissionStateHolder.state.collectAsState()
    // Animates toward the new fraction instead of jumping. For example, granting a third of the
    // five permissions moves the arc from 0.4 to 0.6.
    val headerState = animateFloatAsState(permissionState.value.progress, label = "permissionProgress")
    val topBar: (Any?, Any?) -> Any? = PermissionTopBar(onBack)
    val listContent: (Any?) -> Any? = PermissionListContent(activity, context, headerState, permissionState, false)
    Scaffold(
        topBar = { topBar(currentComposer, 0) },
        bottomBar = {
            if (onContinue != null) {
                Button(onClick = onContinue, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text("Devam Et") }
            }
        },
        containerColor = Color(0xFF0D1B2A)
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) { listContent(this) }
    }
}
