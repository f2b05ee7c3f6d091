/*
 * Static theme tokens: color roles, a full corner shape and a 40dp height, with contentColor and
 * containerColor aliasing other roles.
 */
package elrelix;

import androidx.compose.ui.unit.Dp;

public abstract class ThemeDefaults {
   public static final ColorRole primaryColor = ColorRole.Primary;
   public static final CornerShape shape = CornerShape.CornerFull;
   public static final float height = Dp.constructor_impl((float)40.0);
   public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
   /**
    * Must stay below onSurfaceColor, since static fields initialize in text order and a forward
    * read would give null.
    */
   public static final ColorRole contentColor = ThemeDefaults.onSurfaceColor;
   public static final ColorRole containerColor;
   public static final ColorRole disabledContainerColor;
   public static final ColorRole surfaceVariantColor;

   static {
      Dp.constructor_impl((float)24.0);
      // The static block runs after the field initializers above, so primaryColor is already set.
      containerColor = primaryColor;
      // The disabled container uses the on-surface role, distinct from the enabled container.
      disabledContainerColor = onSurfaceColor;
      surfaceVariantColor = ColorRole.SurfaceVariant;
   }
}
