/*
 * Reads and writes small line-based text files in the app's private file storage, addressed by
 * bare file name through the Context. Every method is static synchronized on the class, so calls
 * serialize and the two replace helpers run readLines then writeLines with no other write between.
 * I/O errors are printed and swallowed, never thrown.
 */
package com.velvetec.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public static synchronized void deleteFile(Context context, String filename) {
        File file = context.getFileStreamPath(filename);
        // The result of delete is ignored, so a missing or undeletable file passes silently.
        file.delete();
    }

    public static synchronized long lastModified(Context context, String fileName) {
        File file = context.getFileStreamPath(fileName);
        return file.lastModified();
    }


    public static synchronized boolean exists(Context context, String fileName) {
        File file = context.getFileStreamPath(fileName);
        return file.exists();
    }

    /**
     * Opens in append mode and adds a newline after every element, even one that already ends with
     * one, using the default charset.
     */
    public static synchronized void appendLines(Context context, String fileName, String[] lines) {
        try {
            FileOutputStream out = context.openFileOutput(fileName, Context.MODE_APPEND);
            for (String line : lines) {
                out.write((line + "\n").getBytes());
            }
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates or truncates the file, then writes each line with a newline added only when missing,
     * so lines from readLines round-trip unchanged.
     */
    public static synchronized void writeLines(Context context, String fileName, String[] lines) {
        try {
            FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            for (String line : lines) {
                if (!line.endsWith("\n")) {
                    line += "\n";
                }
                out.write(line.getBytes());
            }
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns lines without their terminators; a missing file gives an empty array, not null.
     */
    public static synchronized String[] readLines(Context context, String fileName) {
        List<String> list = new ArrayList<String>();
        try {
            FileInputStream inputStream = context.openFileInput(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null)
                list.add(line);

            reader.close();
            inputStream.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list.toArray(new String[list.size()]);
    }

    /**
     * Replaces every occurrence in each line; on a missing file readLines yields nothing and
     * writeLines then creates an empty file.
     */
    public static synchronized void replaceInLines(Context context, String fileName, String target, String replacement) {
        String lines[] = readLines(context, fileName);
        for (int i = 0; i < lines.length; i++) {
            lines[i] = lines[i].replace(target, replacement);
        }
        writeLines(context, fileName, lines);
    }

    /**
     * Swaps whole lines: with lines a=1 and b=2, prefix a= and newLine a=5, the file becomes a=5
     * and b=2; every matching line is replaced, and an empty prefix matches all.
     */
    public static synchronized void replaceLineStartingWith(Context context, String fileName, String prefix, String newLine) {
        String lines[] = readLines(context, fileName);
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith(prefix))
                lines[i] = newLine;
        }
        writeLines(context, fileName, lines);
    }
}
