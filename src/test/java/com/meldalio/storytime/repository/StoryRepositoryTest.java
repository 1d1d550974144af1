/*
 * Seeds the story catalogue into an in-memory FairyDb through StoryRepository and reads it back as
 * LiveData. setUp runs arch tasks inline, seeds the database and drains the disk executor, so
 * every test starts from finished seed rows; tearDown closes the database and clears the executor
 * delegate. The tests check the story list and its coming-soon flag, paragraph order with the
 * effects attached to each paragraph, a Parcel round trip of a story carrying keywords, and an
 * empty paragraph list for a coming-soon story.
 */
package com.meldalio.storytime.repository;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.Parcel;

import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.model.story.EffectScope;
import com.meldalio.storytime.model.story.EffectType;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.model.story.StoryEffect;
import com.meldalio.storytime.model.story.StoryKeyword;
import com.meldalio.storytime.model.story.StoryParagraph;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The story catalogue that seedDatabase writes, read back through the DAOs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoryRepositoryTest {

    /**
     * The same executors go to the repository and to drain, so drain waits on the queue that the
     * repository's own work is posted to.
     */
    private final AppExecutors executors = new AppExecutors();
    private FairyDb db;
    private StoryRepository repository;

    @Before
    public void setUp() throws Exception {
        db = DataTestSupport.inMemoryDb();
        repository = new StoryRepository(db.storyDao(), db.storyParagraphDao(), db.storyEffectDao(), executors);
        repository.seedDatabase();
        // The seed work runs on the disk executor, so tests read only after this wait.
        DataTestSupport.drain(executors);
    }

    @After
    public void tearDown() {
        DataTestSupport.close(db);
    }

    @Test
    public void catalogueHasSixStoriesOfWhichTheLastThreeAreComingSoon() {
        // observe returns a value only because the inline arch executor runs Room's query while
        // observeForever is attaching.
        List<Story> stories = DataTestSupport.observe(repository.loadAllStories());

        assertEquals(6, stories.size());
        for (Story story : stories) {
            // The flag follows the id alone: ids 4 and up are coming soon, so with six stories
            // that is ids 4, 5 and 6.
            assertEquals(story.getId() >= 4, story.isComingSoon());
        }
        // The single-story lookup reports the same flag as the list does.
        assertTrue(DataTestSupport.observe(repository.getCurrentStory(5)).isComingSoon());
    }

    @Test
    public void paragraphsComeInOrderWithTheirEffects() throws Exception {
        LiveData<List<StoryParagraph>> paragraphs = repository.getParagraphsWithEffects(3);
        // The paragraph list is filled through the disk executor, so getValue is read only after
        // the drain.
        DataTestSupport.drain(executors);

        List<StoryParagraph> bearAndFox = paragraphs.getValue();
        assertEquals(18, bearAndFox.size());
        // Index 11 is the twelfth paragraph of story 3, whose id is 213.
        StoryParagraph keywordParagraph = bearAndFox.get(11);
        assertEquals(213, keywordParagraph.getId());
        List<StoryEffect> effects = keywordParagraph.getEffects();
        assertEquals(2, effects.size());
        for (StoryEffect effect : effects) {
            // One of its two effects has keyword scope and lights the screen; the other plays a
            // named animation.
            if (effect.getEffectScope() == EffectScope.KEYWORD_EFFECT) {
                assertEquals(EffectType.SCREEN_ILLUMINATE, effect.getEffectType());
            } else {
                assertEquals(EffectType.PLAY_ANIMATION, effect.getEffectType());
                assertEquals("upv_animation_7", effect.getName());
            }
        }

        // The returned LiveData is ignored on purpose. The assertion reads the earlier paragraphs
        // object, so it checks that the repository refills that same LiveData for story 2, which
        // holds 34 paragraphs.
        repository.getParagraphsWithEffects(2);
        DataTestSupport.drain(executors);
        assertEquals(34, paragraphs.getValue().size());
        List<String> owlParagraph = new ArrayList<>();
        for (StoryParagraph paragraph : paragraphs.getValue()) {
            if (paragraph.getParagraphStringResName().equals("lrrh_paragraph_30")) {
                for (StoryEffect effect : paragraph.getEffects()) {
                    owlParagraph.add(effect.getEffectType() + " " + effect.getName());
                }
            }
        }
        // Sorting makes the expected string independent of the order in which the database returns
        // effects.
        Collections.sort(owlParagraph);
        assertEquals("[PLAY_ANIMATION lrrh_night_anim, PLAY_SOUND lrrh_owl.mp3, SCREEN_ILLUMINATE SCREEN_LIGHTNESS_BRIGHT]",
                owlParagraph.toString());
    }

    @Test
    public void storyWithKeywordsSurvivesAParcel() {
        Story story = DataTestSupport.observe(repository.getCurrentStory(2));
        // Keywords are set by hand so that the parcel round trip also covers the keyword list.
        story.setKeyWords(Collections.singletonList(new StoryKeyword(1, 2, "lrrh_keyword_30", "lrrh_paragraph_30")));
        Parcel parcel = Parcel.obtain();
        story.writeToParcel(parcel, 0);
        // The parcel is rewound to position 0, or createFromParcel would start reading at the end
        // of what was written.
        parcel.setDataPosition(0);

        Story copy = Story.CREATOR.createFromParcel(parcel);
        assertEquals(story.getStoryTitleStringResName(), copy.getStoryTitleStringResName());
        assertEquals("lrrh_paragraph_30", copy.getKeyWords().get(0).getParagraphStringResName());
    }

    @Test
    public void comingSoonStoryHasNoParagraphs() throws Exception {
        LiveData<List<StoryParagraph>> paragraphs = repository.getParagraphsWithEffects(4);
        DataTestSupport.drain(executors);

        // A coming-soon story yields an empty list, not null.
        assertTrue(paragraphs.getValue().isEmpty());
    }
}
