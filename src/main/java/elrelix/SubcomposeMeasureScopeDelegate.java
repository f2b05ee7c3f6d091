/*
 * Measure scope for lazy layouts that subcomposes and measures items by index on demand, caching
 * the resulting placeables per index, and forwards every density, unit and layout call to the
 * wrapped SubcomposeMeasureScope. The item provider function is invoked once in the constructor
 * and that result serves every later lookup. In measureItem the provider gives key and content
 * type, the factory gives the content, subcompose turns it into measurables, and each one is
 * measured with the given constraints.
 */
package elrelix;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.DpRect;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SubcomposeMeasureScopeDelegate implements ItemMeasureScope, MeasureScope {
    public final ItemContentFactory itemsDefinition;
    public final ItemProvider itemProvider;
    public final SubcomposeMeasureScope subcomposeScope;
    /**
     * Maps a boxed item index to its list of placeables; nothing in this class removes entries.
     */
    public final HashMap placeablesCache;

    public SubcomposeMeasureScopeDelegate(ItemContentFactory itemsDefinition, SubcomposeMeasureScope subcomposeScope) {
        this.itemsDefinition = itemsDefinition;
        this.subcomposeScope = subcomposeScope;
        this.itemProvider = (ItemProvider) itemsDefinition.itemProvider.invoke();
        this.placeablesCache = new HashMap();
    }

    public final List measureItem(int index, long constraints) {
        HashMap hashMap = this.placeablesCache;
        List list = (List) hashMap.get(Integer.valueOf(index));
        // A cached list is returned whatever constraints are passed; e.g. index 3 measured first
        // with constraints A still returns those placeables when asked again with constraints B.
        if (list != null) {
            return list;
        }
        ItemProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.getContentType(index);
        ComposeFunction2 item = this.itemsDefinition.getContent(index, key, contentType);
        // Subcomposition is keyed by the provider's item key, so the composed slot follows the
        // item rather than its index.
        List measurables = this.subcomposeScope.subcompose(key, item);
        // Presized to the measurable count, since one item can yield several placeables or none.
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((Measurable) measurables.get(i)).measure_BRTryo0(constraints));
        }
        hashMap.put(Integer.valueOf(index), arrayList);
        return arrayList;
    }

    /**
     * Every method from here on forwards unchanged to the wrapped scope, so density, font scale
     * and layout direction always match it.
     */
    @Override
    public final float getDensity() {
        return this.subcomposeScope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.subcomposeScope.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.subcomposeScope.getLayoutDirection();
    }

    @Override
    public final boolean isLookingAhead() {
        return this.subcomposeScope.isLookingAhead();
    }

    @Override
    public final MeasureResult layout(int i, int i2, Map map, Function1 function1) {
        return this.subcomposeScope.layout(i, i2, map, function1);
    }

    @Override
    public final int roundToPx__R2X_6o(long j) {
        return this.subcomposeScope.roundToPx__R2X_6o(j);
    }

    @Override
    public final int roundToPx_0680j_4(float f) {
        return this.subcomposeScope.roundToPx_0680j_4(f);
    }

    @Override
    public final float toDp_GaN1DYA(long j) {
        return this.subcomposeScope.toDp_GaN1DYA(j);
    }

    @Override
    public final float toDp_u2uoSUM(int i) {
        return this.subcomposeScope.toDp_u2uoSUM(i);
    }

    @Override
    public final long toDpSize_k_rfVVM(long j) {
        return this.subcomposeScope.toDpSize_k_rfVVM(j);
    }

    @Override
    public final float toPx__R2X_6o(long j) {
        return this.subcomposeScope.toPx__R2X_6o(j);
    }

    @Override
    public final float toPx_0680j_4(float f) {
        return this.subcomposeScope.toPx_0680j_4(f);
    }

    @Override
    public final Rect toRect(DpRect dpRect) {
        return this.subcomposeScope.toRect(dpRect);
    }

    @Override
    public final long toSize_XkaWNTQ(long j) {
        return this.subcomposeScope.toSize_XkaWNTQ(j);
    }

    @Override
    public final long toSp_0xMU5do(float f) {
        return this.subcomposeScope.toSp_0xMU5do(f);
    }

    @Override
    public final float toDp_u2uoSUM_2(float f) {
        return this.subcomposeScope.toDp_u2uoSUM_2(f);
    }

    @Override
    public final long toSp_kPz2Gy4(int i) {
        return this.subcomposeScope.toSp_kPz2Gy4(i);
    }

    @Override
    public final long toSp_kPz2Gy4_2(float f) {
        return this.subcomposeScope.toSp_kPz2Gy4_2(f);
    }
}
