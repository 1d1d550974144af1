/*
 * Stand-in for the expansion files that the app store puts on a phone: a main and a patch zip of
 * the exact sizes the app expects, holding placeholder media under the names the stories use and
 * the face stickers' bundle folder with its sticker config.
 */
package com.meldalio.storytime.device;

import android.content.Context;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ExpansionFiles {

    static final long MAIN_SIZE = 62426449;
    static final long PATCH_SIZE = 341;

    private static final String[] SOUNDS = {"lrrh_knocking.mp3", "lrrh_owl.mp3", "lrrh_snoring.mp3", "lrrh_stabing.mp3"};

    private static final String[] ANIMATIONS = {"lrrh_cutting_anim", "lrrh_door_anim", "lrrh_flowers_anim",
            "lrrh_happy_anim", "lrrh_night_anim", "lrrh_path_anim", "lrrh_red_cape_anim", "lrrh_red_saving_anim",
            "lrrh_wolf_clothing_anim", "lrrh_wolf_sleeping_anim", "lrrh_wolf_sleeping_woodcutter_anim",
            "lrrh_animation_intro", "ctp_animation_intro", "upv_animation_intro"};

    private static final String[] STICKERS = {"lrrh_face_girl", "lrrh_face_grandmother", "lrrh_face_mother",
            "lrrh_face_wolf", "lrrh_face_wolf_grandmother", "lrrh_face_wolf_grandmother_ears",
            "lrrh_face_wolf_grandmother_eyes", "lrrh_face_wolf_grandmother_teeth", "ctp_lup", "ctp_porc_caciula",
            "ctp_porc_casca", "ctp_porc_simplu", "upv_urs", "upv_vulpe"};

    private ExpansionFiles() {
    }

    /** Writes main.1 and patch.1 into the app's expansion folder. */
    public static void install() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = context.getPackageName();
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + pkg);
        dir.mkdirs();
        File main = new File(dir, "main.1." + pkg + ".obb");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(main))) {
            for (String sound : SOUNDS) {
                put(zip, "audio/" + sound, placeholder(sound));
            }
            List<String> animations = new ArrayList<>(Arrays.asList(ANIMATIONS));
            for (int i = 1; i <= 17; i++) {
                animations.add("ctp_animation_" + i);
            }
            for (int i = 1; i <= 10; i++) {
                animations.add("upv_animation_" + i);
            }
            for (String animation : animations) {
                put(zip, "mp4/" + animation + ".mp4", placeholder(animation));
                put(zip, "animations/" + animation + ".mp4", placeholder(animation));
            }
            StringBuilder config = new StringBuilder("{\"stickers\":[");
            for (String sticker : STICKERS) {
                put(zip, "bundle/" + sticker + "/" + sticker + ".png", placeholder(sticker));
                config.append(config.length() > 13 ? "," : "").append("{\"name\":\"").append(sticker)
                        .append("\",\"dir\":\"").append(sticker).append("\"}");
            }
            put(zip, "bundle/stickers.json", config.append("]}").toString().getBytes());
            put(zip, "padding", new byte[0]);
        }
        padTo(main, MAIN_SIZE);
        File patch = new File(dir, "patch.1." + pkg + ".obb");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(patch))) {
            put(zip, "padding", new byte[0]);
        }
        padTo(patch, PATCH_SIZE);
    }

    private static byte[] placeholder(String name) {
        return ("placeholder media: " + name + "\n").getBytes();
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        entry.setCrc(crc.getValue());
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    /**
     * Grows the last, empty stored entry "padding" until the zip has the given size: rewrites the
     * zip with that many zero bytes in it.
     */
    private static void padTo(File file, long size) throws IOException {
        long extra = size - file.length();
        if (extra < 0) {
            throw new IOException(file + " is larger than " + size);
        }
        if (extra == 0) {
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (java.util.zip.ZipFile source = new java.util.zip.ZipFile(file);
             ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(tmp))) {
            java.util.Enumeration<? extends ZipEntry> entries = source.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                byte[] data = "padding".equals(entry.getName())
                        ? new byte[(int) extra] : source.getInputStream(entry).readAllBytes();
                put(zip, entry.getName(), data);
            }
        }
        try (RandomAccessFile check = new RandomAccessFile(tmp, "r")) {
            if (check.length() != size) {
                throw new IOException("padding gave " + check.length() + " bytes, not " + size);
            }
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("can't replace " + file);
        }
    }
}
