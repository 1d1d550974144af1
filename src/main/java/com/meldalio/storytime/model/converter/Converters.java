/*
 * Room type converters that map dates and the app's enums to and from column values; entities opt
 * in per field with @TypeConverters(Converters.class). Each enum is stored as its getCode() value.
 * Unknown codes are handled per type: contact types and effect scopes throw
 * IllegalArgumentException, call types fall back to MISSED_CALL and effect types to OTHER.
 */
package com.meldalio.storytime.model.converter;

import android.arch.persistence.room.TypeConverter;

import com.meldalio.storytime.model.call.CallType;
import com.meldalio.storytime.model.contact.ContactType;
import com.meldalio.storytime.model.story.EffectScope;
import com.meldalio.storytime.model.story.EffectType;

import java.util.Date;

public class Converters {
    /**
     * Epoch milliseconds to Date; a null column gives a null Date, and dateToTimestamp mirrors
     * this.
     */
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Integer contactTypeToInteger(ContactType contactType) {
        return contactType.getCode();
    }

    /**
     * Checks the two known codes in turn; 1 gives FRIEND_REQUEST, and anything else throws.
     */
    @TypeConverter
    public static ContactType integerToContactType(Integer code) {

        if (code == ContactType.EXISTING_CONTACT.getCode()) {
            return ContactType.EXISTING_CONTACT;
        }

        if (code == ContactType.FRIEND_REQUEST.getCode()) {
            return ContactType.FRIEND_REQUEST;
        }

        throw new IllegalArgumentException("Could not recognize contact type");
    }

    /**
     * Delegates to CallType's lookup so the MISSED_CALL fallback lives in one place.
     */
    @TypeConverter
    public static CallType integerToCallType(Integer code) {
        return CallType.getCallTypeFromInt(code);
    }

    @TypeConverter
    public static Integer callTypeToInteger(CallType callType) {
        return callType.getCode();
    }

    /**
     * Tests each known code in turn, e.g. 5 matches PHONE_VIBRATION; 8 and any unmatched value
     * both end at OTHER.
     */
    @TypeConverter
    public static EffectType integerToEffectType(Integer code) {

        if (code == EffectType.APPLY_STICKER.getCode()) {
            return EffectType.APPLY_STICKER;
        }

        if (code == EffectType.APPLY_FILTER.getCode()) {
            return EffectType.APPLY_FILTER;
        }

        if (code == EffectType.PLAY_SOUND.getCode()) {
            return EffectType.PLAY_SOUND;
        }

        if (code == EffectType.PLAY_ANIMATION.getCode()) {
            return EffectType.PLAY_ANIMATION;
        }

        if (code == EffectType.SCREEN_ILLUMINATE.getCode()) {
            return EffectType.SCREEN_ILLUMINATE;
        }

        if (code == EffectType.PHONE_VIBRATION.getCode()) {
            return EffectType.PHONE_VIBRATION;
        }

        if (code == EffectType.VOICE_MODULATION.getCode()) {
            return EffectType.VOICE_MODULATION;
        }

        if (code == EffectType.TOGGLE_FLASHLIGHT.getCode()) {
            return EffectType.TOGGLE_FLASHLIGHT;
        }
        return EffectType.OTHER;
    }

    @TypeConverter
    public static Integer effectTypeToInteger(EffectType effectType) {
        return effectType.getCode();
    }

    /**
     * Only codes 0 and 1 are accepted; any other code throws.
     */
    @TypeConverter
    public static EffectScope integerToEffectScope(Integer code) {

        if (code == EffectScope.KEYWORD_EFFECT.getCode()) {
            return EffectScope.KEYWORD_EFFECT;
        }

        if (code == EffectScope.PARAGRAPH_EFFECT.getCode()) {
            return EffectScope.PARAGRAPH_EFFECT;
        }

        throw new IllegalArgumentException("Could not recognize contact type");
    }

    @TypeConverter
    public static Integer effectScopeToInteger(EffectScope effectScope) {
        return effectScope.getCode();
    }
}
