// Stand-in for io.realm.RealmQuery: a query on one class of the local store. Conditions are ANDed;
// beginGroup/endGroup only bracket them (there is no or()).
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private int groups;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Realm.field(clazz, fieldName);
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups++;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups == 0) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        groups--;
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups != 0) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        List<E> found = new ArrayList<>();
        for (E object : realm.objects(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                Object v = Realm.fieldValue(object, fields.get(i));
                match = v == null ? values.get(i) == null : v.equals(values.get(i));
            }
            if (match) {
                found.add(object);
            }
        }
        return new RealmResults<>(found);
    }
}
