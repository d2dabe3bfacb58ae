// Stand-in for io.realm.Realm: a small local object store. Objects are kept per class in memory, in
// insertion order, and the whole store is written as JSON (gson) to default.realm.json in the app's
// files dir at each commit, and read back by init(), so the data survives a restart.
// Writes (copyToRealm, copyToRealmOrUpdate, delete) need an open transaction. A field marked
// @PrimaryKey identifies an object: copyToRealm with a key already stored fails, copyToRealmOrUpdate
// overwrites the stored object's fields. Query results hold the stored objects themselves, so changing
// one inside a transaction changes the store; cancelTransaction puts back the values of begin time.
// One instance per thread (getDefaultInstance returns it); one writer at a time across threads.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    /** Work run inside one transaction by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final String FILE_NAME = "default.realm.json";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static Map<String, List<RealmObject>> data;
    private static File file;
    private static ClassLoader classLoader;
    private static ThreadLocal<Realm> instances = new ThreadLocal<>();

    private boolean inTransaction;
    private int openCount;
    private Map<String, List<RealmObject>> beginLists;
    private IdentityHashMap<RealmObject, RealmObject> beginValues;

    private Realm() {
    }

    /** Opens the store kept in the app's files dir (reading what an earlier run stored). */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            file = new File(app.getFilesDir(), FILE_NAME);
            classLoader = app.getClassLoader();
            data = load(file);
            instances = new ThreadLocal<>();
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (data == null) {
                throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
            }
            Realm realm = instances.get();
            if (realm == null) {
                realm = new Realm();
                instances.set(realm);
            }
            realm.openCount++;
            return realm;
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        WRITE_LOCK.lock();
        inTransaction = true;
        synchronized (LOCK) {
            beginLists = new LinkedHashMap<>();
            beginValues = new IdentityHashMap<>();
            for (Map.Entry<String, List<RealmObject>> e : data.entrySet()) {
                beginLists.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmObject o : e.getValue()) {
                    beginValues.put(o, copyOf(o));
                }
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            synchronized (LOCK) {
                save();
            }
        } finally {
            endTransaction();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (LOCK) {
            data.clear();
            data.putAll(beginLists);
            for (Map.Entry<RealmObject, RealmObject> e : beginValues.entrySet()) {
                copyFields(e.getValue(), e.getKey());
            }
        }
        endTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Stores a copy of the object and returns the stored one; fails when its primary key is stored already. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store(object, false);
    }

    /** Stores a copy of the object, or overwrites the stored object with the same primary key; returns the stored one. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Removes every stored object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (LOCK) {
            data.remove(clazz.getName());
        }
    }

    /** Each getDefaultInstance() is matched by one close(); the last close() closes this thread's instance. */
    @Override
    public void close() {
        synchronized (LOCK) {
            if (openCount > 0 && --openCount == 0 && instances.get() == this) {
                instances.remove();
            }
        }
    }

    public boolean isClosed() {
        return openCount == 0;
    }

    // ---- store internals ----

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> objects(Class<E> clazz) {
        synchronized (LOCK) {
            List<RealmObject> list = data.get(clazz.getName());
            return list == null ? new ArrayList<E>() : new ArrayList<>((List<E>) list);
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E store(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = primaryKey(object.getClass());
        if (update && key == null) {
            throw new IllegalArgumentException(object.getClass().getName() + " has no primary key defined");
        }
        synchronized (LOCK) {
            List<RealmObject> list = data.get(object.getClass().getName());
            if (list == null) {
                list = new ArrayList<>();
                data.put(object.getClass().getName(), list);
            }
            for (RealmObject stored : list) {
                if (stored == object) {
                    return object;
                }
            }
            if (key != null) {
                Object value = get(key, object);
                for (RealmObject stored : list) {
                    Object storedValue = get(key, stored);
                    if (value == null ? storedValue == null : value.equals(storedValue)) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + value);
                        }
                        copyFields(object, stored);
                        return (E) stored;
                    }
                }
            }
            E copy = copyOf(object);
            list.add(copy);
            return copy;
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void endTransaction() {
        inTransaction = false;
        beginLists = null;
        beginValues = null;
        WRITE_LOCK.unlock();
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getName());
    }

    static Object fieldValue(Object object, String name) {
        return get(field(object.getClass(), name), object);
    }

    private static Object get(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m)) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field f : fields(from.getClass())) {
                f.set(to, f.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        try {
            Constructor<?> c = object.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            E copy = (E) c.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " needs a no-argument constructor", e);
        }
    }

    private static Map<String, List<RealmObject>> load(File f) {
        Map<String, List<RealmObject>> map = new LinkedHashMap<>();
        if (!f.exists()) {
            return map;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(f), UTF8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                Class<?> clazz;
                try {
                    clazz = Class.forName(e.getKey(), false, classLoader);
                } catch (ClassNotFoundException gone) {
                    continue;
                }
                List<RealmObject> list = new ArrayList<>();
                for (JsonElement element : e.getValue().getAsJsonArray()) {
                    list.add((RealmObject) GSON.fromJson(element, clazz));
                }
                map.put(e.getKey(), list);
            }
        } catch (IOException | RuntimeException e) {
            android.util.Log.e("Realm", "could not read " + f, e);
        }
        return map;
    }

    private static void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, List<RealmObject>> e : data.entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmObject o : e.getValue()) {
                array.add(GSON.toJsonTree(o));
            }
            root.add(e.getKey(), array);
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), UTF8)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new IllegalStateException("could not write " + tmp, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("could not replace " + file);
        }
    }
}
