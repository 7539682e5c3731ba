package io.realm;

// Stand-in for Realm Java's RealmObject (io.realm:realm-android-library, whose native core runs only
// on Android): the base class of the app's stored model classes. The in-memory store (Realm) copies
// their fields by reflection; a model class needs a no-argument constructor, as with Realm.

public abstract class RealmObject {
}
