/*
 * Builds the caregiver and office Room databases, each under its own fixed file name, and hands
 * roomKey to SQLCipher's SupportOpenHelperFactory so the file is opened with that passphrase. Both
 * builders follow the same steps, but only the office one adds a destructive fallback for version
 * 1.
 */
package com.lanvalio.core.database.room.di

import android.content.Context
import android.os.Build
import androidx.room.Room
import com.lanvalio.core.database.room.CaregiverAppDatabase
import com.lanvalio.core.database.room.OfficeAppDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

object RoomProvider {
    fun provideCaregiverRoomDatabase(
        appContext: Context,
        roomKey: ByteArray,
    ): CaregiverAppDatabase {
        val builder =
            Room.databaseBuilder(
                appContext,
                CaregiverAppDatabase::class.java,
                "viv-caregiver-db",
            )
        // When the build fingerprint contains "robolectric", no factory is set, so Room keeps its
        // default open helper and roomKey is not used.
        if (!Build.FINGERPRINT.contains("robolectric")){
            val factory = SupportOpenHelperFactory(roomKey)
            builder.openHelperFactory(factory)
        }

        return builder.build()
    }

    fun provideOfficeRoomDatabase(
        appContext: Context,
        roomKey: ByteArray,
    ): OfficeAppDatabase {
        val builder =
            Room.databaseBuilder(
                appContext,
                OfficeAppDatabase::class.java,
                "viv-office-db",
            )
        if (!Build.FINGERPRINT.contains("robolectric")){
            val factory = SupportOpenHelperFactory(roomKey)
            builder.openHelperFactory(factory)
        }
        // An office database found at schema version 1 is dropped and recreated instead of needing
        // a migration.
        builder.fallbackToDestructiveMigrationFrom(1)
        return builder.build()
    }
}
