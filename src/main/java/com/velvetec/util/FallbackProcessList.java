package com.velvetec.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Process names read from /proc/PID/cmdline, for when ActivityManager lists only this app.
 * Processes that cannot be read are skipped.
 */
public class FallbackProcessList {

    public static List<String> getProcessNames() {
        List<String> names = new ArrayList<>();
        File[] entries = new File("/proc").listFiles();
        if (entries == null) {
            return names;
        }
        for (File entry : entries) {
            if (!entry.getName().matches("\\d+")) {
                continue;
            }
            try {
                InputStream in = new FileInputStream(new File(entry, "cmdline"));
                try {
                    String name = IoUtils.readToString(in).split("\u0000", 2)[0].trim();
                    if (!name.isEmpty()) {
                        names.add(name);
                    }
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                // not readable: skipped
            }
        }
        return names;
    }
}
