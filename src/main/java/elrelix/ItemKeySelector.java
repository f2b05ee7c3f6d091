package elrelix;

import kotlin.jvm.functions.Function1;

// PLACEHOLDER (lead, app start): key of an item of ScreenLambda's list branches, by branch
// (6: quick actions, 17: related guides: the article id).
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
