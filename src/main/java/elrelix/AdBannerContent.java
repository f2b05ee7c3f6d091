package elrelix;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * AdBanner with its default modifier and view model, as a composable lambda object for Kotlin
 * callers: a direct Kotlin call of the Java AdBanner would get a second composer from the Compose
 * compiler.
 */
public final class AdBannerContent implements Function2 {
    public static final AdBannerContent INSTANCE = new AdBannerContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        AdBannerKt.AdBanner(null, null, (Composer) composer, 0, 3);
        return Unit.INSTANCE;
    }
}
