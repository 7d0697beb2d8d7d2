package com.velvetec.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Reads the geolocation engine's XML reply into a map of element name to text (error_code,
 * error_message, client_id, gc_transaction, geo_packet, ...). Elements without text are skipped.
 */
public class ResponseParser2 {

    /**
     * Set by DeviceInfo's USB receiver once a USB connection has been seen.
     */
    public static boolean usbConnected = false;

    public HashMap<String, String> parse(InputStream stream) throws Exception {
        HashMap<String, String> result = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(stream, null);
        String name = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                name = parser.getName();
            } else if (event == XmlPullParser.TEXT && name != null && !parser.isWhitespace()) {
                result.put(name, parser.getText().trim());
            } else if (event == XmlPullParser.END_TAG) {
                name = null;
            }
        }
        return result;
    }
}
