// Stand-in for the WiEngine 2D engine (renderer not rebuilt): an action takes its duration on the
// main thread's clock, then sets its end state on the target and calls onStop.
package com.wiyun.engine.actions;

import android.os.Handler;
import android.os.Looper;

import com.wiyun.engine.nodes.Node;

public class Action {
    public interface Callback {
        void onStart(int actionTag);

        void onStop(int actionTag);

        void onUpdate(int actionTag, float ratio);
    }

    protected static final Handler HANDLER = new Handler(Looper.getMainLooper());
    protected final float duration;
    private Callback callback;

    protected Action(float duration) {
        this.duration = duration;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Action autoRelease() {
        return this;
    }

    public Action reverse() {
        return this;
    }

    /** Sets the action's end state on the target. */
    protected void finish(Node target) {
    }

    /**
     * Runs the action on the target. A part of a sequence or a repeat reports to its whole through
     * done; a top-level action (done null) calls its own callback.
     */
    public void start(final Node target, final Runnable done) {
        HANDLER.post(new Runnable() {
            public void run() {
                if (done == null && callback != null) {
                    callback.onStart(target.hashCode());
                }
                Action.this.run(target, new Runnable() {
                    public void run() {
                        if (done != null) {
                            done.run();
                        } else {
                            stopped(target);
                        }
                    }
                });
            }
        });
    }

    /** Calls the callback's onStop for a run that ended. */
    public void stopped(Node target) {
        if (callback != null) {
            callback.onStop(target.hashCode());
        }
    }

    protected void run(final Node target, final Runnable end) {
        HANDLER.postDelayed(new Runnable() {
            public void run() {
                finish(target);
                end.run();
            }
        }, (long) (duration * 1000));
    }
}
