package com.meldalio.storytime.ui.listeners;

import com.meldalio.storytime.model.story.KeywordWithEffect;

/**
 * Callback for detected keyphrases that carry story effects.
 */
public interface KeyphraseEvent {

    /**
     * Called when a keyphrase has been found
     *
     * @param keywordWithEffect word detected to call its corresponding animation
     */
    void onKeyphraseFound(KeywordWithEffect keywordWithEffect);
}
