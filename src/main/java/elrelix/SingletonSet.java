/*
 * Immutable set of exactly one non-null element, with membership, hashing, copying and iteration
 * answered directly from that element.
 */
package elrelix;

public final class SingletonSet extends com.google.common.collect.ImmutableSet {
    final transient Object element;

    public SingletonSet(Object obj) {
        // Calling getClass on null throws, so construction rejects a null element.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public com.google.common.collect.ImmutableList asList() {
        return com.google.common.collect.ImmutableList.of(this.element);
    }

    @Override
    public boolean contains(Object obj) {
        // Membership uses the element's equals, so contains(null) returns false.
        return this.element.equals(obj);
    }

    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        // Writes at offset i and returns i + 1, the next free slot.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final int hashCode() {
        // A set's hash is the sum of its element hashes, so the one element's hash is the whole
        // result.
        return this.element.hashCode();
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public String toString() {
        return '[' + this.element.toString() + ']';
    }

    @Override
    public UnmodifiableIterator iterator() {
        Object obj = this.element;
        return new SingletonIterator(obj);
    }
}
