/*
 * Parses NMEA 0183 text lines into a GpsFix. Each sentence is split on commas and dispatched by
 * its first field to one of five SentenceParser instances registered for GPS talker sentences.
 * Each parser checks its field count and required fields, then writes position, speed, bearing,
 * altitude or HDOP into the fix. After any line starting with "$", parseSentence also lets the fix
 * stamp its time.
 */
package com.velvetec.location;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class NmeaParser {

    /**
     * Keyed by the uppercase first field including the "$", so other talker prefixes or sentence
     * types are not recognized.
     */
    private static final Map<String, SentenceParser> parsers = new LinkedHashMap<>();

    static {
        parsers.put("$GPGGA", new GgaParser());
        parsers.put("$GPGLL", new GllParser());
        parsers.put("$GPRMC", new RmcParser());
        parsers.put("$GPRMZ", new RmzParser());
        parsers.put("$GPVTG", new VtgParser());
    }

    // Check if text is NMEA sentence
    public static boolean isNmeaSentence(String nmeaText) {
        if (isBlank(nmeaText)) {
            return false;
        }

        String[] sentence = nmeaText.split(",");

        // Only the first field is compared, after uppercasing, so "$gpgga,..." counts as a
        // sentence; the rest of the line is not checked here.
        return sentence.length > 0 && parsers.containsKey(sentence[0].toUpperCase());
    }

    /**
     * Splits DDMM.mmmm into two degree digits and the minutes, so "4807.038" with "N" gives 48 +
     * 7.038 / 60 = 48.1173, and "S" negates it. Any parse failure returns Float.MAX_VALUE, which
     * callers treat as unusable.
     */
    private static float parseLatitude(String latitude,
            String cardinalDirection) {

        //DDMM.mmmm
        try {
            String deg = latitude.substring(0, 2);
            String min = latitude.substring(2);

            float degs = Float.parseFloat(deg);
            float mins = Float.parseFloat(min) / 60f;

            float r = degs + mins;

            return (cardinalDirection.startsWith("S")) ? -r : r;

        }
        catch (Exception ex) {
            //when unknown returning MaxValue to ignore incorrect values 
            return Float.MAX_VALUE;
        }

    }

    /**
     * Same as parseLatitude but with three degree digits: "01131.000" with "E" gives 11 + 31 / 60
     * = 11.5167, and "W" negates it.
     */
    private static float parseLongitude(String longitude,
            String cardinalDirection) {

        //DDDMM.mmmm
        try {
            String deg = longitude.substring(0, 3);
            String min = longitude.substring(3);

            float degs = Float.parseFloat(deg);
            float mins = Float.parseFloat(min) / 60f;

            float r = degs + mins;

            return (cardinalDirection.startsWith("W")) ? -r : r;
        }
        catch (Exception ex) {
            //when unknown returning MaxValue to ignore incorrect values 
            return Float.MAX_VALUE;
        }

    }

    /**
     * Returns whether a registered parser accepted the sentence. updateTime runs for every line
     * that starts with "$", even an unregistered or rejected one. It runs after the parser, so a
     * GGA satellite count is already set when the time stamp is decided.
     */
    public static boolean parseSentence(String nmea, GpsFix location) {

        //RMC= Recommended Minimum Sentence C
        //GGA= Global Positioning System Fix Data
        //GLL= Geographic Position-Latitude/Longitude
        //VTG = Vector Track Compared to the true North

        if (!nmea.startsWith("$")) {
            return false;
        }

        // String.split drops trailing empty fields, so the parsers' length checks count only up to
        // the last non-empty field.
        String[] sentence = nmea.split(",");

        if (sentence.length == 0) {
            return false;
        }

        boolean res = false;

        String name = sentence[0].toUpperCase();

        if (parsers.containsKey(name)) {
            SentenceParser parser = parsers.get(name);

            res = parser.parse(sentence, location);
        }

        location.updateTime();

        return res;
    }

    private static boolean isBlank(String value) {
        return TextUtils.isEmpty(value);
    }

    private static class VtgParser implements SentenceParser {

        // Track made good and speed over ground
        // $GPVTG,a,b,c,d,e,f,g,h,i*04
        @Override
        public boolean parse(String[] sentence, GpsFix location) {
            // Field 5 becomes the speed as written; a non-numeric value throws
            // NumberFormatException out of parseSentence instead of returning false.
            if (sentence.length >= 6) {
                if (isBlank(sentence[5])) {
                    return false;
                }

                location.setSpeed(Float.parseFloat(sentence[5]));

                return true;
            }

            return false;

        }
    }

    private static class RmzParser implements SentenceParser {

        //     1  2  3 
        //     |  |  |
        // $--RMZ,x.x,a*hh<CR><LF>
        @Override
        public boolean parse(String[] sentence, GpsFix location) {
            if (sentence.length >= 2) {
                if (isBlank(sentence[1])) {
                    return false;
                }

                location.setAltitude(Float.parseFloat(sentence[1]));

                return true;
            }

            return false;
        }
    }

    private static class RmcParser implements SentenceParser {

        // Recommended Minimum
        // $GPRMC,hhmmss.ss,A,llll.ll,a,yyyyy.yy,a,x.x,x.x,ddmmyy,x.x,a*hh <CR><LF>
        @Override
        public boolean parse(String[] sentence, GpsFix location) {
            // Field 2, the status, is not read. Fields 1 and 3 to 8 must be non-blank, even though
            // field 1, the time, is not used.
            if (sentence.length >= 9) {
                if (isBlank(sentence[1])
                        || isBlank(sentence[3])
                        || isBlank(sentence[4])
                        || isBlank(sentence[5])
                        || isBlank(sentence[6])
                        || isBlank(sentence[7])
                        || isBlank(sentence[8])) {
                    return false;
                }

                float lati = parseLatitude(sentence[3], sentence[4]);

                if (Float.MAX_VALUE <= lati) {
                    return false;
                }

                float longit = parseLongitude(sentence[5], sentence[6]);

                if (Float.MAX_VALUE <= longit) {
                    return false;
                }

                // Latitude and longitude are written before speed and bearing are parsed, so a
                // non-numeric field 7 or 8 throws after the position has already changed.
                location.setLatitude(lati);
                location.setLongitude(longit);
                location.setSpeed(Float.parseFloat(sentence[7]));
                location.setBearing(Float.parseFloat(sentence[8]));

                return true;
            }

            return false;
        }
    }

    private static class GllParser implements SentenceParser {

        // Geographic Position-Latitude/Longitude
        // $GPGLL,llll.ll,a,yyyyy.yy,a,hhmmss.ss,A*hh<CR><LF>
        @Override
        public boolean parse(String[] sentence, GpsFix location) {
            // Field 5, the time, must be present but is not used; only latitude and longitude are
            // written.
            if (sentence.length >= 6) {
                if (isBlank(sentence[1])
                        || isBlank(sentence[2])
                        || isBlank(sentence[3])
                        || isBlank(sentence[4])
                        || isBlank(sentence[5])) {
                    return false;
                }

                float lati = parseLatitude(sentence[1], sentence[2]);

                if (Float.MAX_VALUE <= lati) {
                    return false;
                }

                float longit = parseLongitude(sentence[3], sentence[4]);

                if (Float.MAX_VALUE <= longit) {
                    return false;
                }

                location.setLatitude(lati);
                location.setLongitude(longit);

                return true;
            }

            return false;
        }
    }

    private static class GgaParser implements SentenceParser {

        //  Global Positioning System Fix Data
        // $GPGGA,hhmmss.ss,llll.ll,a,yyyyy.yy,a,x,xx,x.x,x.x,M,x.x,M,x.x,xxxx*hh<CR><LF>
        @Override
        public boolean parse(String[] sentence, GpsFix location) {
            // Needs at least 10 fields, with fields 1 to 5 and 7 to 9 non-blank.
            if (sentence.length >= 10) {
                if (isBlank(sentence[1])
                        || isBlank(sentence[2])
                        || isBlank(sentence[3])
                        || isBlank(sentence[4])
                        || isBlank(sentence[5])
                        || isBlank(sentence[7])
                        || isBlank(sentence[8])
                        || isBlank(sentence[9])) {

                    return false;
                }

                float lati = parseLatitude(sentence[2], sentence[3]);

                if (Float.MAX_VALUE <= lati) {
                    return false;
                }

                float longit = parseLongitude(sentence[4], sentence[5]);

                if (Float.MAX_VALUE <= longit) {
                    return false;
                }

                location.setLatitude(lati);
                location.setLongitude(longit);
                // HDOP is field 8, satellites in use is field 7 and altitude is field 9. Setting
                // the satellite count here is what lets updateTime stamp the fix.
                location.setHdop(Float.parseFloat(sentence[8]));

                int satCount = Integer.parseInt(sentence[7]);
                location.setSatelliteCount(satCount);

                float alt = Float.parseFloat(sentence[9]);
                location.setAltitude(alt);

                return true;
            }

            return false;
        }
    }

    /**
     * Each shown implementation returns false without writing when fields are missing or
     * coordinates fail to parse, and true after writing its values.
     */
    public interface SentenceParser {

        boolean parse(String[] sentence, GpsFix location);
    }
}
