package com.jalnetor.enso.render;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Holds the two re-arm flags and builds every chain of the drop batch from the same fields, so the
 * fields must be set before runAnimations first runs with a flag set.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {
    boolean active;
    /**
     * Set only by firstSequenceListener and cleared only in runAnimations, so each set starts
     * exactly one fader chain.
     */
    boolean firstSequencePending;
    /**
     * Set only by dropDoneListener. If active is false, this stays true, and the batch starts on
     * the first call after active becomes true.
     */
    boolean dropFinished;
    double wScale = 640.0;
    aurelienribon.tweenengine.TweenCallback firstSequenceListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int i, aurelienribon.tweenengine.BaseTween<?> baseEvent) {
            firstSequencePending = true;
        }
    };
    /**
     * Attached only to the creditsArea chain. The handle, side, badge and bottom chains carry no
     * listener, so re-arming never waits for them to finish.
     */
    aurelienribon.tweenengine.TweenCallback dropDoneListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int i, aurelienribon.tweenengine.BaseTween<?> baseEvent) {
            dropFinished = true;
        }
    };
    Board anchor;
    private ThemeColors theme;
    Matrix4 transformMatrix;
    private aurelienribon.tweenengine.TweenManager actionGroup;
    Label fader;
    private Label creditsArea;
    Label handle;
    Label leftGroup;
    Label rightGroup;
    Label bottomGroup;
    private Label badge;
    IntArray dropIds;
    com.badlogic.gdx.scenes.scene2d.ui.Table rootGroup;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane overlay;

    /**
     * Called once per frame. It always draws the circle segments, starts each animation batch
     * whose flag is set, and draws the panels only when overlay.h() is true.
     */
    public void runAnimations() {
        // Runs before any flag check, so the segments are drawn even when no batch starts and
        // active is false.
        drawCircleSegments();

        // The callback sets the flag again when the pulse ends, so it repeats.
        if (firstSequencePending) {
            // Cleared before the chain is built, so a flag still true on the next call cannot
            // start a second copy of the same chain.
            firstSequencePending = false;
            aurelienribon.tweenengine.Timeline.o()
                    .a(aurelienribon.tweenengine.Tween.c(this.fader, 9).a(this.theme.visibleColor).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.fader, 9, ThemeColors.fadeDuration).a(this.theme.hiddenColor).a(0.5F))
                    .a(aurelienribon.tweenengine.Tween.a(this.fader, 9, ThemeColors.fadeDuration).a(this.theme.visibleColor).a(0.0F))
                    .a(this.firstSequenceListener).a(this.actionGroup);
        }
        // Replayed while active: the first timeline's callback sets the flag again.
        if (dropFinished && active) {
            // Cleared first for the same reason. All six chains below are queued on actionGroup in
            // one call, so they start together.
            dropFinished = false;
            // This is the only chain in the batch with a listener, so its length decides how often
            // the whole batch repeats.
            aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(this.creditsArea, 2).a(600.0F, 350.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.creditsArea, 3).d(1.3F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.creditsArea, 4).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.creditsArea, 2).a(600.0F, 350.0F).a(1.0F)).a(aurelienribon.tweenengine.Tween.c(this.handle, 3).d(0.1F).a(0.0F)).p()
                    .a(aurelienribon.tweenengine.Tween.a(this.creditsArea, 3, 0.8F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.creditsArea, 4, 0.1F).d(1.0F).a(0.6F))
                    .a(aurelienribon.tweenengine.Tween.a(this.creditsArea, 2, 3.0F).a(350.0F, 350.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.handle, 3, 3.0F).d(1.0F).a(0.0F)).q()
                    .a(aurelienribon.tweenengine.Tween.c(this.creditsArea, 2).a(350.0F, 350.0F).a(1.0F)).a(this.dropDoneListener).a(this.actionGroup);
            aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(this.handle, 6).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.handle, 5).d(1.3F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.handle, 7).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.handle, 4).d(-90.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.handle, 5, 0.1F).d(1.0F).a(0.0F)).p().a(aurelienribon.tweenengine.Tween.a(this.handle, 5, 0.1F).d(1.3F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.handle, 7, 0.05F).d(1.0F).a(0.0F)).q().p()
                    .a(aurelienribon.tweenengine.Tween.a(this.handle, 7, 0.05F).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.handle, 4, 0.6F).d(0.0F).a(0.0F)).q()
                    .a(aurelienribon.tweenengine.Tween.a(this.handle, 5, 0.1F).d(1.0F).a(0.0F)).p().a(aurelienribon.tweenengine.Tween.a(this.handle, 5, 0.1F).d(1.3F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.handle, 7, 0.05F).d(1.0F).a(0.0F)).q().p()
                    .a(aurelienribon.tweenengine.Tween.a(this.handle, 7, 0.05F).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.handle, 4, 0.6F).d(90.0F).a(0.0F)).q()
                    .a(aurelienribon.tweenengine.Tween.c(this.handle, 6).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.handle, 5, 0.1F).d(1.0F).a(0.0F)).p()
                    .a(aurelienribon.tweenengine.Tween.a(this.handle, 5, 0.1F).d(1.3F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.handle, 7, 0.05F).d(1.0F).a(0.0F)).q()
                    .p().a(aurelienribon.tweenengine.Tween.a(this.handle, 7, 0.05F).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.handle, 4, 0.6F).d(0.0F).a(0.0F))
                    .q().a(aurelienribon.tweenengine.Tween.a(this.handle, 5, 0.1F).d(1.0F).a(0.0F)).p()
                    .a(aurelienribon.tweenengine.Tween.a(this.handle, 5, 0.1F).d(1.3F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.handle, 7, 0.05F).d(1.0F).a(0.0F)).q()
                    .p().a(aurelienribon.tweenengine.Tween.a(this.handle, 7, 0.05F).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.handle, 4, 0.6F).d(-90.0F).a(0.0F)).q().a(aurelienribon.tweenengine.Tween.c(this.handle, 6).d(2.0F).a(0.0F)).a(this.actionGroup);
            // The left group moves between x 400 and 650 at y 200. The right group starts at the
            // opposite end, 650, so the two move in mirror order.
            aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 8).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 5).d(1.3F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 7).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 6).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 3).d(2.5F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 2).a(400.0F, 200.0F).a(0.0F)).p()
                    .a(aurelienribon.tweenengine.Tween.a(this.leftGroup, 5, 0.1F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.leftGroup, 7, 0.05F).d(1.0F).a(0.1F)).q()
                    .a(aurelienribon.tweenengine.Tween.a(this.leftGroup, 2, 0.5F).a(650.0F, 200.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 8).d(1.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.leftGroup, 3, 0.5F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 8).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 6).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 3).d(2.5F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 5).d(1.3F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 7).d(0.0F).a(0.0F)).p()
                    .a(aurelienribon.tweenengine.Tween.a(this.leftGroup, 5, 0.1F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.leftGroup, 7, 0.05F).d(1.0F).a(0.1F)).q()
                    .a(aurelienribon.tweenengine.Tween.a(this.leftGroup, 2, 0.5F).a(400.0F, 200.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.leftGroup, 8).d(1.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.leftGroup, 3, 0.5F).d(1.0F).a(0.0F)).a(this.actionGroup);
            // This chain repeats the same move-and-scale block three more times, with the 6 value
            // set to 1, 2 and then 3.
            aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 8).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 5).d(1.3F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 7).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 6).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 3).d(2.5F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 2).a(650.0F, 200.0F).a(0.0F)).p()
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 5, 0.1F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 7, 0.05F).d(1.0F).a(0.1F)).q()
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 2, 0.25F).a(400.0F, 200.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 8).d(1.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 3, 0.5F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 8).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 6).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 3).d(2.5F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 5).d(1.3F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 7).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 2).a(650.0F, 200.0F).a(0.0F)).p()
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 5, 0.1F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 7, 0.05F).d(1.0F).a(0.1F)).q()
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 2, 0.25F).a(400.0F, 200.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 8).d(1.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 3, 0.5F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 8).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 6).d(2.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 3).d(2.5F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 5).d(1.3F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 7).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 2).a(400.0F, 200.0F).a(0.0F)).p()
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 5, 0.1F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 7, 0.05F).d(1.0F).a(0.1F)).q()
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 2, 0.25F).a(650.0F, 200.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 8).d(1.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 3, 0.5F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 8).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 6).d(3.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 3).d(2.5F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 5).d(1.3F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 7).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 2).a(400.0F, 200.0F).a(0.0F)).p()
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 5, 0.1F).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 7, 0.05F).d(1.0F).a(0.1F)).q()
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 2, 0.25F).a(650.0F, 200.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.rightGroup, 8).d(1.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.rightGroup, 3, 0.5F).d(1.0F).a(0.0F)).a(this.actionGroup);
            aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(this.badge, 3).d(20.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.badge, 3, 1.0F).d(70.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.x)).a(this.actionGroup);
            // The bottom group moves on the y axis instead, from 200 to 500 and back, at x 600.
            aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 8).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 5).d(1.3F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 7).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 6).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 3).d(0.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 2).a(600.0F, 200.0F).a(0.0F)).p()
                    .a(aurelienribon.tweenengine.Tween.a(this.bottomGroup, 5, 0.1F).d(1.0F).a(1.0F)).a(aurelienribon.tweenengine.Tween.a(this.bottomGroup, 7, 0.05F).d(1.0F).a(1.1F)).q()
                    .a(aurelienribon.tweenengine.Tween.a(this.bottomGroup, 2, 0.5F).a(600.0F, 500.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 8).d(1.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 3).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 8).d(0.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 6).d(1.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 5).d(1.3F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 7).d(0.0F).a(0.0F)).p().a(aurelienribon.tweenengine.Tween.a(this.bottomGroup, 5, 0.1F).d(1.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.a(this.bottomGroup, 7, 0.05F).d(1.0F).a(0.1F)).q()
                    .a(aurelienribon.tweenengine.Tween.a(this.bottomGroup, 2, 0.5F).a(600.0F, 200.0F).a(0.0F)).a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 8).d(1.0F).a(0.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomGroup, 3).d(2.0F).a(0.0F)).a(this.actionGroup);
        } // end dropFinished&&active

        // The panels are drawn after the chains above are queued in the same call.
        if (this.overlay.h()) {
            this.drawUnlockPanels(this.rootGroup);
            this.drawTutorial2();
            // The count is read after drawUnlockPanels and drawTutorial2 have run, so it includes
            // any change they make to rootGroup.
            int missed = this.rootGroup.I().size;
            this.drawSegmentGauge(missed, this.rootGroup);
            this.playTickSounds(this.rootGroup);
        }
    }
}
