/*
 * Plays the tap effect on a row's selection ring: a one-shot pulse that grows it from 0.8 to 1.25
 * scale while fading it out, optionally dimming the icon beside it. Then, unless cancelled, a
 * pulse of the same shape repeats forever. RUNNING_ANIMATIONS keeps the animator currently stored
 * for each ring, so a new call cancels the old one first.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateInterpolator;

import java.util.Map;
import java.util.WeakHashMap;

class MainPageAnimationUtils {
    private static final long DURATION_ANIMATION_CENTER_ICON = 350;
    /**
     * Weak keys let a ring view that is no longer referenced elsewhere drop out of the map along
     * with its animator.
     */
    private static final Map<View, Animator> RUNNING_ANIMATIONS = new WeakHashMap<>();

    public static void startAnimation(View icon, View iconSelectRing, long duration, boolean animIcon){
        Animator previous = RUNNING_ANIMATIONS.remove(iconSelectRing);
        if (previous != null) {
            previous.cancel();
        }
        AnimatorSet touchAnimationSet = new AnimatorSet();
        ObjectAnimator ringFade = ObjectAnimator.ofFloat(iconSelectRing, View.ALPHA, 1f, 0f);
        ringFade.setInterpolator(new AnticipateInterpolator());

        touchAnimationSet.setDuration(duration)
                .playTogether(
                        ObjectAnimator.ofFloat(iconSelectRing, View.SCALE_X, 0.8f, 1.25f),
                        ObjectAnimator.ofFloat(iconSelectRing, View.SCALE_Y, 0.8f, 1.25f),
                        ringFade
                );
        touchAnimationSet.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also runs after a cancel, so this flag stops a cancelled pulse from
            // starting the endless wave.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (cancelled) {
                    return;
                }

                ObjectAnimator waveScaleY = ObjectAnimator.ofFloat(iconSelectRing, View.SCALE_Y, 0.8f, 1.25f);
                // A null interpolator makes these two scales linear, unlike the fade.
                waveScaleY.setInterpolator(null);
                waveScaleY.setRepeatCount(ObjectAnimator.INFINITE);
                waveScaleY.setDuration(duration);

                ObjectAnimator waveScaleX = ObjectAnimator.ofFloat(iconSelectRing, View.SCALE_X, 0.8f, 1.25f);
                waveScaleX.setInterpolator(null);
                waveScaleX.setRepeatCount(ObjectAnimator.INFINITE);
                waveScaleX.setDuration(duration);

                ObjectAnimator waveFade = ObjectAnimator.ofFloat(iconSelectRing, View.ALPHA, 1f, 0f);
                waveFade.setInterpolator(new AnticipateInterpolator());
                waveFade.setRepeatCount(ObjectAnimator.INFINITE);
                waveFade.setDuration(duration);

                AnimatorSet waveSet = new AnimatorSet();
                waveSet.playTogether(
                        waveScaleX,
                        waveScaleY,
                        waveFade
                );

                // Storing the wave under the ring lets the next startAnimation call cancel it;
                // whatever was stored before is cancelled here.
                Animator old = RUNNING_ANIMATIONS.put(iconSelectRing, waveSet);
                if (old != null) {
                    old.cancel();
                }
                waveSet.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The ring may have been hidden by an unselected bind, so it is shown when the
                // pulse begins.
                iconSelectRing.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet iconAlphaAnSet = new AnimatorSet();
        if(animIcon){
            iconAlphaAnSet.playTogether(
                    ObjectAnimator.ofFloat(icon, View.ALPHA, 1f, 0.2f, 1f).setDuration(DURATION_ANIMATION_CENTER_ICON),
                    touchAnimationSet
            );
        }else{
            iconAlphaAnSet.play(touchAnimationSet);
        }
        RUNNING_ANIMATIONS.put(iconSelectRing, iconAlphaAnSet);
        iconAlphaAnSet.start();
    }
}
