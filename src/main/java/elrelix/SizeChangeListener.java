/*
 * Keeps an edge overscroll effect's eight edge effects sized to its container. On each new size it
 * records the size, and only when that size differs from the stored one does it resize every
 * effect and ask the owner to redraw and react.
 */
package elrelix;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;

// Boyut değişikliğini dinleyen callback
public final class SizeChangeListener extends ArityLambda implements BooleanCallback {
    final EdgeOverscrollEffect owner;

    public SizeChangeListener(EdgeOverscrollEffect effect) {
        super(1);
        this.owner = effect;
    }

    @Override
    public Object invoke(Object obj) {
        invoke_ozmzZPI(((IntSize) obj).unbox_impl());
        return Unit.INSTANCE;
    }

    public final void invoke_ozmzZPI(long j) {
        // The comparison must read containerSize before the next line overwrites it.
        boolean equals_impl0 = Size.equals_impl0(IntSizeKt.toSize_ozmzZPI(j), this.owner.containerSize);
        this.owner.containerSize = IntSizeKt.toSize_ozmzZPI(j);
        if (!equals_impl0) {
            this.owner.topEffect.setSize(IntSize.getWidth_impl(j), IntSize.getHeight_impl(j));
            this.owner.bottomEffect.setSize(IntSize.getWidth_impl(j), IntSize.getHeight_impl(j));
            // Side effects get height first, then width, so for a 1080 by 2400 container top
            // receives (1080, 2400) and left receives (2400, 1080).
            this.owner.leftEffect.setSize(IntSize.getHeight_impl(j), IntSize.getWidth_impl(j));
            this.owner.rightEffect.setSize(IntSize.getHeight_impl(j), IntSize.getWidth_impl(j));
            this.owner.topEffectNegation.setSize(IntSize.getWidth_impl(j), IntSize.getHeight_impl(j));
            this.owner.bottomEffectNegation.setSize(IntSize.getWidth_impl(j), IntSize.getHeight_impl(j));
            this.owner.leftEffectNegation.setSize(IntSize.getHeight_impl(j), IntSize.getWidth_impl(j));
            this.owner.rightEffectNegation.setSize(IntSize.getHeight_impl(j), IntSize.getWidth_impl(j));
        }
        if (!equals_impl0) {
            // The invalidate and resize notice run only after all eight effects have their new
            // size.
            this.owner.invalidateOverscroll();
            this.owner.onEffectsResized();
        }
    }
}
