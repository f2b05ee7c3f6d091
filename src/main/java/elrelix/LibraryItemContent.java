package elrelix;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class LibraryItemContent implements ComposableFunction3 {
   public final List items;
   public final CategoryEntries categories;
   public final MutableState selectedCategory;

   public LibraryItemContent(List items, CategoryEntries categories, MutableState selectedCategory) {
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
      if (($changed & 17) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1251094639, $changed, -1, "com.example.elrelix.ui.screens.LibraryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryScreen.kt:100)");
         }

         int itemCount = this.items.size();
         int categoryCount = this.categories.size();
         // The replaceable group keeps the remembered click action at a stable slot across
         // recompositions.
         $composer.startReplaceableGroup(-2140823601);
         Object remembered = $composer.rememberedValue();
         // Created only on first composition and reused afterwards, so a later different
         // selectedCategory would not reach the stored action.
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new StateToggle(this.selectedCategory, 8);
            $composer.updateRememberedValue(remembered);
         }

         ClickAction onClick = (ClickAction)remembered;
         $composer.endReplaceableGroup();
         // Sizes are read fresh on each composition; categoryCount goes in the last slot, after
         // the composer.
         LibraryScreenKt.showLibraryHeroSectionDefault(itemCount, onClick, $composer, categoryCount);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
