/*
 * Seeds a fixed catalogue of six stories, with their paragraphs and per-paragraph effects, into
 * three DAOs and reads them back as LiveData. seedDatabase builds every Story, StoryParagraph and
 * StoryEffect in memory on the caller's thread, then writes stories, paragraphs and effects in
 * that order on the diskIO executor. Paragraphs point at stories only by story id, and effects
 * point at paragraphs only by paragraph id. getParagraphsWithEffects starts a background load that
 * queries a story's paragraphs, attaches each paragraph's effects and posts the list to one
 * LiveData field shared by every caller of this singleton. Story lookups go straight to the story
 * DAO.
 */
package com.meldalio.storytime.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.StoryDao;
import com.meldalio.storytime.db.StoryEffectDao;
import com.meldalio.storytime.db.StoryParagraphDao;
import com.meldalio.storytime.model.story.EffectScope;
import com.meldalio.storytime.model.story.EffectType;
import com.meldalio.storytime.model.story.Story;
import com.meldalio.storytime.model.story.StoryEffect;
import com.meldalio.storytime.model.story.StoryParagraph;
import com.meldalio.storytime.utils.AbsentLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope means one repository per injector component, so the paragraphsWithEffects field
 * below is the same object for every screen and every story id that asks for paragraphs.
 */
@Singleton
public class StoryRepository {
    /**
     * Each entry matches an animation name seeded in this class: the intro animations of stories 1
     * to 3 (also reused by stories 4 to 6), plus the paragraph animations on ids 35, 202, 219, 302
     * and 332. Renaming one of those seeded animations without updating this list makes the two
     * disagree. Arrays.asList gives a fixed-size list, so add and remove throw at runtime.
     */
    public static List<String> ANIMATION_NAMES_FOR_RO = Arrays.asList("lrrh_animation_intro", "lrrh_happy_anim",
            "ctp_animation_intro", "ctp_animation_1",
            "ctp_animation_17", "upv_animation_intro",
            "upv_animation_1", "upv_animation_10");
    public static String RO_SUFFIX = "_ro";
    /**
     * The three DAOs are reached only through these fields. seedDatabase writes through all three.
     * storyDao also serves loadAllStories and findById, and the paragraph and effect DAOs are read
     * only inside the loadEffects background task.
     */
    private final StoryDao storyDao;
    private final StoryParagraphDao storyParagraphDao;
    private final StoryEffectDao storyEffectDao;
    /**
     * Supplies the diskIO executor that seedDatabase and loadEffects hand their blocking DAO work
     * to. loadAllStories and getCurrentStory do not use it, because they return the DAO's own
     * LiveData.
     */
    private final AppExecutors appExecutors;
    /**
     * One shared output for all paragraph loads, whatever the story id. Each loadEffects run
     * overwrites its value, so an observer that subscribed for one story receives another story's
     * paragraphs if a later load for a different id finishes. It starts with no value, so new
     * observers get nothing until the first load posts.
     */
    MutableLiveData<List<StoryParagraph>> paragraphsWithEffects = new MutableLiveData<>();

    /**
     * All four dependencies come from the injector and are kept in final fields. The constructor
     * does no I/O, so building the repository never touches the database.
     */
    @Inject
    public StoryRepository(StoryDao storyDao, StoryParagraphDao storyParagraphDao, StoryEffectDao storyEffectDao, AppExecutors appExecutors) {
        this.storyDao = storyDao;
        this.storyParagraphDao = storyParagraphDao;
        this.storyEffectDao = storyEffectDao;
        this.appExecutors = appExecutors;
    }

    /**
     * Returns the DAO's LiveData unchanged. Coming-soon stories (ids 4 to 6 after seeding) are
     * included, because no filtering happens here.
     */
    public LiveData<List<Story>> loadAllStories() {
        return this.storyDao.loadAllStories();
    }

