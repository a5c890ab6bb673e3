/*
 * Wraps one MMAPI Player per instance, loaded from a fixed table of sound resources chosen by
 * index. The usual order is loadSample, then activeLoop if the sound should repeat, then play, and
 * finally stopPlaying or freePlayer. Playback honours GameConfig.isMute. A static list shared by
 * all instances caps how many players stay active at once.
 */
package com.ralnedex.configs;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 *
 * This SoundEffect.java:
 * This class contains the sound effects for the game. 
 * 
 */
public class SoundEffect implements PlayerListener {

	public Player player = null;
	/**
	 * Shared by every instance and ordered oldest first. Only the synchronized limitPlaybacks
	 * touches it.
	 */
	private static Vector playing = new Vector();
	private static final int maxSimultaneousPlaybacks = 10;
	/**
	 * Parallel to fileExtension: entry i here must match content type i there. An index of 6 or
	 * more throws inside loadSample's try, which the catch swallows.
	 */
	private static String[] filenames = { "/musicfiles/gear_change.wav",
			"/musicfiles/engine_2_idle.mp3",
			"/musicfiles/engine_2_start.mp3",
			"/musicfiles/car-sound.mp3", 
			"/musicfiles/engine_2_max.mp3",
			"/musicfiles/SpeedClubMenu.mid", };

	private static String[] fileExtension = { "audio/x-wav", "audio/mpeg",
			"audio/mpeg", "audio/mpeg", "audio/mpeg", "audio/midi", };

	private int sampleIndex = 0;
	private boolean hit = false;

	/**
	 * Failures are ignored and player keeps its earlier value, possibly null; a null player
	 * stays silent.
	 */
	public final void loadSample(int sampleIndex) {
		// Set before the try, so getSampleIndex reports the requested index even when loading
		// fails.
		this.sampleIndex = sampleIndex;
		try {
			InputStream stream = getClass().getResourceAsStream(
					filenames[sampleIndex]);
			player = Manager.createPlayer(stream, fileExtension[sampleIndex]);
		} catch (Exception e) {
		}
	}

	public void activeLoop() {
		// A loop count of -1 repeats the sound without end. MMAPI throws IllegalStateException if
		// this is called while the player is started, so it should come before play.
		if (player != null)
			player.setLoopCount(-1);
	}

	public void play() {
		if (player == null)
			return;
		// The first play realizes, prefetches and starts on a new thread, so the blocking media
		// setup does not hold up the caller. A muted call on an unrealized player falls to the
		// else branch, where the isMute check prevents any start.
		if (!GameConfig.isMute && player.getState() == Player.UNREALIZED) {
			new Thread() {
				public void run() {
					try {
						player.realize();
						player.prefetch();
						player.start();
					} catch (Exception e) {
					}
				}
			}.start();

		} else {
			new Thread() {
				public void run() {
					try {
						// Mute is checked again inside the thread. A started player is not
						// restarted, and a closed one is skipped because start on it would throw.
						if (!GameConfig.isMute && player.getState() != Player.STARTED && player.getState() != Player.CLOSED) {
							player.start();
						}
					} catch (MediaException e) {
						e.printStackTrace();
					}

				}
			}.start();
		}
	}

	/**
	 * The coordinates are not examined; the result is the current hit flag.
	 */
	public boolean pressed(int x, int y) {
		return hit;
	}

	public void unpressed() {
		hit = false;
	}

	public boolean isHit() {
		return hit;
	}

	public void playerUpdate(Player player, String event, Object eventData) {
	}

	/**
	 * Removing p and then adding it back keeps one entry per player, with the most recent at the
	 * end. Entries are then evicted from the front until at most ten remain, and each evicted
	 * player that is still playing is stopped. For example, an eleventh distinct player evicts the
	 * first one.
	 */
	public static synchronized void limitPlaybacks(Player p) {
		playing.removeElement(p);
		playing.addElement(p);
		while (playing.size() > maxSimultaneousPlaybacks) {
			Player s = (Player) playing.firstElement();

			playing.removeElementAt(0);
			if (s != null && s.getState() == Player.STARTED) {
				try {
					s.stop();
				} catch (Exception e) {
				}
			}
		}
	}

	public void freePlayer() {
		if (player != null) {
			try {
				// Deallocate and close release the media resources, and the null makes later play
				// and stopPlaying calls do nothing. If deallocate throws, player keeps its old
				// reference.
				player.deallocate();
				player.close();
				player = null;
				System.gc();
			} catch (Exception e) {
			}
		}
	}

	public void stopPlaying() {
		try {
			if (player != null && player.getState() == Player.STARTED) {
				// In MMAPI, stop pauses at the current media time, so a later play resumes from
				// that point.
				player.stop();
			}
		} catch (MediaException e) {
			e.printStackTrace();
		}

	}

	public int getSampleIndex() {
		return sampleIndex;
	}

}
