/*
 * Random-access file that reports the running byte total to its owning task after every buffered
 * write.
 */
package egame.libs.download.services;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

final class ProgressFile extends RandomAccessFile{

	final DownloadTask owner;
	
	private int bytesWritten = 0;

	public ProgressFile(DownloadTask owner, File file, String mode) throws FileNotFoundException {
		super(file, mode);
		this.owner = owner;
	}

	@Override
	public void write(byte[] buffer, int offset, int count) throws IOException {
		super.write(buffer, offset, count);
		// The count starts at zero for this object, so bytes already in the file are not included.
		bytesWritten += count;
		owner.publishProgress(bytesWritten);
	}

}
