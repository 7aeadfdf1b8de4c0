package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Subtitle cues over time: the times at which the cues change, and the cues shown at a time.
 */
interface CueProvider {

    int getTrackCount();

    int getIndexForTime(long timeUs);

    long getTimeUsAt(int index);

    List<Cue> getCues(long timeUs);
}
