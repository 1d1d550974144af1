/*
 * Runs story effects for a call on both ends. Effects chosen locally are shown through the
 * StoryEffectsView, and most are also sent as JSON over the view model's channel. Effect messages
 * from the other side arrive through doHandleExtraCallback, where they are parsed and shown.
 * applyStoryEffect applies effects that are not paragraph scoped at once. Paragraph-scoped effects
 * wait until setupCurrentParagraph finds the first visible paragraph, which first undoes the
 * previous paragraph's sticker, animation, sound and voice change. The has* flags are the shared
 * state that records what must be undone next, and setParagraphsWithEffects and setVibrator must
 * be called before the paragraph and vibration paths need them.
 */
package com.meldalio.storytime.ui.adapters;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.evdedex.tracker.bean.conf.StickerConfig;
import com.google.android.vending.expansion.zipfile.ZipResourceFile;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meldalio.app.effects.OnViewEventListener;
import com.meldalio.app.effects.model.StickerConfigMgr;
import com.meldalio.storytime.R;
import com.meldalio.storytime.agora.tracker.AGTrackerWrapper;
import com.meldalio.storytime.model.story.EffectScope;
import com.meldalio.storytime.model.story.EffectType;
import com.meldalio.storytime.model.story.StoryEffect;
import com.meldalio.storytime.model.story.StoryParagraph;
import com.meldalio.storytime.ui.expansion_files.ExpansionAssetsHelper;
import com.meldalio.storytime.ui.listeners.IStoryEffectListener;
import com.meldalio.storytime.ui.listeners.StoryEffectsContract;
import com.meldalio.storytime.utils.VibrationUtils;
import com.meldalio.storytime.viewmodel.ChatViewModel;

