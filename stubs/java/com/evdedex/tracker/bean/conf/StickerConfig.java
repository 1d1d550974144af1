/*
 * Stand-in for the evdedex face SDK's StickerConfig: a face sticker's name and the folder of its
 * images. NO_STICKER means no sticker; two configs are equal when name and folder are.
 */
package com.evdedex.tracker.bean.conf;

import java.util.Objects;

public class StickerConfig {

    public static final StickerConfig NO_STICKER = new StickerConfig("", "");

    private String name;
    private String dir;

    public StickerConfig(String name, String dir) {
        this.name = name;
        this.dir = dir;
    }

    public String getName() {
        return name;
    }

    public String getDir() {
        return dir;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StickerConfig)) {
            return false;
        }
        StickerConfig other = (StickerConfig) o;
        return Objects.equals(name, other.name) && Objects.equals(dir, other.dir);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, dir);
    }

    @Override
    public String toString() {
        return "StickerConfig{" + name + ", " + dir + "}";
    }
}
