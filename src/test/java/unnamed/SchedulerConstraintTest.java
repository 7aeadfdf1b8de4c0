/*
 * Checks that toString prints every field in a fixed order, with uuid in quotes and an unset data
 * field shown as null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SchedulerConstraintTest {
    @Test
    public void toStringNamesEveryField() {
        SchedulerConstraint constraint = new SchedulerConstraint("abc");
        constraint.setDelayMs(5000);
        constraint.setNetworkStatus(1);
        constraint.setOverrideDeadlineMs(9000L);
        assertEquals("SchedulerConstraint{uuid='abc', delayMs=5000, networkStatus=1,"
                + " overrideDeadlineInMs=9000, data=null}", constraint.toString());
    }
}
