/*
 * Lazy-list item content for the library screen. Each composition reads the current item and
 * category counts and passes them to the library hero section, together with a remembered click
 * handler. The handler is a StateToggle over the selected-category state, created on first
 * composition and cached in the composer inside a replaceable group.
 */
package elrelix;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryItemContent implements Function3 {
   public final List items;
   public final EnumEntries categories;
   public final MutableState selectedCategory;

   public LibraryItemContent(List items, EnumEntries categories, MutableState selectedCategory) {
      this.items = items;
      this.categories = categories;
      this.selectedCategory = selectedCategory;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      this.invoke((LazyItemScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$item, "$this$item");
      // Skipping requires $changed masked with 17 to equal 16 and the composer to allow skipping;
      // otherwise the hero section is rebuilt.
      if (($changed & 17) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1251094639, $changed, -1, "com.example.elrelix.ui.screens.LibraryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:100)");
         }

         int itemCount = this.items.size();
         int categoryCount = this.categories.size();
         // startReplaceableGroup must be balanced by endReplaceableGroup below; the cached handler
         // is tied to this group's position.
         $composer.startReplaceableGroup(-2140823601);
         Object remembered = $composer.rememberedValue();
         // Only the first pass sees the Empty sentinel and builds the handler; later passes reuse
         // it, so a different selectedCategory given to a new instance at the same position is not
         // picked up.
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new StateToggle(this.selectedCategory, 8);
            $composer.updateRememberedValue(remembered);
         }

         Function0 onClick = (Function0)remembered;
         $composer.endReplaceableGroup();
         // Sizes are read fresh on each composition; the trailing 0 passes no changed bits.
         LibraryScreenKt.showLibraryHeroSectionDefault(itemCount, onClick, categoryCount, $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
