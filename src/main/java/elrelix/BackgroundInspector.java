/*
 * Function that fills an InspectorInfo with the name "background" and the alpha, brush and shape
 * captured at construction.
 */
package elrelix;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.InspectorInfo;

public final class BackgroundInspector extends ArityLambda implements Function1 {
    final float $alpha;
    final Brush $brush;
    final Shape $shape;

    public BackgroundInspector(float f, Brush brush, Shape shape) {
        super(1);
        this.$alpha = f;
        this.$brush = brush;
        this.$shape = shape;
    }

    @Override // elrelix.Function1
    public Object invoke(Object o) {
        invoke((InspectorInfo) o);
        return Unit.INSTANCE;
    }

    public final void invoke(InspectorInfo inspectorInfo) {
        InspectorInfo info = inspectorInfo;
        info.setName("background");
        info.getProperties().set("alpha", this.$alpha);
        info.getProperties().set("brush", this.$brush);
        info.getProperties().set("shape", this.$shape);
    }
}
