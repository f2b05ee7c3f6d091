/*
 * Bridges the platform's window-insets animation callbacks to an InsetsOwner. Each animation gets
 * a state object that getAnimationState creates on first lookup and caches in stateMap, and onEnd
 * drops it after handing it to the owner. The platform calls onPrepare, onStart, onProgress once
 * per frame and then onEnd. onPrepare and onStart set the owner's animating and prepared flags.
 * onProgress copies each running animation's fraction into its state and collects the states in a
 * reused buffer. It then passes the frame's insets through the owner's controller before returning
 * them.
 */
package elrelix;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {

  public final InsetsOwner owner;
  /**
   * Keyed by animation instance; an entry lives from the first lookup until onEnd removes it.
   */
  public final HashMap stateMap = new HashMap();
  /**
   * Created on the first progress frame and cleared on later ones; animations is a read-only view
   * of this same list, so it shows each frame's contents without being rebuilt.
   */
  public ArrayList animationBuffer;
  public List animations;

  public InsetsAnimationCallback(InsetsOwner insetsOwner) {
    // The owner's dispatch mode is passed to the platform superclass.
    super(insetsOwner.dispatchMode);
    this.owner = insetsOwner;
  }

  /** Returns the cached state for the animation, creating it on first use. */
  public final InsetsAnimationState getAnimationState(
      WindowInsetsAnimation animation) {
    InsetsAnimationState animationState =
        (InsetsAnimationState) stateMap.get(animation);
    if (animationState == null) {
      animationState = new InsetsAnimationState(0, null, 0L);
      // compat is attached only on API 30 and above; otherwise the new state keeps whatever
      // InsetsAnimationState's constructor leaves there.
      if (Build.VERSION.SDK_INT
          >= 30) {
        animationState.compat = new AnimationCompatImpl(animation);
      }
      stateMap.put(animation, animationState);
    }
    return animationState;
  }

  public final void onEnd(WindowInsetsAnimation animation) {
    owner.dispatchEnd(getAnimationState(animation));
    // The lookup runs before the removal, so dispatchEnd gets the cached state, not a fresh one.
    stateMap.remove(animation);
  }

  public final void onPrepare(WindowInsetsAnimation animation) {
    getAnimationState(animation);
    // animating is set here and reset to false in onStart, while prepared stays true.
    owner.animating = true;
    owner.prepared = true;
  }

  public final WindowInsets onProgress(WindowInsets insets,
      List list) {
    ArrayList arrayList = animationBuffer;
    if (arrayList == null) {
      // Initial capacity matches the first frame's animation count.
      arrayList = new ArrayList(list.size());
      animationBuffer = arrayList;
      animations = Collections.unmodifiableList(arrayList);
    } else {
      arrayList.clear();
    }
    // Walks the list from last to first, so the buffer holds states in reverse order: platform
    // list [a, b] becomes [state(b), state(a)].
    for (int size = list.size() - 1; size >= 0; size--) {
      WindowInsetsAnimation windowInsetsAnimation =
          (WindowInsetsAnimation) list.get(size);
      InsetsAnimationState animationState =
          getAnimationState(windowInsetsAnimation);
      float fraction = windowInsetsAnimation.getFraction();
      animationState.compat.setValue(fraction);
      animationBuffer.add(animationState);
    }
    WindowInsetsCompat compatInsets =
        WindowInsetsCompat.of(null, insets);
    InsetsController insetsController = owner.controller;
    InsetsController.apply(insetsController, compatInsets);
    // If the controller marks the insets consumed, CONSUMED is returned instead of the wrapped
    // frame insets.
    if (insetsController.consumed) {
      compatInsets = WindowInsetsCompat.CONSUMED;
    }
    return compatInsets.toWindowInsets();
  }

  public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds originalBounds) {
    getAnimationState(animation);
    InsetsCompat lower =
        InsetsCompat.of(originalBounds.getLowerBound());
    InsetsCompat upper =
        InsetsCompat.of(originalBounds.getUpperBound());
    owner.animating = false;
    // Loaded before toBounds builds the platform bounds from the converted lower and upper insets.
    BoundsCompat.ensureLoaded();
    return BoundsCompat.toBounds(lower.toPlatform(), upper.toPlatform());
  }
}
