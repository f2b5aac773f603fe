/*
 * Adapts a Handler to the Executor interface, so each submitted command is posted through a
 * LooperHandler built on the Looper given at construction.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import app.os.LooperHandler;

import java.util.concurrent.Executor;

public class HandlerExecutor
    implements Executor
{
    public final Handler handler;

    public HandlerExecutor(Looper looper)
    {
        this.handler = new LooperHandler(looper);
    }

// Executor implementation
    @Override
    public void execute(Runnable command)
    {
        // The boolean returned by post is not checked, and no exception is raised when a command
        // is not queued.
        this.handler.post(command);
    }
}
