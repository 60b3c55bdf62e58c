package com.mellavio.renrenjiang.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the update description (version.xml): every element that holds text becomes an entry of
 * its tag name and its trimmed text, e.g. &lt;version&gt;121&lt;/version&gt; gives "version" -> "121".
 */
public class XMLParseUtill {

    /**
     * Returns null when the stream is missing or isn't well-formed XML.
     */
    public static Map<String, String> parseXml(InputStream in) {
        if (in == null) {
            return null;
        }
        Map<String, String> values = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "utf-8");
            String tag = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    String text = parser.getText().trim();
                    if (!text.isEmpty()) {
                        values.put(tag, text);
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            return null;
        }
        return values;
    }
}
