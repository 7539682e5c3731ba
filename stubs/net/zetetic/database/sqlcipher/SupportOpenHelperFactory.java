package net.zetetic.database.sqlcipher;

// Stand-in for SQLCipher's SupportOpenHelperFactory (net.zetetic:sqlcipher-android, whose native
// library is built for Android only). It hands on to androidx.sqlite's framework open helper, so the
// database is Android's own SQLite: it opens and works as Room expects, but is not encrypted with the
// key. The native library that VivApplication loads (System.loadLibrary("sqlcipher")) is stood in for
// by stubs/native/sqlcipher.c.

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] password;
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
