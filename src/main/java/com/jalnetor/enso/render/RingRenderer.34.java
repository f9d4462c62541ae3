package com.jalnetor.enso.render;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

public class RingRenderer implements com.badlogic.gdx.Screen {
    /**
     * Gates only the drop branch; while false, a set dropFinished stays set and the drop chains
     * start on the first call after active turns true.
     */
    boolean active;

    /**
     * Starts false and, within this class, is set only by firstSequenceListener, which is attached
     * to the very chain this flag starts.
     */
    boolean firstSequencePending;
    /**
     * Starts false and, within this class, is set only by dropDoneListener, which is attached only
     * to the creditsArea chain.
     */
    boolean dropFinished;

    double baseWidth = 640.0;

    /**
     * Both arguments are ignored, so any callback type delivered to this listener re-arms the
     * first sequence.
     */
    aurelienribon.tweenengine.TweenCallback firstSequenceListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(final int type, final aurelienribon.tweenengine.BaseTween<?> source) {
            firstSequencePending = true;
        }
    };
    /**
     * Both arguments are ignored, so any callback type delivered to this listener re-arms the drop
     * chains.
     */
    aurelienribon.tweenengine.TweenCallback dropDoneListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(final int type, final aurelienribon.tweenengine.BaseTween<?> source) {
            dropFinished = true;
        }
    };

    Board anchor;

    Ring ring;
    private ThemeColors theme;
    /**
     * Every chain built in animate is passed this same actionGroup as its last step.
     */
    private aurelienribon.tweenengine.TweenManager actionGroup;
    Label fader;
    private Label creditsArea;
    Label handle;
    Label leftGroup;
    Label rightGroup;
    Label bottomGroup;
    private Label badge;
    com.badlogic.gdx.scenes.scene2d.ui.Table activeTable;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane dropSegment;

    /**
     * Each call draws the circle segments, restarts the first sequence if its flag is set, starts
     * the drop chains if a drop is done while active, and draws the active-table parts when
     * dropSegment.h() holds.
     */
    public void animate() {

        // Runs on every call, before either flag is checked, so it is drawn whether or not any
        // chain is starting.
        drawCircleSegments();

        // first
        if (firstSequencePending) {
            // Cleared before the chain starts so later calls do not start it again; only
            // firstSequenceListener sets it back, which makes the sequence repeat.
            firstSequencePending = false;
            aurelienribon.tweenengine.Timeline.o()
            .a(aurelienribon.tweenengine.Tween.c(fader, 9).a(theme.baseColor).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(fader, 9, ThemeColors.flashDuration).a(theme.flashColor).a(0.5f))
            .a(aurelienribon.tweenengine.Tween.a(fader, 9, ThemeColors.flashDuration).a(theme.baseColor).a(0f))
            .a(firstSequenceListener)
            .a(actionGroup);
        }
        // drop
        if (dropFinished && active) {
            // Cleared before the chains start so later calls do not start them again; only
            // dropDoneListener sets it back.
            dropFinished = false;
            // Six chains start in this same call, and only this first one carries
            // dropDoneListener. Changing the length of the handle, panel, badge or bottom chains
            // does not change when the drop can start again.
            aurelienribon.tweenengine.Timeline.o()
            .a(aurelienribon.tweenengine.Tween.c(creditsArea, 2).a(600f, 350f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(creditsArea, 3).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(creditsArea, 4).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(creditsArea, 2).a(600f, 350f).a(1f))
            .a(aurelienribon.tweenengine.Tween.c(creditsArea, 8).d(0.13f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(handle, 3).d(0.1f).a(0f))

            .p()
            .a(aurelienribon.tweenengine.Tween.a(creditsArea, 3, 0.8f).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(creditsArea, 4, 0.1f).d(1f).a(0.6f))
            .a(aurelienribon.tweenengine.Tween.a(creditsArea, 2, 3f).a(350f, 350f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(creditsArea, 8, 1f).d(0.8f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 3, 3f).d(1f).a(0f))

            .q()
            .a(aurelienribon.tweenengine.Tween.c(creditsArea, 2).a(350f, 350f).a(1f))
            .a(aurelienribon.tweenengine.Tween.c(creditsArea, 8).d(0.13f).a(0f))
            .a(dropDoneListener)
            .a(actionGroup);

            // handle animation
            aurelienribon.tweenengine.Timeline.o()
            .a(aurelienribon.tweenengine.Tween.c(handle, 6).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(handle, 5).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(handle, 7).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(handle, 4).d(-90f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 5, 0.1f).d(1f).a(0f))
            .p()
            .a(aurelienribon.tweenengine.Tween.a(handle, 5, 0.1f).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 7, 0.05f).d(1f).a(0f))
            .q()
            .p()
            .a(aurelienribon.tweenengine.Tween.a(handle, 7, 0.05f).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 4, 0.6f).d(0f).a(0f))
            .q()
            .a(aurelienribon.tweenengine.Tween.a(handle, 5, 0.1f).d(1f).a(0f))
            .p()
            .a(aurelienribon.tweenengine.Tween.a(handle, 5, 0.1f).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 7, 0.05f).d(1f).a(0f))
            .q()
            .p()
            .a(aurelienribon.tweenengine.Tween.a(handle, 7, 0.05f).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 4, 0.6f).d(90f).a(0f))
            .q()
            .a(aurelienribon.tweenengine.Tween.c(handle, 6).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 5, 0.1f).d(1f).a(0f))
            .p()
            .a(aurelienribon.tweenengine.Tween.a(handle, 5, 0.1f).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 7, 0.05f).d(1f).a(0f))
            .q()
            .p()
            .a(aurelienribon.tweenengine.Tween.a(handle, 7, 0.05f).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 4, 0.6f).d(0f).a(0f))
            .q()
            .a(aurelienribon.tweenengine.Tween.a(handle, 5, 0.1f).d(1f).a(0f))
            .p()
            .a(aurelienribon.tweenengine.Tween.a(handle, 5, 0.1f).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 7, 0.05f).d(1f).a(0f))
            .q()
            .p()
            .a(aurelienribon.tweenengine.Tween.a(handle, 7, 0.05f).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(handle, 4, 0.6f).d(-90f).a(0f))
            .q()
            .a(aurelienribon.tweenengine.Tween.c(handle, 6).d(2f).a(0f))
            .a(actionGroup);

            // left panel
            aurelienribon.tweenengine.Timeline.o()
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 8).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 5).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 7).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 6).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 3).d(2.5f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 2).a(400f, 200f).a(0f))

            .p()
            .a(aurelienribon.tweenengine.Tween.a(leftGroup, 5, 0.1f).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(leftGroup, 7, 0.05f).d(1f).a(0.1f))
            .q()
            .a(aurelienribon.tweenengine.Tween.a(leftGroup, 2, 0.5f).a(650f, 200f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 8).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(leftGroup, 3, 0.5f).d(1f).a(0f))

            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 8).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 6).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 3).d(2.5f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 5).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 7).d(0f).a(0f))

            .p()
            .a(aurelienribon.tweenengine.Tween.a(leftGroup, 5, 0.1f).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(leftGroup, 7, 0.05f).d(1f).a(0.1f))
            .q()
            .a(aurelienribon.tweenengine.Tween.a(leftGroup, 2, 0.5f).a(400f, 200f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(leftGroup, 8).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(leftGroup, 3, 0.5f).d(1f).a(0f))
            .a(actionGroup);

            // right panel
            aurelienribon.tweenengine.Timeline.o()
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 8).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 5).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 7).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 6).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 3).d(2.5f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 2).a(650f, 200f).a(0f))

            .p()
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 5, 0.1f).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 7, 0.05f).d(1f).a(0.1f))
            .q()
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 2, 0.25f).a(400f, 200f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 8).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 3, 0.5f).d(1f).a(0f))

            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 8).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 6).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 3).d(2.5f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 5).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 7).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 2).a(650f, 200f).a(0f))

            .p()
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 5, 0.1f).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 7, 0.05f).d(1f).a(0.1f))
            .q()
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 2, 0.25f).a(400f, 200f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 8).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 3, 0.5f).d(1f).a(0f))

            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 8).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 6).d(2f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 3).d(2.5f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 5).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 7).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 2).a(400f, 200f).a(0f))

            .p()
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 5, 0.1f).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 7, 0.05f).d(1f).a(0.1f))
            .q()
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 2, 0.25f).a(650f, 200f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 8).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 3, 0.5f).d(1f).a(0f))

            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 8).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 6).d(3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 3).d(2.5f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 5).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 7).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 2).a(400f, 200f).a(0f))

            .p()
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 5, 0.1f).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 7, 0.05f).d(1f).a(0.1f))
            .q()
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 2, 0.25f).a(650f, 200f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(rightGroup, 8).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(rightGroup, 3, 0.5f).d(1f).a(0f))
            .a(actionGroup);

            // badge
            aurelienribon.tweenengine.Timeline.o()
            .a(aurelienribon.tweenengine.Tween.c(badge, 3).d(20f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(badge, 3, 1f).d(70f).a(0f).a(aurelienribon.tweenengine.TweenEquations.x))
            .a(actionGroup);

            // bottom group
            aurelienribon.tweenengine.Timeline.o()
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 8).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 5).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 7).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 6).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 3).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 2).a(600f, 200f).a(0f))

            .p()
            .a(aurelienribon.tweenengine.Tween.a(bottomGroup, 5, 0.1f).d(1f).a(1f))
            .a(aurelienribon.tweenengine.Tween.a(bottomGroup, 7, 0.05f).d(1f).a(1.1f))
            .a(aurelienribon.tweenengine.Tween.a(bottomGroup, 6, 1f).d(1f).a(0f))
            .q()
            .a(aurelienribon.tweenengine.Tween.a(bottomGroup, 2, 0.5f).a(600f, 500f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 8).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 3).d(1f).a(0f))

            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 8).d(0f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 5).d(1.3f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 7).d(0f).a(0f))

            .p()
            .a(aurelienribon.tweenengine.Tween.a(bottomGroup, 5, 0.1f).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.a(bottomGroup, 7, 0.05f).d(1f).a(0.1f))
            .q()
            .a(aurelienribon.tweenengine.Tween.a(bottomGroup, 2, 0.5f).a(600f, 200f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 8).d(1f).a(0f))
            .a(aurelienribon.tweenengine.Tween.c(bottomGroup, 3).d(2f).a(0f))
            .a(actionGroup);
        }

        // active
        if (dropSegment.h()) {
            // This block does not depend on active or on either flag; dropSegment.h() alone
            // decides whether it runs.
            drawUnlockPanels(activeTable);

            renderTutorial();
            // The count is read from activeTable.I() on each call, so it reflects activeTable at
            // the moment this runs.
            drawSegmentGauge(activeTable.I().size, activeTable);
            playTickSounds(activeTable);
        }
    }


}
