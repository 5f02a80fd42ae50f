/* Stand-in for the AndEngine GLES2 engine (stubs/): no GL, nothing is drawn. */
package org.andengine.audio.sound;

/**
 * Holds no audio device: sounds are only opened and logged.
 */
public class SoundManager {
}
