/*
 * Keeps the content and, at construction, fills an ag built with argument 2 with one ce3 of key
 * and content placed at count; i returns that ag.
 */
package elrelix;

public final class SegmentedContent extends p52 {
    public final ag slots;
    public final bp1 state;

    public SegmentedContent(bp1 content, uo1 key, int count) {
        this.state = content;
        ag list = new ag(2);
        list.a(count, new ce3(key, content));
        this.slots = list;
    }

    @Override
    public final ag i() {
        return this.slots;
    }
}
