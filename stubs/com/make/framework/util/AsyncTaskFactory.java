// Stand-in for the maker's game framework: runs a task off the main thread and hands its result
// to the listener on the main thread.
package com.make.framework.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncTaskFactory {
    public interface SyncTask {
        Object doInBackground();
    }

    public interface SyncTaskListener {
        void onComplete(Object result);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static AsyncTaskFactory getNewInstance() {
        return new AsyncTaskFactory();
    }

    public void addSyncTask(final SyncTask task, final SyncTaskListener listener) {
        EXECUTOR.execute(new Runnable() {
            public void run() {
                final Object result = task.doInBackground();
                MAIN.post(new Runnable() {
                    public void run() {
                        listener.onComplete(result);
                    }
                });
            }
        });
    }
}
