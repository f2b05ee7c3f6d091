/*
 * Chooses the Material 3 color scheme for the app and passes it, with the shared Typography, to
 * MaterialTheme around the given content. When dynamic color is requested on API 31 or higher, the
 * colors come from the device palette. On API 34 and up they are read role by role through
 * SystemColorHelper, and below that the library's dynamic builders supply them; in every other
 * case darkTheme picks one of the two fixed brand schemes. Outside edit mode, a
 * StatusBarStyleAction remembered per view, scheme and theme flag runs as a SideEffect. JvmName
 * exposes these top-level members to Java as ElrelixThemes.
 */
@file:JvmName("ElrelixThemes")

package elrelix

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * Fixed dark palette, used when dynamic color is off or the device is below API 31. Containers are
 * primary and secondary at 30 percent alpha with white text on them, so the color a container
 * shows depends on what is drawn behind it. Background and surface share ElrelixBg. Roles not
 * named here, such as tertiaryContainer, outline, the inverse roles and the surface containers,
 * keep darkColorScheme's defaults.
 */
private val darkScheme =
    darkColorScheme(
        primary = ElrelixPrimary,
        onPrimary = Color.White,
        primaryContainer = ElrelixPrimary.copy(alpha = 0.3f),
        onPrimaryContainer = Color.White,
        secondary = ElrelixSecondary,
        onSecondary = Color.White,
        secondaryContainer = ElrelixSecondary.copy(alpha = 0.3f),
        onSecondaryContainer = Color.White,
        tertiary = Pink80,
        onTertiary = Color.White,
        background = ElrelixBg,
        onBackground = ElrelixTextPrimary,
        surface = ElrelixBg,
        onSurface = ElrelixTextPrimary,
        surfaceVariant = ElrelixSurface,
        onSurfaceVariant = ElrelixTextSecondary,
        error = ElrelixError,
        onError = Color.White,
    )

/**
 * Light counterpart of darkScheme with the same primary, secondary, tertiary and error colors.
 * Containers drop to 10 percent alpha, and their on-colors switch from white to the brand color
 * itself, so text on a faint container keeps the brand hue. Background and surface share
 * ElrelixBgLight, and unnamed roles keep lightColorScheme's defaults.
 */
private val lightScheme =
    lightColorScheme(
        primary = ElrelixPrimary,
        onPrimary = Color.White,
        primaryContainer = ElrelixPrimary.copy(alpha = 0.1f),
        onPrimaryContainer = ElrelixPrimary,
        secondary = ElrelixSecondary,
        onSecondary = Color.White,
        secondaryContainer = ElrelixSecondary.copy(alpha = 0.1f),
        onSecondaryContainer = ElrelixSecondary,
        tertiary = Pink80,
        onTertiary = Color.White,
        background = ElrelixBgLight,
        onBackground = ElrelixTextPrimaryLight,
        surface = ElrelixBgLight,
        onSurface = ElrelixTextPrimaryLight,
        surfaceVariant = ElrelixSurfaceLight,
        onSurfaceVariant = ElrelixTextSecondaryLight,
        error = ElrelixError,
        onError = Color.White,
    )

/**
 * darkTheme defaults to the system setting read during composition, so a change of system theme
 * recomposes this function with the other scheme. dynamicColor defaults to false, so the device
 * palette is used only when a caller passes true.
 */
