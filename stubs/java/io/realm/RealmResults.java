// Stand-in for io.realm.RealmResults: the objects a query found, in store order. The elements are the
// stored objects themselves, so changing one inside a transaction changes the stored row. The list is a
// snapshot: it does not grow or shrink when the store changes later.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** A new result sorted by the field; the sort is stable, so equal values keep their present order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /** A new result sorted by the first field, then by the next where the earlier ones are equal. */
    public RealmResults<E> sort(final String[] fieldNames, final Sort[] sortOrders) {
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<E>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public int compare(E a, E b) {
                for (int i = 0; i < fieldNames.length; i++) {
                    Object va = Realm.fieldValue(a, fieldNames[i]);
                    Object vb = Realm.fieldValue(b, fieldNames[i]);
                    int c;
                    if (va == null || vb == null) {
                        c = va == vb ? 0 : (va == null ? -1 : 1);
                    } else {
                        c = ((Comparable) va).compareTo(vb);
                    }
                    if (c != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            }
        });
        return new RealmResults<>(sorted);
    }
}
