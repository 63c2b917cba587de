/*
 * Reads up to bufferSize bytes at a time, writes exactly the count each read returns, and flushes
 * once at the end. The finally block closes both streams whether the copy finishes or throws.
 */
package vn.branovex.etheme.maker.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

	/**
	 * Copies the input to its end into the output, then closes both.
	 */
	public static void copyStream(InputStream in, OutputStream out, int bufferSize) throws IOException {
		try {
			byte[] buffer = new byte[bufferSize];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			out.flush();
		} finally {
			in.close();
			out.close();
		}
	}
}
