package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class as a push task. */
@Retention(RetentionPolicy.RUNTIME)
public @interface TaskMarker {
}
