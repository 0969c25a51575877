/*
 * Captures one upload task when built, so that a later run hands that same task to the database
 * insert.
 */
package com.lorleza.geek.sdk.upload;

import com.lorleza.geek.sdk.data.UploadTask;
import com.lorleza.geek.sdk.database.GeekDao;

/**
 * Runs the upload-task insert on whatever thread executes this Runnable.
 */
final class CellReporter$1 implements Runnable {
    final CellReporter this$0;
    final UploadTask val$task;

    CellReporter$1(CellReporter cellReporter, UploadTask uploadTask) {
        this.this$0 = cellReporter;
        this.val$task = uploadTask;
    }

    @Override
    public final void run() {
        // Any exception from the insert is not caught here and reaches the thread running this
        // task.
        GeekDao.insertUploadTask(this.val$task);
    }
}
