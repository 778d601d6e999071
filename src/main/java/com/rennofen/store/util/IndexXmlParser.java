/*
 * Reads an XML resource into a two-level map: the outer map is keyed by the first attribute of
 * each index element, and each inner map by the first attribute of each node element.
 */
package com.rennofen.store.util;

import android.content.res.XmlResourceParser;
import android.support.v4.util.ArrayMap;

import org.xmlpull.v1.XmlPullParser;

public class IndexXmlParser {

    private static final String XML_INDEX = "index";
    private static final String XML_NODE = "node";

    /**
     * Walks pull events from the parser's current position; if that position is not
     * START_DOCUMENT, the outer map is never created and null is returned.
     */
    public static ArrayMap<String, ArrayMap<String, String>> parseIndex(XmlResourceParser parser) throws Exception {
        if (parser == null) return null;

        ArrayMap<String, ArrayMap<String, String>> indexes = null;
        ArrayMap<String, String> index = null;
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    indexes = new ArrayMap<String, ArrayMap<String, String>>();
                    break;
                case XmlPullParser.START_TAG:
                    if (XML_INDEX.equals(parser.getName())) {
                        String countryCode = parser.getAttributeValue(0);
                        index = new ArrayMap<String, String>();
                        if (indexes != null)
                            indexes.put(countryCode, index);
                    } else if (XML_NODE.equals(parser.getName())) {
                        String cityCode = parser.getAttributeValue(0);
                        // nextText moves the parser to the node's end tag and returns its text; a
                        // repeated key within one index replaces the earlier value.
                        String zipCode = parser.nextText();
                        if (index != null)
                            index.put(cityCode, zipCode);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (XML_INDEX.equals(parser.getName())) {
                        // Clearing the current map drops any node that appears outside an index
                        // element.
                        index = null;
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }

        return indexes;
    }
}
