package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/*package*/ final class FixedCueProvider implements CueProvider {

    /**
     * getCues returns this same list for any time, with one track and no index for any time.
     */
    private final List<Cue> cues;

    public FixedCueProvider(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getTrackCount() {
        return 1;
    }

    @Override
    public int getIndexForTime(long timeUs) {
        return -1;
    }

    @Override
    public long getTimeUsAt(int index) {
        return 0L;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }
}
