/*
 * Reads CPU facts from the file system. getCpuMaxFreq lists the directories matched by
 * CpuDirFilter, reads a frequency file under each and takes the largest through MaxFreqMapper; if
 * that yields 0, it parses a matching line of the info file instead. getCpuCoreCount counts the
 * matched directories and returns 1 when listing fails.
 */
package com.lemon.cleaner.app.fc.util;

import android.text.TextUtils;
import android.util.Pair;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.utils.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class CpuInfoReader {
    public static final String cpuInfoPath = StringDecoder.decode("", "");
    public static final String cpuFreqSuffix = StringDecoder.decode("", "");

    public static long getCpuMaxFreq() {
        final MaxFreqMapper maxFreqMapper = new MaxFreqMapper();
        final File cpuDir = new File(StringDecoder.decode("", ""));
        final boolean exists = cpuDir.exists();
        int fallbackFreq = 0;
        File[] listFiles;
        Object maxFreq;
        if (exists && (listFiles = cpuDir.listFiles(new CpuDirFilter())) != null && listFiles.length >= 1) {
            final ArrayList<Pair<String, Integer>> list = new ArrayList<>();
            for (File cpu : listFiles) {
                final String absolutePath = cpu.getAbsolutePath();
                try {
                    // Each value is paired with its directory path, but only the integer is used
                    // later, by PairMaxReducer.
                    final int freq = Integer.parseInt(FileUtils.readText(absolutePath + CpuInfoReader.cpuFreqSuffix));
                    list.add(new Pair<String, Integer>(absolutePath, freq));
                } catch (Throwable t) {
                    // unreadable or non-numeric entries are skipped
                }
            }
            maxFreq = maxFreqMapper.apply(list);
        } else {
            maxFreq = maxFreqMapper.apply(null);
        }
        final long freq = ((Integer) maxFreq).intValue();
        if (freq == 0L) {
            final String line = FileUtils.findLine(CpuInfoReader.cpuInfoPath, StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(line)) {
                // 58 is the ':' character; the text after the first colon is trimmed, parsed as a
                // float and truncated to int, so "x : 1804.8" yields 1804.
                final int index = line.indexOf(58);
                if (index >= 0) {
                    fallbackFreq = (int) Float.parseFloat(line.substring(index + 1).trim());
                }
            }
            return fallbackFreq;
        }
        // The per-directory value is divided by 1000, so 2016000 becomes 2016, while the fallback
        // value is returned without that division.
        return freq / 1000L;
    }

    public static int getCpuCoreCount() {
        try {
            return new File(StringDecoder.decode("", "")).listFiles(new CpuDirFilter()).length;
        } catch (Exception ex) {
            return 1;
        }
    }

    public static class CpuDirFilter implements FileFilter {

        @Override
        public final boolean accept(final File file) {
            return Pattern.matches(StringDecoder.decode("", ""), file.getName());
        }
    }
}
