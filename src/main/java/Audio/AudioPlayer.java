/*
 * Loads one sound file into a Clip when built and replays it from the start on each play call;
 * nothing plays if loading failed or the static sfxOn flag is off.
 */
package Audio;

import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class AudioPlayer {

	public static boolean sfxOn = true; //effetti sonori attivi (SoundOptions)

	private Clip clip;

	public AudioPlayer(String path) {
		try {
			clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(new File(path)));
		}catch(Exception e) {
			clip = null;
			System.out.println("Audio non disponibile (" + path + "): " + e);
		}
	}

	public void play() {
		if(clip == null || !sfxOn) return;
		// Stopping first lets a sound that is still playing restart from frame zero.
		clip.stop();
		clip.setFramePosition(0);
		clip.start();
	}
}
