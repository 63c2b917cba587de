/*
 * Holds a scale and two offset values that are read from and written to a small XML document with
 * a devicetheme element. read parses a stream and overwrites the defaults set in the constructor;
 * toXmlString writes the same Scale, XOffsetPCT and YOffsetPCT attributes, so its output can be
 * read back.
 */
package vn.branovex.etheme.maker.model;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MediaConfig {
	public float scale;
	public float xOffset;
	public float yOffset;
	public String fileName = "media.xml";

	public MediaConfig() {
		this.scale = 0.7f;
		this.xOffset = 0f;
		this.yOffset = 0f;
	}

	private void parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			// A missing or non-numeric attribute on a devicetheme element makes Float.valueOf
			// throw, ending the read.
			String name = parser.getName();
			if (name != null && name.equals("devicetheme")) {
				String scale = parser.getAttributeValue(null, "Scale");
				this.scale = Float.valueOf(scale);
				String xOffset = parser.getAttributeValue(null, "XOffsetPCT");
				this.xOffset = Float.valueOf(xOffset);
				String yOffset = parser.getAttributeValue(null, "YOffsetPCT");
				this.yOffset = Float.valueOf(yOffset);
			}
		}
	}

	public String toXmlString() {
		String str = "<media>\n<devicetheme author=\"Etheme Launcher\" summary=\"ETheme Launcher\" Description=\"Etheme Launcher\" Scale=\""
				+ this.scale
				+ "\" XOffsetPCT=\""
				+ this.xOffset
				+ "\" YOffsetPCT=\""
				+ this.yOffset + "\"/>\n</media>";
		return str;
	}

	public void read(InputStream stream) throws IOException, XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		// Namespace processing is off, which is why attributes are looked up with a null
		// namespace.
		parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
		parser.setInput(stream, null);
		parseXml(parser);
	}
}
