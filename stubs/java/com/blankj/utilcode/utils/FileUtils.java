/*
 * Stand-in for blankj utilcode's FileUtils: reads a whole file into a string.
 */
package com.blankj.utilcode.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Returns the file's text in the given charset (the platform default when blank), or null
     * when the file is missing or cannot be read.
     */
    public static String readFile2String(File file, String charsetName) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            Charset charset = charsetName == null || charsetName.trim().isEmpty()
                    ? Charset.defaultCharset() : Charset.forName(charsetName);
            return new String(Files.readAllBytes(file.toPath()), charset);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
