/*
 * Room database base type registered in Koin as the app-wide AppDatabase single.
 */
package com.renviza.scrum.data;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
}
