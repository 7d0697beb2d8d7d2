/*
 * Copies character data from streams and readers into writers in 4096-char chunks, with
 * readToString collecting a whole InputStream into a String through copy, copyCount and copyChars.
 * None of the methods close the streams they are given.
 */
package com.velvetec.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class IoUtils {

    /**
     * The system directory separator character.
     */
    public static final char SEPARATOR = File.separatorChar;

    /**
     * The system line separator string.
     */
    public static final String LINE_SEPARATOR;

    static {
        // Printing an empty line captures exactly the separator PrintWriter uses on this platform.
        StringWriter buf = new StringWriter(4);
        PrintWriter out = new PrintWriter(buf);
        out.println();
        LINE_SEPARATOR = buf.toString();
    }

    public static String readToString(InputStream in) throws IOException {
        StringWriter writer = new StringWriter();
        copy(in, writer);
        return writer.toString();
    }

    public static void copy(InputStream input, Writer output)
            throws IOException {
        // Bytes are decoded with the platform default charset.
        Reader in = new InputStreamReader(input);
        copyCount(in, output);
    }

    public static int copyCount(Reader input, Writer output)
            throws IOException {
        long count = copyChars(input, output);
        // A count that does not fit an int is reported as -1, though all characters were still
        // copied.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyChars(Reader input, Writer output)
            throws IOException {
        char[] buffer = new char[4096];
        long count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
