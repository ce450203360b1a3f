// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import anywheresoftware.b4a.BA;

/**
 * Records PCM from the microphone with Android's AudioRecord. While recording, a reader thread
 * hands each buffer to <name>_recordbuffer(byte[]) on the main thread.
 */
public class AudioStreamer {
	private BA ba;
	private String eventName;
	private int sampleRate, channelConfig, encoding;
	private volatile AudioRecord record;
	private Thread reader;

	/**
	 * volumeChannel is ignored here; B4A's AudioStreamer uses it as the stream type for playback
	 * volume.
	 */
	public void Initialize(BA ba, String eventName, int sampleRate, boolean mono, int bitsPerSample, int volumeChannel) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_recordbuffer";
		this.sampleRate = sampleRate;
		this.channelConfig = mono ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
		this.encoding = bitsPerSample == 16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
	}

	public void StartRecording() {
		final int size = Math.max(AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding), sampleRate / 10 * 2);
		final AudioRecord r = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, encoding, size);
		record = r;
		r.startRecording();
		reader = new Thread(new Runnable() {
			@Override
			public void run() {
				while (record == r) {
					byte[] buffer = new byte[size];
					int n = r.read(buffer, 0, size);
					if (n > 0 && record == r)
						ba.raiseEventFromDifferentThread(AudioStreamer.this, null, 0, eventName, false, new Object[] {n == size ? buffer : java.util.Arrays.copyOf(buffer, n)});
				}
			}
		});
		reader.start();
	}

	public void StopRecording() throws InterruptedException {
		AudioRecord r = record;
		if (r == null)
			return;
		record = null;
		r.stop();
		reader.join();
		r.release();
	}
}
