/*
 * Holds a mutable pair of strings, a file path and a display name, both set by the constructor and
 * then read or replaced one at a time.
 */
package com.ixvovo.class12chemistrynotes.model;

import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class Chapter {

    /**
     * These fields have package access, so other classes in this package can change them directly
     * without going through the setters.
     */
    String filePath,fileDisplayName;

    public Chapter(String filePath, String fileDisplayName) {
        this.filePath = filePath;
        this.fileDisplayName = fileDisplayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileDisplayName() {
        return fileDisplayName;
    }

    public void setFileDisplayName(String fileDisplayName) {
        this.fileDisplayName = fileDisplayName;
    }
}
