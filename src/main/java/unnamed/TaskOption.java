package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a push task that takes options. */
@Retention(RetentionPolicy.RUNTIME)
public @interface TaskOption {
}
