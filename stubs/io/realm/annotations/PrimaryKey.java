package io.realm.annotations;

// Stand-in for Realm Java's @PrimaryKey (io.realm:realm-android-library, whose native core runs only
// on Android). The in-memory store (io.realm.Realm) reads it at run time to key the stored objects.

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