import io.agora.rtc.Constants;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public class StoryEffectHelperImpl implements StoryEffectsContract.StoryEffectsHelper {
    private static final String TAG = StoryEffectHelperImpl.class.getSimpleName();
    private int currentThreshold = 70;
    private List<StoryParagraph> paragraphsWithEffects;
    AGTrackerWrapper trackerWrapper;
    Context context;
    StoryEffectsContract.StoryEffectsView storyView;
    ChatViewModel viewModel;
    private OnViewEventListener onEventListener;
    private boolean hasSticker;
    /**
     * Starts true, so the first paragraph setup removes the small animation and sends a
     * REMOVE_ANIMATION message even when none was played.
     */
    private boolean hasAnimation = true;
    private boolean hasVoiceModulation;
    private boolean hasSoundEffect;
    private int currentVisiblePosition;
    /**
     * Null until setVibrator is called; vibration effects pass it to VibrationUtils as it stands.
     */
    Vibrator vibrator;


    public StoryEffectHelperImpl(Context context, StoryEffectsContract.StoryEffectsView storyView, ChatViewModel viewModel, AGTrackerWrapper trackerWrapper) {
        this.context = context;
        this.storyView = storyView;
        this.viewModel = viewModel;
        this.trackerWrapper = trackerWrapper;
        // Created at once because sticker changes go through this listener; trackerWrapper must
        // therefore be non-null.
        onEventListener = this.trackerWrapper.initUIEventListener(null);
    }

    @Override
    public void doHandleExtraCallback(int evt, Object... data) {
        switch (evt) {
            // effect data received from the remote side
            case 3: {
                int trackId = (int) data[0];
                byte[] trackData = (byte[]) data[1];
                // Decodes the bytes with the platform default charset, which has to match how the
                // sender encoded the JSON.
                String serializeTrackData = new String(trackData);
                applyReceivedEffect(serializeTrackData);
                break;
            }
            case 9: {
                // data[0] is read as an int code and data[1] as a String; both are only logged.
                int errorCode = (int) data[0];
                String subCode = (String) data[1];
                Log.e(TAG, "Error " + errorCode + " : " + subCode);
                break;
            }
            // network level changed; QUALITY_POOR shows the warning
            case 13: {
                int level = (int) data[0];
                if (level == Constants.QUALITY_POOR) {
                    storyView.showNoNetworkWarning(R.string.error_network_agora);
                }
                // The toast shows for every level, the warning only for QUALITY_POOR.
                storyView.makeText(R.string.error_network_agora);
                Log.e(TAG, "Error " + level);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void applyStoryEffect(List<StoryEffect> effects) {
        // Paragraph-scoped effects are skipped here because applyParagraphEffects applies them
        // when their paragraph becomes the first visible one.
        for (StoryEffect effect : effects) {
            if (effect.getEffectScope() == EffectScope.PARAGRAPH_EFFECT) {
                continue;
            }
            applyEffect(effect);

        }
    }

    private void applyEffect(StoryEffect effect) {
        Log.d("Effect applied: ", effect.getName());
        EffectType eType = effect.getEffectType();
        // Sticker and voice-modulation effects stay local, while the other handled types are sent
        // to the other side before being shown here. Types with no case here, such as
        // TOGGLE_FLASHLIGHT, do nothing.
        switch (eType) {
            case APPLY_STICKER:
                applySticker(effect);
                break;
            case PLAY_ANIMATION:
                applyAnimationEffect(effect);
                break;
            case PHONE_VIBRATION:
                sendMessage(effect);
                VibrationUtils.vibrate(vibrator, effect.getName());
                break;
            case SCREEN_ILLUMINATE:
                sendMessage(effect);
                storyView.applyLightEffect(effect.getName());
                break;
            case PLAY_SOUND:
                // Set so that the next paragraph setup stops the sound, both here and on the other
                // side.
                hasSoundEffect = true;
                sendMessage(effect);
                storyView.playSoundEffect((effect.getName()));
                break;
            case VOICE_MODULATION:
                applyVoiceEffect(effect);
                break;
        }
    }

    /**
     * Strips the last extension: "rain.mp3" gives "rain" and "a.b.ogg" gives "a.b". A name with no
     * dot, or a null name, gives null.
     */
    public String getRawResourceNameForFileName(String name) {
        if (name != null) {
            int index = name.lastIndexOf(".");
            if (index < 0) {
                return null;
            } else {
                return name.substring(0, index);
            }
        }
        return null;
    }

    public void playSoundFile(String soundName, ZipResourceFile expansionFiles, MediaPlayer mediaPlayer) {
        // Sound files sit under audio/ in the expansion zip, so "rain.mp3" is read as
        // "audio/rain.mp3". An IOException is logged and that sound is skipped.
        String fileName = "audio/" + soundName;
        // The descriptor is closed also when playback throws.
        try (AssetFileDescriptor assetFileDescriptor = ExpansionAssetsHelper.getAssetFileDescriptor(expansionFiles, fileName)) {
            // The offset and length pick out this entry's bytes inside the zip file that the
            // descriptor refers to.
            playSound(mediaPlayer, assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        } catch (IOException e) {
            Log.e(TAG, "Could not play audio file " + fileName, e);
        }
    }

    /**
     * Does nothing for a null player. reset returns the player to its idle state, which
     * setDataSource requires once the player has been used. prepare blocks until the data is
     * ready, and the sound then plays once without looping.
     */
    public void playSound(MediaPlayer mediaPlayer, FileDescriptor fileDescriptor, long startOffset, long length) throws IOException {
        if (null != mediaPlayer) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor, startOffset, length);
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        }
    }

    private void applyVoiceEffect(StoryEffect effect) {
        String voiceEffectId = effect.getName();
        // Null and empty ids change nothing, and so do ids that match none of the three below.
        if (voiceEffectId == null || voiceEffectId.isEmpty()) return;

        // Ids are matched exactly. The two voice changes set hasVoiceModulation, so the next
        // paragraph setup undoes them.
        if (voiceEffectId.equals("com.meldalio.storytime.voiceModulationReset")) {
            resetVoiceModulation();
        } else if (voiceEffectId.equals("com.meldalio.storytime.voiceModulationGirl")) {
            viewModel.setGirlVoice();
            hasVoiceModulation = true;
        } else if (voiceEffectId.equals("com.meldalio.storytime.voiceModulationLowVoice")) {
            viewModel.setLowVoice();
            hasVoiceModulation = true;
        }
    }

    private void applyAnimationEffect(StoryEffect effect) {
        sendMessage(effect);
        storyView.playAnimationSmall(effect.getName());
        hasAnimation = true;
    }

    private void applyParagraphEffects(StoryParagraph paragraph) {
        // The previous paragraph's sticker, animation and sound are cleared before the new effects
        // are applied, so effects don't pile up across paragraphs. Only the animation and sound
        // removals are messaged to the other side; the sticker removal stays local.
        if (hasSticker) {
            removeSticker();
            hasSticker = false;
        }

        if (hasAnimation) {
            storyView.removeSmallAnimationEffect();
            sendMessage(new StoryEffect(0, "REMOVE_ANIMATION", EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT));
            hasAnimation = false;
        }

        if (hasSoundEffect) {
            storyView.playSoundEffect("REMOVE_SOUND_EFFECT");
            sendMessage(new StoryEffect(0, "REMOVE_SOUND_EFFECT", EffectType.PLAY_SOUND, EffectScope.PARAGRAPH_EFFECT));
            hasSoundEffect = false;
        }

        // Applies only this paragraph's paragraph-scoped effects; applyStoryEffect handles the
        // others.
        for (StoryEffect effect : paragraph.getEffects()) {
            if (effect.getEffectScope() == EffectScope.PARAGRAPH_EFFECT) {
                applyEffect(effect);
            }
        }
    }

    private void applySticker(StoryEffect effect) {
        // Sticker names are keys in StickerConfigMgr's map. An unknown name is logged and leaves
        // hasSticker as it was.
        StickerConfig conf = StickerConfigMgr.getStickersMap().get(effect.getName());
        if (conf == null) {
            Log.w(TAG, "Unknown sticker: " + effect.getName());
            return;
        }
        hasSticker = true;
        onEventListener.onStickerChanged(conf);
        Log.d(TAG, "Sticker: " + conf.getName());
    }

    public void removeSticker() {
        onEventListener.onStickerChanged(StickerConfig.NO_STICKER);
    }


    @Override
    public void setupCurrentParagraph(LinearLayoutManager layoutmanager, IStoryEffectListener listener) {
        // Any voice change ends at each paragraph setup, even when no paragraph is applied below.
        if (hasVoiceModulation) {
            resetVoiceModulation();
        }

        // A position of -1 means no row is visible, and then nothing is applied. The position is
        // used as an index into paragraphsWithEffects, so that list must line up with the
        // adapter's rows.
        currentVisiblePosition = layoutmanager.findFirstVisibleItemPosition();
        if (currentVisiblePosition > -1){
            if (paragraphsWithEffects!=null&&paragraphsWithEffects.size()>0){
                applyParagraphEffects(paragraphsWithEffects.get(currentVisiblePosition));
            }
        }

    }

    private void applyReceivedEffect(String message){
        if (message != null) {
            StoryEffect effect;
            try {
                // Malformed JSON is logged and dropped, and a result missing its type or name is
                // dropped just below.
                effect = new Gson().fromJson(message, StoryEffect.class);
            } catch (JsonParseException e) {
                Log.e(TAG, "Could not parse received effect", e);
                return;
            }
            if (effect == null || effect.getEffectType() == null || effect.getName() == null)
                return;
            int paragraphId = effect.getParagraphId();
            if (paragraphId == -1)
                return;
            String effectName = effect.getName();
            switch (effect.getEffectType()) {
                case APPLY_STICKER:
                    applySticker(effect);
                    break;
                case PLAY_ANIMATION:
                    // Received animations use the large animation view, while local ones use the
                    // small one.
                    storyView.playAnimationLarge(effectName);
                    break;
                case PLAY_SOUND:
                    if (effectName.equals("REMOVE_SOUND_EFFECT")) {
                        storyView.playSoundEffect(effectName);
                    } else {
                        storyView.playSoundEffect(effectName);
                    }
                    break;
                case SCREEN_ILLUMINATE:
                    storyView.applyLightEffect(effect.getName());
                    break;
                case PHONE_VIBRATION:
                    VibrationUtils.vibrate(vibrator, effectName);
                    break;
                default:
                    // only TOGGLE_FLASHLIGHT is logged, the others are ignored
                    if (effect.getEffectType() == EffectType.TOGGLE_FLASHLIGHT) {
                        Log.d(TAG, effect.getName() + " " + effect.getEffectType());
                    }
            }
        }
    }

    /**
     * Clears the flag so that a later paragraph setup doesn't reset the voice again.
     */
    private void resetVoiceModulation() {
        viewModel.resetVoiceModulation();
        hasVoiceModulation = false;
    }

    @Override
    public List<StoryParagraph> getParagraphsWithEffects() {
        return paragraphsWithEffects;
    }

    @Override
    public void setParagraphsWithEffects(List<StoryParagraph> paragraphsWithEffects) {
        this.paragraphsWithEffects = paragraphsWithEffects;
    }

    private void sendMessage(StoryEffect effect) {
        // Serialises the whole effect with Gson; the receiving side's applyReceivedEffect parses
        // the same JSON back into a StoryEffect.
        Gson gson = new Gson();
        String message = gson.toJson(effect);
        viewModel.sendChannelMsg(message);
    }

    @Override
    public void setVibrator(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    @Override
    public void sendIntroMessage(String storyId) {
        StoryEffect introEffect = new StoryEffect(-1,storyId, EffectType.PLAY_ANIMATION, EffectScope.PARAGRAPH_EFFECT);
        sendMessage(introEffect);
    }
}
