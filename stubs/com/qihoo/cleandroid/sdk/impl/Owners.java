// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.impl;

import java.io.File;
import java.util.Map;

/** Names the app or folder a file on the storage belongs to. */
final class Owners {
    private final Map<String, String> apps;
    private final String root;

    Owners(Map<String, String> apps) {
        this.apps = apps;
        this.root = Sdk.root().getAbsolutePath();
    }

    /**
     * Android/media/package/... belongs to that package's app; a folder at the top of the storage that
     * bears an installed app's label belongs to that app; anything else to the folder holding it.
     */
    String ownerOf(File file) {
        String path = file.getAbsolutePath();
        File parent = file.getParentFile();
        String folder = parent == null ? "" : parent.getName();
        if (!path.startsWith(root + File.separator)) {
            return folder;
        }
        String[] parts = path.substring(root.length() + 1).split(File.separator);
        if (parts.length > 3 && parts[0].equals("Android") && parts[1].equals("media")) {
            String label = apps.get(parts[2]);
            return label != null ? label : parts[2];
        }
        if (parts.length > 1) {
            for (String label : apps.values()) {
                if (label.equalsIgnoreCase(parts[0])) {
                    return label;
                }
            }
        }
        return folder;
    }
}
