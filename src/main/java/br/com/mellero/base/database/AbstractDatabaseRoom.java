/*
 * Abstract Room database base class holding one static shared instance for subclasses; reset sets
 * that reference back to null.
 */
package br.com.mellero.base.database;

import androidx.room.RoomDatabase;

public abstract class AbstractDatabaseRoom extends RoomDatabase {
    protected static AbstractDatabaseRoom INSTANCE;


    public static void reset() {
        INSTANCE = null;
    }
}
