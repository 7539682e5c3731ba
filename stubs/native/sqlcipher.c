/*
 * Stands in for SQLCipher's native library (libsqlcipher.so of net.zetetic:sqlcipher-android, built
 * for Android only), which VivApplication loads with System.loadLibrary("sqlcipher"). The stand-in
 * open-helper factory (stubs/net/zetetic/database/sqlcipher/SupportOpenHelperFactory.java) uses
 * Android's own SQLite, so no native method is needed: the library only has to load. The build
 * compiles it into target/native, which the tests have on java.library.path.
 */

/* JNI_VERSION_1_6, without needing jni.h */
int JNI_OnLoad(void *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return 0x00010006;
}
