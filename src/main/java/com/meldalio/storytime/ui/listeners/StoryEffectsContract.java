/*
 * StoryEffectsHelper holds the paragraphs that carry effects and sets up the current paragraph
 * from a LinearLayoutManager and an IStoryEffectListener. It also takes a vibrator and an
 * animation flag as settings and applies lists of effects. StoryEffectsView is the display side:
 * it plays sounds and small or large animations, removes them, applies light effects, and shows
 * text, no-network warnings and local preview visibility.
 */
package com.meldalio.storytime.ui.listeners;

import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;

import com.meldalio.storytime.model.story.StoryEffect;
import com.meldalio.storytime.model.story.StoryParagraph;

import java.util.List;

/**
 * Contract between the story effects helper and the view that shows the effects
 */

public interface StoryEffectsContract {
    interface StoryEffectsHelper {
        void setupCurrentParagraph(LinearLayoutManager linearLayoutManager, IStoryEffectListener listener);

        void setParagraphsWithEffects(List<StoryParagraph> paragraphsWithEffects);

        void setVibrator(Vibrator vibrator);

        List<StoryParagraph> getParagraphsWithEffects();

        void applyStoryEffect(List<StoryEffect> storyEffects);

        void setHasAnimation(boolean hasAnimation);

        void doHandleExtraCallback(int messageId, Object... args);

        void sendIntroMessage(String firstLetters);
    }

    interface StoryEffectsView {
        void makeText(String string);

        /**
         * Overload that takes a string resource id instead of text.
         */
        void makeText(int resId);

        void playSoundEffect(String soundEffect);

        void playAnimationSmall(String animationEffect);

        void playAnimationLarge(String animationEffect);

        void removeLargeAnimationEffect();

        void removeSmallAnimationEffect();

        void applyLightEffect(String lightEffect);

        void showNoNetworkWarning(int messageId);

        void setLocalPreviewVisibility(int visibility);
    }

}
