/*
 * Room entity for one story's catalogue entry: title, text, images and intro animation are held as
 * resource names, with a duration and a coming-soon flag. The primary key lives in column
 * story_id, which CallEntity's foreign key refers to. Keywords are @Ignore, so they aren't stored
 * with the row and are attached through setKeyWords. Story is Parcelable so it can travel in an
 * Intent or Bundle; writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.meldalio.storytime.model.story;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@Entity
public class Story implements Parcelable {
    /**
     * Renamed column so other tables reference it as story_id; autoGenerate treats 0 as unset on
     * insert.
     */
    @ColumnInfo(name = "story_id")
    @PrimaryKey(autoGenerate = true)
    int id;
    long duration;
    String storyTextStringResName;
    String storyTitleStringResName;
    String iconResName;
    String coverImageResName;
    String featuredImageResName;
    String introAnimationName;
    /**
     * Not in the constructor, so it starts false until setComingSoon is called.
     */
    boolean isComingSoon;
    @Ignore
    List<StoryKeyword> keyWords;

    /**
     * Parameter order differs from field order: title comes before text, and cover before icon.
     */
    public Story(int id, String titleResName, String storyTextResName,
                 String coverImageResName, String iconResName,
                 String featuredImageResName, String introAnimationName,
                 long duration) {
        this.id = id;
        this.storyTitleStringResName = titleResName;
        this.storyTextStringResName = storyTextResName;
        this.iconResName = iconResName;
        this.featuredImageResName = featuredImageResName;
        this.coverImageResName = coverImageResName;
        this.introAnimationName = introAnimationName;
        this.duration = duration;
    }

    public String getFeaturedImageResName() {
        return featuredImageResName;
    }

    public void setFeaturedImageResName(String featuredImageName) {
        this.featuredImageResName = featuredImageName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStoryTextStringResName() {
        return storyTextStringResName;
    }

    public void setStoryTextStringResName(String storyText) {
        this.storyTextStringResName = storyText;
    }

    public List<StoryKeyword> getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(List<StoryKeyword> keyWords) {
        this.keyWords = keyWords;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getStoryTitleStringResName() {
        return storyTitleStringResName;
    }

    public void setStoryTitleStringResName(String storyTitle) {
        this.storyTitleStringResName = storyTitle;
    }

    public String getCoverImageResName() {
        return coverImageResName;
    }

    public void setCoverImageResName(String coverImageName) {
        this.coverImageResName = coverImageName;
    }

    public String getIconResName() {
        return iconResName;
    }

    public void setIconResName(String iconName) {
        this.iconResName = iconName;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, text, title, featured image, duration, keywords; the Parcel constructor
     * reads in exactly this order, so any change here must be made there too. writeList writes
     * each StoryKeyword as a Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.storyTextStringResName);
        dest.writeString(this.storyTitleStringResName);
        dest.writeString(this.featuredImageResName);
        dest.writeLong(this.duration);
        dest.writeList(this.keyWords);
    }

    protected Story(Parcel in) {
        this.id = in.readInt();
        this.storyTextStringResName = in.readString();
        this.storyTitleStringResName = in.readString();
        this.featuredImageResName = in.readString();
        this.duration = in.readLong();
        // A fresh list is needed because readList adds into an existing list; StoryKeyword's class
        // loader lets it resolve the serialized type.
        this.keyWords = new ArrayList<StoryKeyword>();
        in.readList(this.keyWords, StoryKeyword.class.getClassLoader());

    }

    /**
     * Required by Parcelable; the system calls it to rebuild a Story from a parcel or to allocate
     * arrays of them.
     */
    public static final Parcelable.Creator<Story> CREATOR = new Parcelable.Creator<Story>() {
        @Override
        public Story createFromParcel(Parcel source) {
            return new Story(source);
        }

        @Override
        public Story[] newArray(int size) {
            return new Story[size];
        }
    };

    public String getIntroAnimationName() {
        return introAnimationName;
    }

    public void setIntroAnimationName(String animationName) {
        this.introAnimationName = animationName;
    }

    public boolean isComingSoon() {
        return isComingSoon;
    }

    public void setComingSoon(boolean isComingSoon) {
        this.isComingSoon = isComingSoon;
    }
}
