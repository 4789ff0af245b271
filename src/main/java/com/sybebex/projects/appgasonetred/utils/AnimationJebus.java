package com.sybebex.projects.appgasonetred.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Runs view animations and reports each stage to one listener with the caller's animation id, so
 * a single listener can tell the animations apart.
 */
public class AnimationJebus {
    private OnAnimationJebusListener onAnimationJebusListener;

    public AnimationJebus(OnAnimationJebusListener onAnimationJebusListener) {
        this.onAnimationJebusListener = onAnimationJebusListener;
    }

    /**
     * Moves the view vertically from fromY to toY (pixels, relative to its layout position).
     */
    public void setTranslationAnimationY(View view, int fromY, int toY, int duration, int startDelay, int animationId) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY, toY);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                onAnimationJebusListener.onAnimationStart(animationId, view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationJebusListener.onAnimationEnd(animationId, view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationJebusListener.onAnimationCancel(animationId);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                onAnimationJebusListener.onAnimationRepeat(animationId);
            }
        });
        animator.start();
    }

    public interface OnAnimationJebusListener {
        void onAnimationStart(int animationId, View view);

        void onAnimationEnd(int animationId, View view);

        void onAnimationCancel(int animationId);

        void onAnimationRepeat(int animationId);
    }
}