    /**
     * Runs its database writes asynchronously: the method returns as soon as the runnable is
     * queued, so a read issued right after it can still find empty tables. The story, paragraph
     * and effect ids are all fixed literals, so a second call hands the DAOs the same ids again,
     * and the outcome then depends on how the DAO insert methods treat existing rows.
     */
    public void seedDatabase() {
        // Story ids 1 to 6 are the values every paragraph below stores as its story id. This one,
        // id 1, owns the paragraphs numbered 302 to 332.
        final Story ctpStory = new Story(1, "cei_trei_purcelusi_title", "cei_trei_purcelusi_text",
                "ctp_story_cover", "ctp_story_icon", "ctp_feat_image", "ctp_animation_intro",
                377L);

        // Story 2 owns paragraph ids 2 to 35, the largest block seeded here. Its intro animation
        // name is one of the ANIMATION_NAMES_FOR_RO entries.
        final Story lrrhStory = new Story(2, "little_red_riding_hood_story_title", "little_red_riding_hood_story_text",
                "lrrh_story_cover", "lrrh_story_icon", "lrrh_feat_image", "lrrh_animation_intro",
                501L);

        // Story 3 owns paragraph ids 202 to 219.
        final Story upvStory = new Story(3, "ursul_pacalit_vulpe_title", "ursul_pacalit_vulpe_text",
                "upv_story_cover", "upv_story_icon", "upv_feat_image", "upv_animation_intro",
                343L);

        // Story 4 reuses story 1's cover, feature image and intro animation, and has only its own
        // icon. Stories 5 and 6 below follow the same pattern, and none of the three gets any
        // paragraphs or effects in this method.
        final Story bremenMusiciansStory = new Story(4, "bremen_musicians_title", "bremen_musicians_text",
                "ctp_story_cover", "tbm_story_icon", "ctp_feat_image",
                "ctp_animation_intro", 306L);

        final Story cinderellaStory = new Story(5, "cinderella_title", "cinderella_text",
                "ctp_story_cover", "cdr_story_icon", "ctp_feat_image",
                "ctp_animation_intro", 402L);

        final Story littlePurseStory = new Story(6, "little_purse_title", "little_purse_text",
                "ctp_story_cover", "pdb_story_icon", "ctp_feat_image",
                "ctp_animation_intro", 297L);

        // Only stories 4 to 6 are flagged coming soon. Stories 1 to 3 keep whatever default the
        // Story constructor sets, which matches the fact that those three are the only ones given
        // paragraph content.
        bremenMusiciansStory.setComingSoon(true);
        cinderellaStory.setComingSoon(true);
        littlePurseStory.setComingSoon(true);

        // The write order of stories follows this list: ids 1, 2, 3, 4, 5, 6. Any new story must
        // be added here as well, or it is built but never stored.
        final List<Story> storyList = Arrays.asList(ctpStory, lrrhStory, upvStory, bremenMusiciansStory, cinderellaStory, littlePurseStory);

        // The variable numbers for story 2 run one below the stored id: lrrhParagraph1 is id 2 and
        // lrrhParagraph34 is id 35. The story 3 and story 1 variables instead match the last
        // digits of their ids, so upvStoryPar2 is 202. The third argument is the keyword key, and
        // it is empty here because this paragraph has no keyword.
        final StoryParagraph lrrhParagraph1 = new StoryParagraph(2, lrrhStory.getId(), "", "lrrh_paragraph_2");

        // StoryEffect takes the owning paragraph id first, read through getId() so the link
        // follows the id the paragraph was built with, then the effect value, then its EffectType
        // and EffectScope. The value's form depends on the type: animation names for
        // PLAY_ANIMATION, sticker names for APPLY_STICKER, a dotted key for VOICE_MODULATION, an
        // .mp3 file name for PLAY_SOUND, and upper-case pattern names for PHONE_VIBRATION and
        // SCREEN_ILLUMINATE.
        final StoryEffect lrrhParagraph1Effect = new StoryEffect(lrrhParagraph1.getId(),
                "lrrh_red_cape_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph2 = new StoryParagraph(3, lrrhStory.getId(), "", "lrrh_paragraph_3");

        final StoryEffect lrrhParagraph2mumEffect = new StoryEffect(lrrhParagraph2.getId(),
                "lrrh_face_mother",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph3 = new StoryParagraph(4, lrrhStory.getId(), "", "lrrh_paragraph_4");

        final StoryEffect lrrhParagraph3girlEffect = new StoryEffect(lrrhParagraph3.getId(),
                "lrrh_face_girl",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        // A paragraph can hold several PARAGRAPH_EFFECT rows at once. Paragraph id 4 gets both the
        // girl sticker above and this girl voice modulation, and the same sticker-plus-voice
        // pairing repeats for the character lines that follow.
        final StoryEffect lrrhParagraph3girlVoiceModEffect = new StoryEffect(lrrhParagraph3.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph4 = new StoryParagraph(5, lrrhStory.getId(), "", "lrrh_paragraph_5");

        final StoryEffect lrrhParagraph4mumEffect = new StoryEffect(lrrhParagraph4.getId(),
                "lrrh_face_mother",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph5 = new StoryParagraph(6, lrrhStory.getId(), "", "lrrh_paragraph_6");

        final StoryEffect lrrhParagraph5girlEffect = new StoryEffect(lrrhParagraph5.getId(),
                "lrrh_face_girl",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph5girlVoiceModEffect = new StoryEffect(lrrhParagraph5.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph6 = new StoryParagraph(7, lrrhStory.getId(), "", "lrrh_paragraph_7");

        final StoryEffect lrrhParagraph6Effect = new StoryEffect(lrrhParagraph6.getId(),
                "lrrh_path_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph7 = new StoryParagraph(8, lrrhStory.getId(), "", "lrrh_paragraph_8");

        // The wolf sticker is always paired with the low-voice modulation rather than the girl
        // one. Paragraph ids 8, 10, 12, 14 and 18 follow this pairing.
        final StoryEffect lrrhParagraph7wolfframEffect = new StoryEffect(lrrhParagraph7.getId(),
                "lrrh_face_wolf",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph7wolfVoiceModEffect = new StoryEffect(lrrhParagraph7.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph8 = new StoryParagraph(9, lrrhStory.getId(), "", "lrrh_paragraph_9");

        final StoryEffect lrrhParagraph8girlEffect = new StoryEffect(lrrhParagraph8.getId(),
                "lrrh_face_girl",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph8girlVoiceModEffect = new StoryEffect(lrrhParagraph8.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);


        final StoryParagraph lrrhParagraph9 = new StoryParagraph(10, lrrhStory.getId(), "", "lrrh_paragraph_10");

        final StoryEffect lrrhParagraph9blackwolfEffect = new StoryEffect(lrrhParagraph9.getId(),
                "lrrh_face_wolf",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph9whitewolfVoiceModEffect = new StoryEffect(lrrhParagraph9.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph10 = new StoryParagraph(11, lrrhStory.getId(), "", "lrrh_paragraph_11");

        final StoryEffect lrrhParagraph10girlEffect = new StoryEffect(lrrhParagraph10.getId(),
                "lrrh_face_girl",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph10girlVoiceModEffect = new StoryEffect(lrrhParagraph10.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph11 = new StoryParagraph(12, lrrhStory.getId(), "", "lrrh_paragraph_12");

        final StoryEffect lrrhParagraph11blackwolfEffect = new StoryEffect(lrrhParagraph11.getId(),
                "lrrh_face_wolf",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph11whitewolfVoiceModEffect = new StoryEffect(lrrhParagraph11.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph12 = new StoryParagraph(13, lrrhStory.getId(), "", "lrrh_paragraph_13");

        final StoryEffect lrrhParagraph12girlEffect = new StoryEffect(lrrhParagraph12.getId(),
                "lrrh_face_girl",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph12girlVoiceModEffect = new StoryEffect(lrrhParagraph12.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph13 = new StoryParagraph(14, lrrhStory.getId(), "", "lrrh_paragraph_14");

        final StoryEffect lrrhParagraph13blackwolfEffect = new StoryEffect(lrrhParagraph13.getId(),
                "lrrh_face_wolf",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph13whitewolfVoiceModEffect = new StoryEffect(lrrhParagraph13.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        // Paragraph id 15 is the first in story 2 with a non-empty keyword key. Every
        // KEYWORD_EFFECT in this method sits on a paragraph with a keyword: ids 15, 16 and 29 to
        // 33 here, 203 and 213 for story 3, and 311 and 319 for story 1. Giving a paragraph with
        // an empty keyword a keyword-scoped effect would break that pattern.
        final StoryParagraph lrrhParagraph14 = new StoryParagraph(15, lrrhStory.getId(), "lrrh_keyword_15", "lrrh_paragraph_15");

        final StoryEffect lrrhParagraph14Effect = new StoryEffect(lrrhParagraph14.getId(),
                "lrrh_flowers_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        // Keyword-scoped and paragraph-scoped effects on the same paragraph are separate rows with
        // the same paragraph id. Here id 15 gets an animation with PARAGRAPH_EFFECT scope and a
        // short vibration with KEYWORD_EFFECT scope.
        final StoryEffect lrrhParagraph14KeywordEffect = new StoryEffect(lrrhParagraph14.getId(),
                "VIBRATE_SHORT",
                EffectType.PHONE_VIBRATION, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph lrrhParagraph15 = new StoryParagraph(16, lrrhStory.getId(), "lrrh_keyword_16", "lrrh_paragraph_16");

        final StoryEffect lrrhParagraph15Effect = new StoryEffect(lrrhParagraph15.getId(),
                "lrrh_door_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        // PLAY_SOUND values carry the file extension, unlike the animation and sticker names,
        // which are bare names.
        final StoryEffect lrrhParagraph15KeywordEffect = new StoryEffect(lrrhParagraph15.getId(),
                "lrrh_knocking.mp3",
                EffectType.PLAY_SOUND, EffectScope.KEYWORD_EFFECT);

        // Paragraph id 16 carries two keyword effects, a sound and a vibration. Nothing in the
        // seed data orders them except their position in effectList.
        final StoryEffect lrrhParagraph15KeywordEffectVibration = new StoryEffect(lrrhParagraph15.getId(),
                "VIBRATE_TWO_SHORT",
                EffectType.PHONE_VIBRATION, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph lrrhParagraph16 = new StoryParagraph(17, lrrhStory.getId(), "", "lrrh_paragraph_17");

        final StoryEffect lrrhParagraph16grandmotherEffect = new StoryEffect(lrrhParagraph16.getId(),
                "lrrh_face_grandmother",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph17 = new StoryParagraph(18, lrrhStory.getId(), "", "lrrh_paragraph_18");

        final StoryEffect lrrhParagraph17whitewolfEffect = new StoryEffect(lrrhParagraph17.getId(),
                "lrrh_face_wolf",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph17whitewolfVoiceModEffect = new StoryEffect(lrrhParagraph17.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph18 = new StoryParagraph(19, lrrhStory.getId(), "", "lrrh_paragraph_19");

        final StoryEffect lrrhParagraph18grandmotherEffect = new StoryEffect(lrrhParagraph18.getId(),
                "lrrh_face_grandmother",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph19 = new StoryParagraph(20, lrrhStory.getId(), "", "lrrh_paragraph_20");

        final StoryEffect lrrhParagraph19Effect = new StoryEffect(lrrhParagraph19.getId(),
                "lrrh_wolf_clothing_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph20 = new StoryParagraph(21, lrrhStory.getId(), "", "lrrh_paragraph_21");

        final StoryEffect lrrhParagraph20girlEffect = new StoryEffect(lrrhParagraph20.getId(),
                "lrrh_face_girl",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph20girlVoiceModEffect = new StoryEffect(lrrhParagraph20.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph21 = new StoryParagraph(22, lrrhStory.getId(), "", "lrrh_paragraph_22");

        // Paragraph id 22 uses a combined wolf-grandmother sticker, but its voice stays on the
        // low-voice modulation used for the wolf.
        final StoryEffect lrrhParagraph21Effect = new StoryEffect(lrrhParagraph21.getId(),
                "lrrh_face_wolf_grandmother",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph21whitewolfVoiceModEffect = new StoryEffect(lrrhParagraph21.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph22 = new StoryParagraph(23, lrrhStory.getId(), "", "lrrh_paragraph_23");

        // From here on, the effect variables for story 2 are numbered by paragraph id, not by
        // paragraph variable: lrrhParagraph23girlEffect attaches to lrrhParagraph22, whose id is
        // 23. The getId() argument, not the variable name, decides which paragraph owns the
        // effect.
        final StoryEffect lrrhParagraph23girlEffect = new StoryEffect(lrrhParagraph22.getId(),
                "lrrh_face_girl",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph23girlVoiceModEffect = new StoryEffect(lrrhParagraph22.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph23 = new StoryParagraph(24, lrrhStory.getId(), "", "lrrh_paragraph_24");

        // Paragraph ids 24, 26 and 28 each use their own wolf-grandmother sticker variant (eyes,
        // ears, teeth), and each gets the low-voice modulation. They alternate with the girl
        // paragraphs 23, 25 and 27.
        final StoryEffect lrrhParagraph24Effect = new StoryEffect(lrrhParagraph23.getId(),
                "lrrh_face_wolf_grandmother_eyes",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph24whitewolfVoiceModEffect = new StoryEffect(lrrhParagraph23.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph24 = new StoryParagraph(25, lrrhStory.getId(), "", "lrrh_paragraph_25");

        final StoryEffect lrrhParagraph25girlEffect = new StoryEffect(lrrhParagraph24.getId(),
                "lrrh_face_girl",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph25girlVoiceModEffect = new StoryEffect(lrrhParagraph24.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph25 = new StoryParagraph(26, lrrhStory.getId(), "", "lrrh_paragraph_26");

        final StoryEffect lrrhParagraph26Effect = new StoryEffect(lrrhParagraph25.getId(),
                "lrrh_face_wolf_grandmother_ears",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph26whitewolfVoiceModEffect = new StoryEffect(lrrhParagraph25.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph26 = new StoryParagraph(27, lrrhStory.getId(), "", "lrrh_paragraph_27");

        final StoryEffect lrrhParagraph27girlEffect = new StoryEffect(lrrhParagraph26.getId(),
                "lrrh_face_girl",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph27girlVoiceModEffect = new StoryEffect(lrrhParagraph26.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph27 = new StoryParagraph(28, lrrhStory.getId(), "", "lrrh_paragraph_28");

        final StoryEffect lrrhParagraph28Effect = new StoryEffect(lrrhParagraph27.getId(),
                "lrrh_face_wolf_grandmother_teeth",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph28whitewolfVoiceModEffect = new StoryEffect(lrrhParagraph27.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        // Paragraph id 29 ends up with three rows: one paragraph animation plus a keyword sound
        // and a keyword vibration. Paragraph ids 16 and 30 have the same count.
        final StoryParagraph lrrhParagraph28 = new StoryParagraph(29, lrrhStory.getId(), "lrrh_keyword_29", "lrrh_paragraph_29");

        final StoryEffect lrrhParagraph29Effect = new StoryEffect(lrrhParagraph28.getId(),
                "lrrh_wolf_sleeping_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph29KeywordEffectSound = new StoryEffect(lrrhParagraph28.getId(),
                "lrrh_snoring.mp3",
                EffectType.PLAY_SOUND, EffectScope.KEYWORD_EFFECT);

        final StoryEffect lrrhParagraph29KeywordEffectVibration = new StoryEffect(lrrhParagraph28.getId(),
                "VIBRATE_TWO_LONG",
                EffectType.PHONE_VIBRATION, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph lrrhParagraph29 = new StoryParagraph(30, lrrhStory.getId(), "lrrh_keyword_30", "lrrh_paragraph_30");

        final StoryEffect lrrhParagraph30Effect = new StoryEffect(lrrhParagraph29.getId(),
                "lrrh_night_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph30KeywordEffectSound = new StoryEffect(lrrhParagraph29.getId(),
                "lrrh_owl.mp3",
                EffectType.PLAY_SOUND, EffectScope.KEYWORD_EFFECT);

        // SCREEN_ILLUMINATE values are lightness pattern names. BRIGHT is used here and on ids 31,
        // 33 and 213, while LONG_DARK appears only on id 32.
        final StoryEffect lrrhParagraph30KeywordEffectLighting = new StoryEffect(lrrhParagraph29.getId(),
                "SCREEN_LIGHTNESS_BRIGHT",
                EffectType.SCREEN_ILLUMINATE, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph lrrhParagraph30 = new StoryParagraph(31, lrrhStory.getId(), "lrrh_keyword_31", "lrrh_paragraph_31");

        final StoryEffect lrrhParagraph31Effect = new StoryEffect(lrrhParagraph30.getId(),
                "lrrh_wolf_sleeping_woodcutter_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph31KeywordEffectLighting = new StoryEffect(lrrhParagraph30.getId(),
                "SCREEN_LIGHTNESS_BRIGHT",
                EffectType.SCREEN_ILLUMINATE, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph lrrhParagraph31 = new StoryParagraph(32, lrrhStory.getId(), "lrrh_keyword_32", "lrrh_paragraph_32");

        final StoryEffect lrrhParagraph32Effect = new StoryEffect(lrrhParagraph31.getId(),
                "lrrh_cutting_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph32KeywordEffectVibration = new StoryEffect(lrrhParagraph31.getId(),
                "VIBRATE_SHORT",
                EffectType.PHONE_VIBRATION, EffectScope.KEYWORD_EFFECT);

        final StoryEffect lrrhParagraph32KeywordEffectSound = new StoryEffect(lrrhParagraph31.getId(),
                "lrrh_stabing.mp3",
                EffectType.PLAY_SOUND, EffectScope.KEYWORD_EFFECT);

        // Paragraph id 32 holds four effects: an animation plus keyword vibration, sound and
        // lighting. No other paragraph seeded here has more.
        final StoryEffect lrrhParagraph32KeywordEffectLighting = new StoryEffect(lrrhParagraph31.getId(),
                "SCREEN_LIGHTNESS_LONG_DARK",
                EffectType.SCREEN_ILLUMINATE, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph lrrhParagraph32 = new StoryParagraph(33, lrrhStory.getId(), "lrrh_keyword_33", "lrrh_paragraph_33");

        final StoryEffect lrrhParagraph33Effect = new StoryEffect(lrrhParagraph32.getId(),
                "lrrh_red_saving_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect lrrhParagraph33KeywordEffectLighting = new StoryEffect(lrrhParagraph32.getId(),
                "SCREEN_LIGHTNESS_BRIGHT",
                EffectType.SCREEN_ILLUMINATE, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph lrrhParagraph33 = new StoryParagraph(34, lrrhStory.getId(), "", "lrrh_paragraph_34");

        final StoryEffect lrrhParagraph34Effect = new StoryEffect(lrrhParagraph33.getId(),
                "lrrh_face_girl",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        // Despite the variable name, this effect's scope is PARAGRAPH_EFFECT. Paragraph id 34 has
        // an empty keyword, so this matches the rule that keyword-scoped effects sit only on
        // paragraphs with a keyword.
        final StoryEffect lrrhParagraph34KeywordEffectVoice = new StoryEffect(lrrhParagraph33.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph lrrhParagraph34 = new StoryParagraph(35, lrrhStory.getId(), "", "lrrh_paragraph_35");

        // ANIMATION_NAMES_FOR_RO also lists this animation on paragraph id 35, the last paragraph
        // of story 2.
        final StoryEffect lrrhParagraph35Effect = new StoryEffect(lrrhParagraph34.getId(),
                "lrrh_happy_anim",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        // Story 3's paragraphs start at id 202. No paragraph with id 201 is created, and ids 202
        // to 219 do not overlap the ranges for stories 1 and 2. Effects link by paragraph id
        // alone, so this separation keeps each story's effects apart.
        final StoryParagraph upvStoryPar2 = new StoryParagraph(202, upvStory.getId(), "", "upv_paragraph_2");

        // ANIMATION_NAMES_FOR_RO also lists upv_animation_1, which belongs to the first paragraph
        // of story 3.
        final StoryEffect upvStoryPar2Effect = new StoryEffect(
                upvStoryPar2.getId(),
                "upv_animation_1",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar3 = new StoryParagraph(203, upvStory.getId(), "upv_keyword_3", "upv_paragraph_3");

        final StoryEffect upvStoryPar3Effect = new StoryEffect(
                upvStoryPar3.getId(),
                "upv_animation_2",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        // This keyword vibration belongs to id 203, one of the two story 3 paragraphs with a
        // keyword key. The other is 213.
        final StoryEffect upvStoryPar3KeywordEffectVibration = new StoryEffect(
                upvStoryPar3.getId(),
                "VIBRATE_LONG",
                EffectType.PHONE_VIBRATION, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph upvStoryPar4 = new StoryParagraph(204, upvStory.getId(), "", "upv_paragraph_4");

        // The fox sticker name is reused on ids 204, 209, 211, 215 and 218, and each time it is
        // paired with the girl voice modulation.
        final StoryEffect upvStoryPar4Effect = new StoryEffect(
                upvStoryPar4.getId(),
                "upv_vulpe",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect upvStoryPar4girlVoiceModEffect = new StoryEffect(upvStoryPar4.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar5 = new StoryParagraph(205, upvStory.getId(), "", "upv_paragraph_5");

        final StoryEffect upvStoryPar5Effect = new StoryEffect(
                upvStoryPar5.getId(),
                "upv_animation_3",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar6 = new StoryParagraph(206, upvStory.getId(), "", "upv_paragraph_6");

        final StoryEffect upvStoryPar6Effect = new StoryEffect(
                upvStoryPar6.getId(),
                "upv_animation_4",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar7 = new StoryParagraph(207, upvStory.getId(), "", "upv_paragraph_7");

        final StoryEffect upvStoryPar7Effect = new StoryEffect(
                upvStoryPar7.getId(),
                "upv_animation_5",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar8 = new StoryParagraph(208, upvStory.getId(), "", "upv_paragraph_8");

        final StoryEffect upvStoryPar8BearEffect = new StoryEffect(
                upvStoryPar8.getId(),
                "upv_urs",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        // The variable name mentions a girl voice, but the value is the low-voice modulation, the
        // same one used with the bear sticker on ids 210 and 217. The value, not the name, is what
        // gets stored.
        final StoryEffect upvStoryPar8BearGirlVoiceModEffect = new StoryEffect(
                upvStoryPar8.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar9 = new StoryParagraph(209, upvStory.getId(), "", "upv_paragraph_9");

        final StoryEffect upvStoryPar9FoxEffect = new StoryEffect(
                upvStoryPar9.getId(),
                "upv_vulpe",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect upvStoryPar9FoxVoiceModEffect = new StoryEffect(
                upvStoryPar9.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar10 = new StoryParagraph(210, upvStory.getId(), "", "upv_paragraph_10");

        final StoryEffect upvStoryPar10BearEffect = new StoryEffect(
                upvStoryPar10.getId(),
                "upv_urs",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect upvStoryPar10BearVoiceModEffect = new StoryEffect(
                upvStoryPar10.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar11 = new StoryParagraph(211, upvStory.getId(), "", "upv_paragraph_11");

        final StoryEffect upvStoryPar11FoxEffect = new StoryEffect(
                upvStoryPar11.getId(),
                "upv_vulpe",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect upvStoryPar11FoxVoiceModEffect = new StoryEffect(
                upvStoryPar11.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar12 = new StoryParagraph(212, upvStory.getId(), "", "upv_paragraph_12");

        final StoryEffect upvStoryPar12Effect = new StoryEffect(
                upvStoryPar12.getId(),
                "upv_animation_6",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar13 = new StoryParagraph(213, upvStory.getId(), "upv_keyword_13", "upv_paragraph_13");

        final StoryEffect upvStoryPar13Effect = new StoryEffect(
                upvStoryPar13.getId(),
                "upv_animation_7",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        // Keyword lighting on id 213. Its paragraph-level animation is the separate
        // upv_animation_7 row above.
        final StoryEffect upvStoryPar13KeywordEffect = new StoryEffect(
                upvStoryPar13.getId(),
                "SCREEN_LIGHTNESS_BRIGHT",
                EffectType.SCREEN_ILLUMINATE, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph upvStoryPar14 = new StoryParagraph(214, upvStory.getId(), "", "upv_paragraph_14");

        final StoryEffect upvStoryPar14Effect = new StoryEffect(
                upvStoryPar14.getId(),
                "upv_animation_8",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar15 = new StoryParagraph(215, upvStory.getId(), "", "upv_paragraph_15");

        final StoryEffect upvStoryPar15foxEffect = new StoryEffect(upvStoryPar15.getId(),
                "upv_vulpe",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect upvStoryPar15foxVoiceModEffect = new StoryEffect(upvStoryPar15.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar16 = new StoryParagraph(216, upvStory.getId(), "", "upv_paragraph_16");

        final StoryEffect upvStoryPar16Effect = new StoryEffect(
                upvStoryPar16.getId(),
                "upv_animation_9",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar17 = new StoryParagraph(217, upvStory.getId(), "", "upv_paragraph_17");

        final StoryEffect upvStoryPar17Effect = new StoryEffect(
                upvStoryPar17.getId(),
                "upv_urs",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        // Despite the Keyword in its name, this row has PARAGRAPH_EFFECT scope, like the other
        // voice modulations. The same holds for upvStoryPar18KeywordEffect and the ctp
        // KeywordEffect voice rows on ids 318, 321, 324 and 327.
        final StoryEffect upvStoryPar17KeywordEffect = new StoryEffect(
                upvStoryPar17.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar18 = new StoryParagraph(218, upvStory.getId(), "", "upv_paragraph_18");

        final StoryEffect upvStoryPar18Effect = new StoryEffect(
                upvStoryPar18.getId(),
                "upv_vulpe",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect upvStoryPar18KeywordEffect = new StoryEffect(
                upvStoryPar18.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph upvStoryPar19 = new StoryParagraph(219, upvStory.getId(), "", "upv_paragraph_19");

        // The last paragraph of story 3. Its animation name, upv_animation_10, is one of the
        // ANIMATION_NAMES_FOR_RO entries.
        final StoryEffect upvStoryPar19Effect = new StoryEffect(
                upvStoryPar19.getId(),
                "upv_animation_10",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        // Story 1's paragraphs start at id 302. Its first animation, ctp_animation_1, is one of
        // the ANIMATION_NAMES_FOR_RO entries.
        final StoryParagraph ctpStoryPar2 = new StoryParagraph(302, ctpStory.getId(), "", "ctp_paragraph_2");

        final StoryEffect ctpStoryPar2Effect = new StoryEffect(
                ctpStoryPar2.getId(),
                "ctp_animation_1",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar3 = new StoryParagraph(303, ctpStory.getId(), "", "ctp_paragraph_3");

        final StoryEffect ctpStoryPar3Effect = new StoryEffect(
                ctpStoryPar3.getId(),
                "ctp_animation_2",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar4 = new StoryParagraph(304, ctpStory.getId(), "", "ctp_paragraph_4");

        // Three sticker names rotate across story 1's character paragraphs: simplu on 304, 307 and
        // 314; casca on 305, 312, 315 and 316; caciula on 306, 313 and 317. Every one of them is
        // paired with the girl voice modulation, despite the mediumPig variable names.
        final StoryEffect ctpStoryPar4Effect = new StoryEffect(
                ctpStoryPar4.getId(),
                "ctp_porc_simplu",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar4mediumPigVoiceModEffect = new StoryEffect(ctpStoryPar4.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar5 = new StoryParagraph(305, ctpStory.getId(), "", "ctp_paragraph_5");

        final StoryEffect ctpStoryPar5Effect = new StoryEffect(
                ctpStoryPar5.getId(),
                "ctp_porc_casca",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar5mediumPigVoiceModEffect = new StoryEffect(ctpStoryPar5.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar6 = new StoryParagraph(306, ctpStory.getId(), "", "ctp_paragraph_6");

        final StoryEffect ctpStoryPar6Effect = new StoryEffect(
                ctpStoryPar6.getId(),
                "ctp_porc_caciula",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar6mediumPigVoiceModEffect = new StoryEffect(ctpStoryPar6.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);


        final StoryParagraph ctpStoryPar7 = new StoryParagraph(307, ctpStory.getId(), "", "ctp_paragraph_7");

        final StoryEffect ctpStoryPar7Effect = new StoryEffect(
                ctpStoryPar7.getId(),
                "ctp_porc_simplu",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar7mediumPigVoiceModEffect = new StoryEffect(ctpStoryPar7.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar8 = new StoryParagraph(308, ctpStory.getId(), "", "ctp_paragraph_8");

        final StoryEffect ctpStoryPar8Effect = new StoryEffect(
                ctpStoryPar8.getId(),
                "ctp_animation_3",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar9 = new StoryParagraph(309, ctpStory.getId(), "", "ctp_paragraph_9");

        final StoryEffect ctpStoryPar9Effect = new StoryEffect(
                ctpStoryPar9.getId(),
                "ctp_animation_4",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar10 = new StoryParagraph(310, ctpStory.getId(), "", "ctp_paragraph_10");

        final StoryEffect ctpStoryPar10Effect = new StoryEffect(
                ctpStoryPar10.getId(),
                "ctp_animation_5",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        // Paragraph 311 is one of two story 1 paragraphs with a keyword key. The other is 319, and
        // each gets a single long vibration as its keyword effect.
        final StoryParagraph ctpStoryPar11 = new StoryParagraph(311, ctpStory.getId(), "ctp_keyword_11", "ctp_paragraph_11");

        final StoryEffect ctpStoryPar11Effect = new StoryEffect(
                ctpStoryPar11.getId(),
                "ctp_animation_6",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar11EffectVibrate = new StoryEffect(
                ctpStoryPar11.getId(),
                "VIBRATE_LONG",
                EffectType.PHONE_VIBRATION, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph ctpStoryPar12 = new StoryParagraph(312, ctpStory.getId(), "", "ctp_paragraph_12");

        final StoryEffect ctpStoryPar12Effect = new StoryEffect(
                ctpStoryPar12.getId(),
                "ctp_porc_casca",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar12mediumPigVoiceModEffect = new StoryEffect(ctpStoryPar12.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar13 = new StoryParagraph(313, ctpStory.getId(), "", "ctp_paragraph_13");

        final StoryEffect ctpStoryPar13Effect = new StoryEffect(
                ctpStoryPar13.getId(),
                "ctp_porc_caciula",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar13mediumPigVoiceModEffect = new StoryEffect(ctpStoryPar13.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar14 = new StoryParagraph(314, ctpStory.getId(), "", "ctp_paragraph_14");

        final StoryEffect ctpStoryPar14Effect = new StoryEffect(
                ctpStoryPar14.getId(),
                "ctp_porc_simplu",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar14mediumPigVoiceModEffect = new StoryEffect(ctpStoryPar14.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar15 = new StoryParagraph(315, ctpStory.getId(), "", "ctp_paragraph_15");

        final StoryEffect ctpStoryPar15Effect = new StoryEffect(
                ctpStoryPar15.getId(),
                "ctp_porc_casca",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar15mediumPigVoiceModEffect = new StoryEffect(ctpStoryPar15.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar16 = new StoryParagraph(316, ctpStory.getId(), "", "ctp_paragraph_16");

        final StoryEffect ctpStoryPar16Effect = new StoryEffect(
                ctpStoryPar16.getId(),
                "ctp_porc_casca",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar16mediumPigVoiceModEffect = new StoryEffect(ctpStoryPar16.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar17 = new StoryParagraph(317, ctpStory.getId(), "", "ctp_paragraph_17");

        final StoryEffect ctpStoryPar17Effect = new StoryEffect(
                ctpStoryPar17.getId(),
                "ctp_porc_caciula",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar17mediumPigVoiceModEffect = new StoryEffect(ctpStoryPar17.getId(),
                "com.meldalio.storytime.voiceModulationGirl",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar18 = new StoryParagraph(318, ctpStory.getId(), "", "ctp_paragraph_18");

        // The ctp_lup sticker appears on ids 318, 321, 324 and 327, each paired with the low-voice
        // modulation rather than the girl voice used for the other story 1 stickers.
        final StoryEffect ctpStoryPar18Effect = new StoryEffect(
                ctpStoryPar18.getId(),
                "ctp_lup",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar18KeywordEffect = new StoryEffect(
                ctpStoryPar18.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        // The keyword-scoped vibration on this paragraph is declared below as
        // ctpStoryPar19EffectVibrate.
        final StoryParagraph ctpStoryPar19 = new StoryParagraph(319, ctpStory.getId(), "ctp_keyword_19", "ctp_paragraph_19");

        final StoryEffect ctpStoryPar19Effect = new StoryEffect(
                ctpStoryPar19.getId(),
                "ctp_animation_7",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar19EffectVibrate = new StoryEffect(
                ctpStoryPar19.getId(),
                "VIBRATE_LONG",
                EffectType.PHONE_VIBRATION, EffectScope.KEYWORD_EFFECT);

        final StoryParagraph ctpStoryPar20 = new StoryParagraph(320, ctpStory.getId(), "", "ctp_paragraph_20");

        final StoryEffect ctpStoryPar20Effect = new StoryEffect(
                ctpStoryPar20.getId(),
                "ctp_animation_8",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar21 = new StoryParagraph(321, ctpStory.getId(), "", "ctp_paragraph_21");

        final StoryEffect ctpStoryPar21Effect = new StoryEffect(
                ctpStoryPar21.getId(),
                "ctp_lup",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar21KeywordEffect = new StoryEffect(
                ctpStoryPar21.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);


        final StoryParagraph ctpStoryPar22 = new StoryParagraph(322, ctpStory.getId(), "", "ctp_paragraph_22");

        final StoryEffect ctpStoryPar22Effect = new StoryEffect(
                ctpStoryPar22.getId(),
                "ctp_animation_9",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar23 = new StoryParagraph(323, ctpStory.getId(), "", "ctp_paragraph_23");

        final StoryEffect ctpStoryPar23Effect = new StoryEffect(
                ctpStoryPar23.getId(),
                "ctp_animation_10",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar24 = new StoryParagraph(324, ctpStory.getId(), "", "ctp_paragraph_24");

        final StoryEffect ctpStoryPar24Effect = new StoryEffect(
                ctpStoryPar24.getId(),
                "ctp_lup",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar24KeywordEffect = new StoryEffect(
                ctpStoryPar24.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar25 = new StoryParagraph(325, ctpStory.getId(), "", "ctp_paragraph_25");

        final StoryEffect ctpStoryPar25Effect = new StoryEffect(
                ctpStoryPar25.getId(),
                "ctp_animation_11",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar26 = new StoryParagraph(326, ctpStory.getId(), "", "ctp_paragraph_26");

        final StoryEffect ctpStoryPar26Effect = new StoryEffect(
                ctpStoryPar26.getId(),
                "ctp_animation_12",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar27 = new StoryParagraph(327, ctpStory.getId(), "", "ctp_paragraph_27");

        final StoryEffect ctpStoryPar27Effect = new StoryEffect(
                ctpStoryPar27.getId(),
                "ctp_lup",
                EffectType.APPLY_STICKER, EffectScope.PARAGRAPH_EFFECT);

        final StoryEffect ctpStoryPar27KeywordEffect = new StoryEffect(
                ctpStoryPar27.getId(),
                "com.meldalio.storytime.voiceModulationLowVoice",
                EffectType.VOICE_MODULATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar28 = new StoryParagraph(328, ctpStory.getId(), "", "ctp_paragraph_28");

        final StoryEffect ctpStoryPar28Effect = new StoryEffect(
                ctpStoryPar28.getId(),
                "ctp_animation_13",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar29 = new StoryParagraph(329, ctpStory.getId(), "", "ctp_paragraph_29");

        final StoryEffect ctpStoryPar29Effect = new StoryEffect(
                ctpStoryPar29.getId(),
                "ctp_animation_14",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar30 = new StoryParagraph(330, ctpStory.getId(), "", "ctp_paragraph_30");

        final StoryEffect ctpStoryPar30Effect = new StoryEffect(
                ctpStoryPar30.getId(),
                "ctp_animation_15",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar31 = new StoryParagraph(331, ctpStory.getId(), "", "ctp_paragraph_31");

        final StoryEffect ctpStoryPar31Effect = new StoryEffect(
                ctpStoryPar31.getId(),
                "ctp_animation_16",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        final StoryParagraph ctpStoryPar32 = new StoryParagraph(332, ctpStory.getId(), "", "ctp_paragraph_32");

        // The last paragraph seeded for story 1. ctp_animation_17 is one of the
        // ANIMATION_NAMES_FOR_RO entries.
        final StoryEffect ctpStoryPar32Effect = new StoryEffect(
                ctpStoryPar32.getId(),
                "ctp_animation_17",
                EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);

        // Grouped by story in the order 2, 3, 1, and written in this order. Every paragraph
        // declared above appears here. A paragraph left out would still have its effects stored,
        // but loadEffects would never reach them, because it only queries effects for paragraphs
        // that the paragraph DAO returns.
        final List<StoryParagraph> storyParagraphList =
                Arrays.asList(lrrhParagraph1, lrrhParagraph2, lrrhParagraph3, lrrhParagraph4,
                        lrrhParagraph5, lrrhParagraph6, lrrhParagraph7, lrrhParagraph8, lrrhParagraph9,
                        lrrhParagraph10, lrrhParagraph11, lrrhParagraph12, lrrhParagraph13, lrrhParagraph14,
                        lrrhParagraph15, lrrhParagraph16, lrrhParagraph17, lrrhParagraph18, lrrhParagraph19,
                        lrrhParagraph20, lrrhParagraph21, lrrhParagraph22, lrrhParagraph23, lrrhParagraph24,
                        lrrhParagraph25, lrrhParagraph26, lrrhParagraph27, lrrhParagraph28, lrrhParagraph29,
                        lrrhParagraph30, lrrhParagraph31, lrrhParagraph32, lrrhParagraph33, lrrhParagraph34,
                        upvStoryPar2, upvStoryPar3, upvStoryPar4,
                        upvStoryPar5, upvStoryPar6, upvStoryPar7, upvStoryPar8, upvStoryPar9,
                        upvStoryPar10, upvStoryPar11, upvStoryPar12, upvStoryPar13, upvStoryPar14,
                        upvStoryPar15, upvStoryPar16, upvStoryPar17, upvStoryPar18, upvStoryPar19,
                        ctpStoryPar2, ctpStoryPar3, ctpStoryPar4,
                        ctpStoryPar5, ctpStoryPar6, ctpStoryPar7, ctpStoryPar8, ctpStoryPar9,
                        ctpStoryPar10, ctpStoryPar11, ctpStoryPar12, ctpStoryPar13, ctpStoryPar14,
                        ctpStoryPar15, ctpStoryPar16, ctpStoryPar17, ctpStoryPar18, ctpStoryPar19,
                        ctpStoryPar20, ctpStoryPar21, ctpStoryPar22, ctpStoryPar23, ctpStoryPar24,
                        ctpStoryPar25, ctpStoryPar26, ctpStoryPar27, ctpStoryPar28, ctpStoryPar29,
                        ctpStoryPar30, ctpStoryPar31, ctpStoryPar32);

        // Grouped by effect kind rather than by paragraph, so a paragraph's effects are scattered
        // through the list. Each row finds its paragraph through the id it carries, not through
        // its position here. Every effect built above is listed. A new effect must be added here
        // too, or it is created and then discarded.
        final List<StoryEffect> effectList = Arrays.asList(lrrhParagraph2mumEffect, lrrhParagraph4mumEffect,
                lrrhParagraph7wolfframEffect, lrrhParagraph9blackwolfEffect,
                lrrhParagraph11blackwolfEffect, lrrhParagraph13blackwolfEffect,
                lrrhParagraph17whitewolfEffect, lrrhParagraph21Effect,
                lrrhParagraph24Effect, lrrhParagraph26Effect,
                lrrhParagraph28Effect, lrrhParagraph3girlEffect,
                lrrhParagraph5girlEffect, lrrhParagraph8girlEffect, lrrhParagraph10girlEffect,
                lrrhParagraph12girlEffect, lrrhParagraph20girlEffect,
                lrrhParagraph23girlEffect, lrrhParagraph25girlEffect,
                lrrhParagraph27girlEffect, lrrhParagraph34Effect,
                lrrhParagraph16grandmotherEffect, lrrhParagraph18grandmotherEffect,
                lrrhParagraph1Effect, lrrhParagraph6Effect,
                lrrhParagraph14Effect, lrrhParagraph15Effect, lrrhParagraph19Effect,
                lrrhParagraph29Effect, lrrhParagraph30Effect, lrrhParagraph31Effect,
                lrrhParagraph32Effect, lrrhParagraph33Effect, lrrhParagraph35Effect,
                lrrhParagraph15KeywordEffect, lrrhParagraph29KeywordEffectSound,
                lrrhParagraph14KeywordEffect, lrrhParagraph15KeywordEffectVibration,
                lrrhParagraph29KeywordEffectVibration, lrrhParagraph32KeywordEffectSound,
                lrrhParagraph32KeywordEffectVibration, ctpStoryPar11EffectVibrate,
                ctpStoryPar19EffectVibrate, upvStoryPar3KeywordEffectVibration,
                lrrhParagraph30KeywordEffectLighting, lrrhParagraph32KeywordEffectLighting,
                lrrhParagraph31KeywordEffectLighting, lrrhParagraph33KeywordEffectLighting,
                upvStoryPar13KeywordEffect, lrrhParagraph21whitewolfVoiceModEffect,
                lrrhParagraph24whitewolfVoiceModEffect, lrrhParagraph26whitewolfVoiceModEffect,
                lrrhParagraph28whitewolfVoiceModEffect,
                ctpStoryPar18KeywordEffect, ctpStoryPar21KeywordEffect, ctpStoryPar24KeywordEffect,
                ctpStoryPar27KeywordEffect, upvStoryPar8BearGirlVoiceModEffect,
                upvStoryPar10BearVoiceModEffect, upvStoryPar17KeywordEffect,
                lrrhParagraph7wolfVoiceModEffect, lrrhParagraph9whitewolfVoiceModEffect,
                lrrhParagraph11whitewolfVoiceModEffect, lrrhParagraph13whitewolfVoiceModEffect,
                lrrhParagraph17whitewolfVoiceModEffect, ctpStoryPar4mediumPigVoiceModEffect,
                ctpStoryPar5mediumPigVoiceModEffect, ctpStoryPar6mediumPigVoiceModEffect,
                ctpStoryPar7mediumPigVoiceModEffect, ctpStoryPar12mediumPigVoiceModEffect,
                ctpStoryPar13mediumPigVoiceModEffect, ctpStoryPar14mediumPigVoiceModEffect,
                ctpStoryPar15mediumPigVoiceModEffect, ctpStoryPar16mediumPigVoiceModEffect,
                ctpStoryPar17mediumPigVoiceModEffect, upvStoryPar4girlVoiceModEffect,
                upvStoryPar9FoxVoiceModEffect, upvStoryPar11FoxVoiceModEffect,
                upvStoryPar15foxVoiceModEffect, upvStoryPar18KeywordEffect,
                lrrhParagraph3girlVoiceModEffect, lrrhParagraph5girlVoiceModEffect,
                lrrhParagraph8girlVoiceModEffect, lrrhParagraph10girlVoiceModEffect,
                lrrhParagraph12girlVoiceModEffect, lrrhParagraph20girlVoiceModEffect,
                lrrhParagraph23girlVoiceModEffect, lrrhParagraph25girlVoiceModEffect,
                lrrhParagraph27girlVoiceModEffect, lrrhParagraph34KeywordEffectVoice,
                upvStoryPar4Effect, upvStoryPar9FoxEffect, upvStoryPar11FoxEffect,
                upvStoryPar15foxEffect, upvStoryPar18Effect,
                upvStoryPar8BearEffect, upvStoryPar10BearEffect, upvStoryPar17Effect,
                upvStoryPar2Effect, upvStoryPar3Effect, upvStoryPar5Effect,
                upvStoryPar6Effect, upvStoryPar7Effect, upvStoryPar12Effect,
                upvStoryPar13Effect, upvStoryPar14Effect, upvStoryPar16Effect,
                upvStoryPar19Effect,
                ctpStoryPar4Effect, ctpStoryPar7Effect, ctpStoryPar14Effect,
                ctpStoryPar5Effect, ctpStoryPar12Effect, ctpStoryPar15Effect,
                ctpStoryPar16Effect, ctpStoryPar6Effect, ctpStoryPar13Effect,
                ctpStoryPar17Effect, ctpStoryPar18Effect, ctpStoryPar21Effect,
                ctpStoryPar24Effect, ctpStoryPar27Effect, ctpStoryPar2Effect,
                ctpStoryPar3Effect, ctpStoryPar8Effect, ctpStoryPar9Effect,
                ctpStoryPar10Effect, ctpStoryPar11Effect, ctpStoryPar19Effect,
                ctpStoryPar20Effect, ctpStoryPar22Effect, ctpStoryPar23Effect,
                ctpStoryPar25Effect, ctpStoryPar26Effect, ctpStoryPar28Effect,
                ctpStoryPar29Effect, ctpStoryPar30Effect, ctpStoryPar31Effect,
                ctpStoryPar32Effect, lrrhParagraph30KeywordEffectSound);

        // All three inserts run in a single task on the disk executor, so seeding never blocks the
        // calling thread. Building the objects above still runs on the caller's thread.
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Stories go first, then paragraphs, then effects, so rows that carry a story id
                // or paragraph id are written after the rows those ids name. If the order were
                // reversed, any referential checks in the DAO layer would see dangling ids.
                storyDao.insertStories(storyList);
                storyParagraphDao.insertParagraphs(storyParagraphList);
                storyEffectDao.insertEffects(effectList);
            }
        });
    }

    /**
     * Unlike getParagraphsWithEffects, this does no background work of its own. It returns
     * whatever LiveData the DAO builds for the id.
     */
    public LiveData<Story> getCurrentStory(int id) {
        LiveData<Story> story = storyDao.findById(id);
        // Guards only against the DAO handing back no LiveData at all, in which case callers get
        // AbsentLiveData.create() instead of null. A story id with no row is not caught here,
        // because the DAO still returns a LiveData object in that case.
        if (story == null) {
            return AbsentLiveData.create();
        }
        return story;
    }

    /**
     * Fire-and-forget: the result goes to paragraphsWithEffects rather than being returned, so
     * callers must observe that field. Each call queues its own task. Two quick calls for
     * different ids both run, and whichever finishes last decides what observers end up seeing.
     */
    public void loadEffects(int storyId) {
        // A fresh list for each call, so concurrent loads never share this buffer. They share only
        // the output LiveData.
        final List<StoryParagraph> paragraphsWithoutEffectsForStoryId = new ArrayList<>();

        // The runnable reads storyId from the enclosing method, which compiles only because the
        // parameter is never reassigned there.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The list was created empty for this call, so after these two lines it holds
                // exactly the paragraphs the DAO returned for storyId. For stories 4 to 6, which
                // get no paragraphs in seedDatabase, it stays empty, the loop is skipped and an
                // empty list is posted.
                paragraphsWithoutEffectsForStoryId.clear();
                paragraphsWithoutEffectsForStoryId.addAll(getParagraphsWithoutEffectsForStoryId(storyId));

                List<StoryParagraph> result = new ArrayList<>();
                // Runs one effect query per paragraph after the single paragraph query. With the
                // seeded data, story 2 costs 1 + 34 queries (ids 2 to 35), story 3 costs 1 + 18,
                // and story 1 costs 1 + 31. All of them run on the disk thread. The output order
                // is whatever order the paragraph DAO returns.
                for (StoryParagraph paragraph : paragraphsWithoutEffectsForStoryId) {
                    int paragraphId = paragraph.getId();
                    // Mutates the paragraph object returned by the DAO in place. The result list
                    // holds those same objects, now carrying their effects, rather than copies.
                    paragraph.setEffects(loadEffectsForParagraphId(paragraphId));
                    result.add(paragraph);
                }
                // postValue is used because this runs off the main thread. LiveData delivers it
                // later on the main thread, and if two posts land before that dispatch, observers
                // only see the second.
                paragraphsWithEffects.postValue(result);
            }
        };
        // The work goes to the same diskIO executor as seeding. Whether a load queued after
        // seedDatabase sees the seeded rows depends on that executor running tasks in order.
        appExecutors.diskIO().execute(runnable);
    }

    /**
     * Returns a plain List, so the call blocks until the effect query finishes. That is why it is
     * only called inside the diskIO runnable.
     */
    private List<StoryEffect> loadEffectsForParagraphId(int paraId) {
        return storyEffectDao.loadEffectsByParagraphId(paraId);
    }

    /**
     * Returns the paragraph rows without effects attached, which loadEffects then fills in through
     * setEffects. Like the method above, it blocks and is only called from the background task.
     */
    private List<StoryParagraph> getParagraphsWithoutEffectsForStoryId(int storyId) {
        return storyParagraphDao.loadParagraphsForStoryId(storyId);
    }


    /**
     * Starts a load for id and returns at once. The returned LiveData does not yet hold this
     * story's paragraphs, and it may still hold an earlier story's list until the new post
     * arrives.
     */
    public LiveData<List<StoryParagraph>> getParagraphsWithEffects(int id) {
        loadEffects(id);
        // Every call returns this same instance, whatever the id, so observers from earlier calls
        // keep receiving the lists posted by later calls for other stories.
        return paragraphsWithEffects;
    }
}
