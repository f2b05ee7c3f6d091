/*
 * Disposable-effect body for a cached item: each run returns a new EffectDisposal built from the
 * item and the argument 3, and that class holds the disposal behaviour.
 */
package elrelix;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

public final class CachedItemDisposableEffect extends ArityLambda implements SingleArgFunction {
    final CachedContent item;

public CachedItemDisposableEffect(CachedContent item) {
    super(1);
    this.item = item;
}

@Override
public Object invoke(Object o) {
    return invoke((DisposableEffectScope) o);
}

public final DisposableEffectResult invoke(DisposableEffectScope disposableEffectScope) {
    return new EffectDisposal(this.item, 3);
}
}
