package app.player;

import java.util.ArrayList;
import java.util.Collection;

/** Array-backed list field; after makeImmutable every change throws. */
public final class ProtoList<E> extends ArrayList<E> implements BaseDao2<E> {
    /**
     * Starts true; once makeImmutable sets it false, nothing here sets it back.
     */
    public boolean mutable = true;

    public ProtoList() {
    }

    /**
     * Copies the items; the new list is mutable even when the source was frozen.
     */
    public ProtoList(Collection<? extends E> items) {
        super(items);
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    @Override
    public void makeImmutable() {
        mutable = false;
    }

    private void check() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Each mutator checks first, so a frozen list throws and its contents stay unchanged.
     */
    @Override public boolean add(E e) { check(); return super.add(e); }
    @Override public void add(int i, E e) { check(); super.add(i, e); }
    @Override public E set(int i, E e) { check(); return super.set(i, e); }
    @Override public E remove(int i) { check(); return super.remove(i); }
    @Override public boolean remove(Object o) { check(); return super.remove(o); }
    @Override public void clear() { check(); super.clear(); }
}
