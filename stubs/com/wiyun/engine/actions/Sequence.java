// Stand-in for the WiEngine 2D engine (renderer not rebuilt): runs its actions in turn.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/**
 * A sequence lasts 0 seconds here, while the engine's sequence lasts as long as all its actions
 * together.
 */
public class Sequence extends Action {
    private final Action[] actions;

    private Sequence(Action... actions) {
        super(0);
        this.actions = actions;
    }

    public static Sequence make(Action... actions) {
        return new Sequence(actions);
    }

    @Override
    protected void run(Node target, Runnable end) {
        runFrom(0, target, end);
    }

    private void runFrom(final int i, final Node target, final Runnable end) {
        if (i == actions.length) {
            end.run();
            return;
        }
        actions[i].start(target, new Runnable() {
            public void run() {
                runFrom(i + 1, target, end);
            }
        });
    }
}
