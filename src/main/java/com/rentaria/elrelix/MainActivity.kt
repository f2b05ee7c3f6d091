package com.rentaria.elrelix

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.core.content.ContextCompat
import com.rentaria.elrelix.data.repository.SettingsRepository
import com.rentaria.elrelix.security.AppScanner
import dagger.hilt.android.AndroidEntryPoint
import elrelix.MainActivityContent
import elrelix.PermissionStateHolder
import javax.inject.Inject

/**
 * The launcher activity: shows the app (MainActivityContent) and asks for the runtime permissions
 * protection needs. The "destination" extra of a notification's intent picks the first screen.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var appScanner: AppScanner

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            PermissionStateHolder.refresh(this)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is the compiled composable lambda MainActivityContent, called through its
        // untyped Function2 entry with the current composer.
        val content: (Any?, Any?) -> Any? = MainActivityContent(this)
        setContent { content(currentComposer, 0) }
    }

    /** Asks for the runtime permissions that are not granted yet (notifications from Android 13 on). */
    fun requestRequiredPermissions() {
        val missing = buildList {
            if (Build.VERSION.SDK_INT >= 33) add(Manifest.permission.POST_NOTIFICATIONS)
        }.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) permissionLauncher.launch(missing.toTypedArray())
    }
}
