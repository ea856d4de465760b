/*
 * Cycles through an array of frames, moving to the next one whenever more than delay milliseconds
 * have passed since the last step, and records when it has wrapped back to the start.
 */
package Entity;

import java.awt.image.BufferedImage;

public class Animation {

	private BufferedImage[] frames;
	private int currentFrame;
	private long startTime;
	private long delay;
	private boolean playedOnce;

	public void setFrames(BufferedImage[] frames) {
		this.frames = frames;
		currentFrame = 0;
		startTime = System.nanoTime();
		playedOnce = false;
	}

	public void setDelay(long delay) { this.delay = delay; }

	public void update() {
		if((System.nanoTime() - startTime) / 1000000 > delay) {
			currentFrame++;
			startTime = System.nanoTime();
		}
		// Wrapping to frame 0 marks a full pass, which Explosion reads to remove itself; setFrames
		// must run before update or getImage.
		if(currentFrame == frames.length) {
			currentFrame = 0;
			playedOnce = true;
		}
	}

	public BufferedImage getImage() { return frames[currentFrame]; }

	public boolean hasPlayedOnce() { return playedOnce; }
}
