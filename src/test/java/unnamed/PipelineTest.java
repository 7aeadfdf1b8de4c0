package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    @Test
    public void factoryStageReportsHitsAndMisses() {
        PipelineSource<PipelineKey, PipelineValue> cache = new PipelineSource<>();
        PipelineSink sink = new PipelineSink();
        PipelineStage<PipelineKey, PipelineValue> stage = PipelineFactory.createPipeline(cache, sink);
        PipelineValue value = new PipelineValue();

        assertSame(cache, sink.source);
        assertNull(stage.get(new PipelineKey("a")));
        stage.put(new PipelineKey("a"), value);
        assertSame(value, stage.get(new PipelineKey("a")));
        assertEquals(1, sink.hitCount);
        assertEquals(1, sink.missCount);
    }

    @Test
    public void pairConverterSharesCopiesBySourceAndLevel() {
        PairConverter converter = new PairConverter(new PipelineResolver(), new PipelineConfig());
        PipelineRequest request = new PipelineRequest(Uri.parse("file:///a.jpg"));
        PipelineInput first = new PipelineInput(request, "one", PipelineRequest.IoPair.DISK_CACHE);
        PipelineInput second = new PipelineInput(request, "two", PipelineRequest.IoPair.DISK_CACHE);

        Pair<PipelineKey, PipelineRequest.IoPair> key = converter.convertInput(first);
        assertEquals(new PipelineKey("file:///a.jpg"), key.first);
        assertEquals(PipelineRequest.IoPair.DISK_CACHE, key.second);

        byte[] bytes = {1, 2, 3};
        PipelineOutput output = new PipelineOutput(new BufferFactory().newByteBuffer(bytes));
        converter.deliver(first, output);
        PipelineOutput copy = converter.get(second);
        output.close();
        assertArrayEquals(bytes, copy.getBytes());
        copy.close();
        assertNull(copy.getBytes());
        assertNull(PipelineOutput.copyOf(copy));
        assertNull(converter.get(new PipelineInput(request, "one", PipelineRequest.IoPair.FULL_FETCH)));
    }
}
