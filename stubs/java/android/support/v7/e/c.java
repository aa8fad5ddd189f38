// Stand-in for the support library's sorted list under its short name: items kept in an array in
// the callback's compare order, each insert, change and removal told to the callback.
package android.support.v7.e;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;

public class c<T> {
    /** The items; the first `c` entries are live and in compare order. */
    public T[] a;
    public final b<T> b;
    public int c;
    private boolean adding;

    @SuppressWarnings("unchecked")
    public c(Class<T> itemClass, b<T> callback) {
        this.a = (T[]) Array.newInstance(itemClass, 10);
        this.b = callback;
    }

    public T a(int index) {
        return a[index];
    }

    /** Fails while an add is under way, when the array is not in order. */
    public void a() {
        if (adding) {
            throw new IllegalStateException("the list is being added to");
        }
    }

    /** Notices go out as each change is made, so a batch needs no bookkeeping of its own. */
    public void b() {
    }

    public void c() {
    }

    public void a(Collection<T> items) {
        adding = true;
        try {
            for (T item : items) {
                add(item);
            }
        } finally {
            adding = false;
        }
    }

    private void add(T item) {
        for (int i = 0; i < c; i++) {
            if (b.b(a[i], item)) {
                boolean sameContents = b.a(a[i], item);
                a[i] = item;
                if (!sameContents) {
                    b.c(i, 1);
                }
                return;
            }
        }
        int at = 0;
        while (at < c && b.compare(a[at], item) <= 0) {
            at++;
        }
        if (c == a.length) {
            a = Arrays.copyOf(a, c * 2);
        }
        System.arraycopy(a, at, a, at + 1, c - at);
        a[at] = item;
        c++;
        b.a(at, 1);
    }

    /** a: inserted, b: removed, c: changed. */
    public abstract static class b<T> {
        public abstract int compare(T first, T second);

        public abstract void a(int position, int count);

        public abstract void b(int position, int count);

        public abstract void c(int position, int count);

        /** Same contents. */
        public abstract boolean a(T first, T second);

        /** Same item. */
        public abstract boolean b(T first, T second);
    }
}