@Composable
fun ElrelixTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The when tests its branches in order, so the dynamic branch wins only when dynamicColor is
    // true and the device is at API 31 or higher. darkTheme alone decides only after that test
    // fails. The scheme is not remembered, so the dynamic paths rebuild it on every recomposition
    // of this function.
    val colorScheme =
        when {
            // dynamicDarkColorScheme and dynamicLightColorScheme need API 31, and this check is
            // the only path that reaches them. The inner API 34 checks then split each theme
            // again.
            dynamicColor && Build.VERSION.SDK_INT >= 31 -> {
                // The context is read only in this branch because both the resource lookups and
                // the library's dynamic builders need it, while the fixed schemes do not.
                val context = LocalContext.current
                // In this branch the brand schemes are never used: darkTheme only chooses between
                // the dark and light device palettes, so ElrelixPrimary and the other brand colors
                // do not appear.
                if (darkTheme) {
                    // The android.R.color.system_* role resources were added in API 34, so every
                    // reference to them must stay behind this check. Levels 31 to 33 fall back to
                    // the library's dynamic schemes. Here the inverse roles take the light resource of the
                    // same role, and surfaceTint repeats primary. Scrim is left at the library
                    // default on this path.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // Direct Android 14+ System Palette API
                        darkColorScheme(
                            primary = SystemColorHelper.systemColor(context, android.R.color.system_primary_dark),
                            onPrimary = SystemColorHelper.systemColor(context, android.R.color.system_on_primary_dark),
                            primaryContainer = SystemColorHelper.systemColor(context, android.R.color.system_primary_container_dark),
                            onPrimaryContainer =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_primary_container_dark),
                            inversePrimary = SystemColorHelper.systemColor(context, android.R.color.system_primary_light),
                            secondary = SystemColorHelper.systemColor(context, android.R.color.system_secondary_dark),
                            onSecondary = SystemColorHelper.systemColor(context, android.R.color.system_on_secondary_dark),
                            secondaryContainer =
                                SystemColorHelper.systemColor(context, android.R.color.system_secondary_container_dark),
                            onSecondaryContainer =
                                SystemColorHelper.systemColor(
                                    context,
                                    android.R.color.system_on_secondary_container_dark,
                                ),
                            tertiary = SystemColorHelper.systemColor(context, android.R.color.system_tertiary_dark),
                            onTertiary = SystemColorHelper.systemColor(context, android.R.color.system_on_tertiary_dark),
                            tertiaryContainer =
                                SystemColorHelper.systemColor(context, android.R.color.system_tertiary_container_dark),
                            onTertiaryContainer =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_tertiary_container_dark),
                            background = SystemColorHelper.systemColor(context, android.R.color.system_background_dark),
                            onBackground =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_background_dark),
                            surface = SystemColorHelper.systemColor(context, android.R.color.system_surface_dark),
                            onSurface = SystemColorHelper.systemColor(context, android.R.color.system_on_surface_dark),
                            surfaceVariant =
                                SystemColorHelper.systemColor(context, android.R.color.system_surface_variant_dark),
                            onSurfaceVariant =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_surface_variant_dark),
                            surfaceTint = SystemColorHelper.systemColor(context, android.R.color.system_primary_dark),
                            inverseSurface = SystemColorHelper.systemColor(context, android.R.color.system_surface_light),
                            inverseOnSurface =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_surface_light),
                            outline = SystemColorHelper.systemColor(context, android.R.color.system_outline_dark),
                            outlineVariant =
                                SystemColorHelper.systemColor(context, android.R.color.system_outline_variant_dark),
                            surfaceBright =
                                SystemColorHelper.systemColor(context, android.R.color.system_surface_bright_dark),
                            surfaceContainer =
                                SystemColorHelper.systemColor(context, android.R.color.system_surface_container_dark),
                            surfaceContainerHigh =
                                SystemColorHelper.systemColor(
                                    context,
                                    android.R.color.system_surface_container_high_dark,
                                ),
                            surfaceContainerHighest =
                                SystemColorHelper.systemColor(
                                    context,
                                    android.R.color.system_surface_container_highest_dark,
                                ),
                            surfaceContainerLow =
                                SystemColorHelper.systemColor(context, android.R.color.system_surface_container_low_dark),
                            surfaceContainerLowest =
                                SystemColorHelper.systemColor(
                                    context,
                                    android.R.color.system_surface_container_lowest_dark,
                                ),
                            surfaceDim =
                                SystemColorHelper.systemColor(context, android.R.color.system_surface_dim_dark),
                        )
                    } else {
                        // Legacy palette (Android 12 & 13)
                        // The library builds the scheme from the device palette.
                        dynamicDarkColorScheme(context)
                    }
                } else {
                    // Mirror of the dark path: each role reads its _light resource, and the
                    // inverse roles read the _dark resource of the same role. surfaceTint repeats
                    // primary and scrim keeps the library default. The API 34 guard is needed here
                    // for the same reason as in the dark branch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // Direct Android 14+ System Palette API
                        lightColorScheme(
                            primary = SystemColorHelper.systemColor(context, android.R.color.system_primary_light),
                            onPrimary = SystemColorHelper.systemColor(context, android.R.color.system_on_primary_light),
                            primaryContainer =
                                SystemColorHelper.systemColor(context, android.R.color.system_primary_container_light),
                            onPrimaryContainer =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_primary_container_light),
                            inversePrimary = SystemColorHelper.systemColor(context, android.R.color.system_primary_dark),
                            secondary =
                                SystemColorHelper.systemColor(context, android.R.color.system_secondary_light),
                            onSecondary =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_secondary_light),
                            secondaryContainer =
                                SystemColorHelper.systemColor(
                                    context,
                                    android.R.color.system_secondary_container_light,
                                ),
                            onSecondaryContainer =
                                SystemColorHelper.systemColor(
                                    context,
                                    android.R.color.system_on_secondary_container_light
                                ),
                            tertiary = SystemColorHelper.systemColor(context, android.R.color.system_tertiary_light),
                            onTertiary =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_tertiary_light),
                            tertiaryContainer =
                                SystemColorHelper.systemColor(context, android.R.color.system_tertiary_container_light),
                            onTertiaryContainer =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_tertiary_container_light),
                            background =
                                SystemColorHelper.systemColor(context, android.R.color.system_background_light),
                            onBackground =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_background_light),
                            surface = SystemColorHelper.systemColor(context, android.R.color.system_surface_light),
                            onSurface =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_surface_light),
                            surfaceVariant =
                                SystemColorHelper.systemColor(context, android.R.color.system_surface_variant_light),
                            onSurfaceVariant =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_surface_variant_light),
                            surfaceTint = SystemColorHelper.systemColor(context, android.R.color.system_primary_light),
                            inverseSurface = SystemColorHelper.systemColor(context, android.R.color.system_surface_dark),
                            inverseOnSurface =
                                SystemColorHelper.systemColor(context, android.R.color.system_on_surface_dark),
                            outline = SystemColorHelper.systemColor(context, android.R.color.system_outline_light),
                            outlineVariant =
                                SystemColorHelper.systemColor(context, android.R.color.system_outline_variant_light),
                            surfaceBright =
                                SystemColorHelper.systemColor(context, android.R.color.system_surface_bright_light),
                            surfaceContainer =
                                SystemColorHelper.systemColor(context, android.R.color.system_surface_container_light),
                            surfaceContainerHigh =
                                SystemColorHelper.systemColor(
                                    context,
                                    android.R.color.system_surface_container_high_light,
                                ),
                            surfaceContainerHighest =
                                SystemColorHelper.systemColor(
                                    context,
                                    android.R.color.system_surface_container_highest_light,
                                ),
                            surfaceContainerLow =
                                SystemColorHelper.systemColor(context, android.R.color.system_surface_container_low_light),
                            surfaceContainerLowest =
                                SystemColorHelper.systemColor(
                                    context,
                                    android.R.color.system_surface_container_lowest_light,
                                ),
                            surfaceDim =
                                SystemColorHelper.systemColor(context, android.R.color.system_surface_dim_light),
                        )
                    } else {
                        // Legacy palette (Android 12 & 13)
                        // The library builds the scheme from the device palette.
                        dynamicLightColorScheme(context)
                    }
                }
            }
            // Reached when dynamicColor is false or the device is below API 31. Example:
            // dynamicColor = true with darkTheme = true on API 30 fails the first test and lands
            // here, returning darkScheme.
            darkTheme -> darkScheme
            else -> lightScheme
        }

    // The host Android view serves both as the edit-mode test and as the target handed to
    // StatusBarStyleAction.
    val view = LocalView.current
    // isInEditMode is true when the view is rendered by layout tools such as the IDE preview
    // rather than a running app, so the status bar styling is skipped there.
    if (!view.isInEditMode) {
        // remember compares the view, scheme and flag with the previous keys and builds a new
        // action only when one of them changes; otherwise the same instance is reused.
        val statusAction =
            remember(view, colorScheme, darkTheme) {
                // The action captures the exact view, scheme and flag that keyed it, so it never
                // applies values newer than the key that created it.
                StatusBarStyleAction(view, colorScheme, darkTheme)
            }
        // SideEffect runs its block after every successful composition of this scope, not only
        // when the action is new, so the action is invoked again on each recomposition. A
        // composition that fails does not run it. Because the action is passed directly,
        // StatusBarStyleAction must be callable as a function with no arguments.
        SideEffect(statusAction)
    }

    // Shapes are not passed, so they keep MaterialTheme's defaults. The content reads the chosen
    // scheme and Typography through MaterialTheme.colorScheme and MaterialTheme.typography.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content,
    )
}
