package com.renviza.scrum.data;

import g.x.j_2;

/**
 * Abstract database type that the container registers as a single instance; AppDatabase_Impl
 * extends it.
 */
public abstract class AppDatabase extends j_2 {
}
