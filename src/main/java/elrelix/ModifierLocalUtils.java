/*
 * Supplies a modifier local whose default value comes from DefaultModifierLocalValue. It also
 * supplies a helper that wraps a modifier in a composed one built by WindowInsetsPaddingLambda
 * from the given holder.
 */
package elrelix;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.modifier.ModifierLocalKt;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.compose.ui.platform.InspectableValueKt;

public abstract class ModifierLocalUtils {
  public static final ProvidableModifierLocal ModifierLocal =
      ModifierLocalKt.modifierLocalOf(DefaultModifierLocalValue.INSTANCE);

  public static final Modifier composedWithInspector(Modifier modifier,
      WindowInsetsHolder holder) {
    // Inspector info is built only when debug inspection is enabled; otherwise the shared no-info
    // value is passed.
    return ComposedModifierKt.composed(
        modifier,
        InspectableValueKt.isDebugInspectorInfoEnabled()
            ? new WindowInsetsPaddingInspector(holder)
            : InspectableValueKt.getNoInspectorInfo(),
        new WindowInsetsPaddingLambda(holder));
  }
}
