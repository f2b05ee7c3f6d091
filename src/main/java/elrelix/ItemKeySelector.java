package elrelix;

import kotlin.jvm.functions.Function1;

// Key of an item of ScreenLambda's list branches, by branch: 17 (related guides) the article id;
// 6 (quick actions, a branch no code reaches) the item's text.
public final class ItemKeySelector implements Function1<Object, Object> {
    public final int kind;

    public ItemKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 17) {
            return ((Article) item).id;
        }
        return String.valueOf(item);
    }
}
