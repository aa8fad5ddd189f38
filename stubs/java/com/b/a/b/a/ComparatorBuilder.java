// Stand-in for a comparator builder: orders items with the comparator given for their class.
package com.b.a.b.a;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ComparatorBuilder {
    private final Map<Class<?>, Comparator<?>> comparators = new HashMap<>();

    public <T> ComparatorBuilder add(Class<T> itemClass, Comparator<T> comparator) {
        comparators.put(itemClass, comparator);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> Comparator<T> build() {
        return new Comparator<T>() {
            @Override
            public int compare(T first, T second) {
                return ((Comparator<T>) comparators.get(first.getClass())).compare(first, second);
            }
        };
    }
}
