/*
 * Gives Java Sound one mixer whose lines are clips made fresh on each request. A clip copies the
 * frames it is opened with, tracks open, running and position, and reports OPEN, CLOSE, START and
 * STOP to its listeners.
 */
package phone;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Stand-in for the phone's speaker: a Java Sound mixer, registered in META-INF/services, whose
 * clips take the sampled sound MicroEmulator hands them and play it into nothing. It is there
 * for machines without an audio device, where Java Sound has no Clip line at all. Only the
 * members that Java Sound and MicroEmulator call do anything.
 */
public class SilentSpeaker extends MixerProvider {

	static final Mixer.Info INFO = new Mixer.Info("Silent speaker", "stubs", "A speaker that plays into nothing", "1.0") {};

	static final Mixer MIXER = new Speaker();

	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] { INFO };
	}

	public Mixer getMixer(Mixer.Info info) {
		if (info == null || info == INFO) {
			return MIXER;
		}
		throw new IllegalArgumentException("not this provider's mixer: " + info);
	}

	/** Base of the mixer and its clips: open state and line listeners. */
	abstract static class SilentLine implements Line {
		boolean open;
		final Vector listeners = new Vector();

		void send(LineEvent.Type type, long position) {
			LineEvent event = new LineEvent(this, type, position);
			for (int i = 0; i < listeners.size(); i++) {
				((LineListener) listeners.elementAt(i)).update(event);
			}
		}

		public void open() throws LineUnavailableException {
			open = true;
			send(LineEvent.Type.OPEN, 0);
		}

		public void close() {
			if (open) {
				open = false;
				send(LineEvent.Type.CLOSE, 0);
			}
		}

		public boolean isOpen() {
			return open;
		}

		public Control[] getControls() {
			return new Control[0];
		}

		public boolean isControlSupported(Control.Type control) {
			return false;
		}

		public Control getControl(Control.Type control) {
			throw new IllegalArgumentException("no controls: " + control);
		}

		public void addLineListener(LineListener listener) {
			listeners.addElement(listener);
		}

		public void removeLineListener(LineListener listener) {
			listeners.removeElement(listener);
		}
	}

	/** The mixer: it hands out a new clip for every Clip line asked for. */
	static class Speaker extends SilentLine implements Mixer {
		static final Line.Info CLIP = new DataLine.Info(Clip.class, null);

		public Line.Info getLineInfo() {
			return new Line.Info(Mixer.class);
		}

		public Mixer.Info getMixerInfo() {
			return INFO;
		}

		public Line.Info[] getSourceLineInfo() {
			return new Line.Info[] { CLIP };
		}

		public Line.Info[] getTargetLineInfo() {
			return new Line.Info[0];
		}

		public Line.Info[] getSourceLineInfo(Line.Info info) {
			return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0];
		}

		public Line.Info[] getTargetLineInfo(Line.Info info) {
			return new Line.Info[0];
		}

		public boolean isLineSupported(Line.Info info) {
			return CLIP.matches(info);
		}

		public Line getLine(Line.Info info) throws LineUnavailableException {
			if (!isLineSupported(info)) {
				throw new IllegalArgumentException("the silent speaker has no " + info);
			}
			return new SilentClip();
		}

		public int getMaxLines(Line.Info info) {
			return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0;
		}

		public Line[] getSourceLines() {
			return new Line[0];
		}

		public Line[] getTargetLines() {
			return new Line[0];
		}

		public void synchronize(Line[] lines, boolean maintainSync) {
			throw new IllegalArgumentException("no synchronization");
		}

		public void unsynchronize(Line[] lines) {
		}

		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
			return false;
		}
	}

	/** A clip that keeps its frames and its position, and plays nothing. */
	static class SilentClip extends SilentLine implements Clip {
		AudioFormat format;
		byte[] data = new byte[0];
		int position;
		boolean running;

		public Line.Info getLineInfo() {
			return new DataLine.Info(Clip.class, format);
		}

		public void open(AudioFormat format, byte[] data, int offset, int bufferSize) throws LineUnavailableException {
			this.format = format;
			this.data = new byte[bufferSize];
			System.arraycopy(data, offset, this.data, 0, bufferSize);
			position = 0;
			open();
		}

		public void open(AudioInputStream stream) throws LineUnavailableException, IOException {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = stream.read(buffer); n > 0; n = stream.read(buffer)) {
				bytes.write(buffer, 0, n);
			}
			open(stream.getFormat(), bytes.toByteArray(), 0, bytes.size());
		}

		public int getFrameLength() {
			return format == null ? 0 : data.length / Math.max(1, format.getFrameSize());
		}

		public long getMicrosecondLength() {
			return format == null ? 0 : (long) (getFrameLength() * 1000000L / format.getFrameRate());
		}

		public void setFramePosition(int frames) {
			position = Math.max(0, Math.min(frames, getFrameLength()));
		}

		public void setMicrosecondPosition(long microseconds) {
			setFramePosition(format == null ? 0 : (int) (microseconds * format.getFrameRate() / 1000000L));
		}

		public void setLoopPoints(int start, int end) {
		}

		/**
		 * Ignores the count and the loop points, unlike a Java Sound clip, which repeats the loop
		 * that many times.
		 */
		public void loop(int count) {
			start();
		}

		/**
		 * Unlike a real clip, the position never moves while running and no STOP comes at the end
		 * of the data; only stop() ends a run.
		 */
		public void start() {
			if (!running) {
				running = true;
				send(LineEvent.Type.START, position);
			}
		}

		public void stop() {
			if (running) {
				running = false;
				send(LineEvent.Type.STOP, position);
			}
		}

		/**
		 * Returns at once with the position at the end, where a real clip's drain waits until its
		 * data has played.
		 */
		public void drain() {
			position = getFrameLength();
		}

		public void flush() {
		}

		public boolean isRunning() {
			return running;
		}

		public boolean isActive() {
			return running;
		}

		public AudioFormat getFormat() {
			return format;
		}

		public int getBufferSize() {
			return data.length;
		}

		public int available() {
			return 0;
		}

		public int getFramePosition() {
			return position;
		}

		public long getLongFramePosition() {
			return position;
		}

		public long getMicrosecondPosition() {
			return format == null ? 0 : (long) (position * 1000000L / format.getFrameRate());
		}

		public float getLevel() {
			return AudioSystem.NOT_SPECIFIED;
		}
	}
}
