// Stand-in for the maker's game framework: reads the syrup tints, <item h= s= v=/> elements of
// an asset, in order.
package com.make.framework.util;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

public class HsvXmlReader {
    public static ArrayList<float[]> getHsvFromXml(Context context, String asset) {
        ArrayList<float[]> list = new ArrayList<float[]>();
        try (InputStream in = context.getAssets().open(asset)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    list.add(new float[] { Float.parseFloat(parser.getAttributeValue(null, "h")),
                            Float.parseFloat(parser.getAttributeValue(null, "s")),
                            Float.parseFloat(parser.getAttributeValue(null, "v")) });
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("cannot read " + asset, e);
        }
        return list;
    }
}
