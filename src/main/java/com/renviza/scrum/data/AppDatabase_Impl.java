package com.renviza.scrum.data;

import app.data.QuestionDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The DAO field is volatile, so a value written by one thread is seen by other threads.
     */
    public volatile QuestionDao _questionDao;
}
