// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/** Writes at a given position; each write moves CurrentPosition to just after what it wrote. */
public class RandomAccessFile {
	public long CurrentPosition;
	private FileChannel channel;
	private ByteOrder order;

	public void Initialize2(String dir, String fileName, boolean readOnly, boolean littleEndian) throws IOException {
		channel = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw").getChannel();
		order = littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
		CurrentPosition = 0;
	}

	private void write(ByteBuffer buffer, long position) throws IOException {
		buffer.flip();
		int written = 0;
		while (buffer.hasRemaining())
			written += channel.write(buffer, position + written);
		CurrentPosition = position + written;
	}

	public void WriteBytes(byte[] buffer, int start, int length, long position) throws IOException {
		write(ByteBuffer.allocate(length).put(buffer, start, length), position);
	}

	public void WriteInt(int value, long position) throws IOException {
		write(ByteBuffer.allocate(4).order(order).putInt(value), position);
	}

	public void WriteShort(short value, long position) throws IOException {
		write(ByteBuffer.allocate(2).order(order).putShort(value), position);
	}

	public long getSize() throws IOException {
		return channel.size();
	}

	public void Close() throws IOException {
		channel.close();
	}
}
