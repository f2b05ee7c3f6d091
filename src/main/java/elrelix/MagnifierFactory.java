/*
 * Singleton magnifier provider that ignores every sizing, zoom, corner, elevation and clipping
 * argument and wraps a plain platform Magnifier for the given view, while isAvailable always
 * reports false.
 */
package elrelix;

import android.view.View;
import android.widget.Magnifier;

import androidx.compose.ui.unit.Density;

public final class MagnifierFactory implements MagnifierProvider {
   public static final MagnifierFactory INSTANCE;

   static {
      MagnifierFactory factory = new MagnifierFactory();
      INSTANCE = factory;
   }

   @Override
   public final MagnifierHandle create(View view, boolean textDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float zoom) {
      return new DefaultMagnifierHandle(new Magnifier(view));
   }

   @Override
   public final boolean isAvailable() {
      return false;
   }
}
