// Stand-in for io.realm.RealmObject: base class of the objects the local store (Realm) keeps.
// Subclasses are plain beans; the store reads and writes their own fields. Nothing here is stored.
package io.realm;

public abstract class RealmObject {
}
