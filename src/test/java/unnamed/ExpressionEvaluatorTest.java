/*
 * Exercises three pieces that are built on a shared ExpressionEvaluator, each called directly
 * rather than through a parsed expression. SqrtFunction takes a one-element argument list,
 * LessOrEqualOp gives a BigDecimal 1 or 0 from two operands, and MultiplyOneOp acts as unary plus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Collections;

public class ExpressionEvaluatorTest {

    final ExpressionEvaluator evaluator = new ExpressionEvaluator();

    /**
     * Builds a SQRT function with one parameter and evaluates it on a single-element list parsed
     * from the given text. A negative value therefore reaches the function's own check.
     */
    BigDecimal sqrt(String value) {
        return new SqrtFunction(evaluator, "SQRT", 1).evaluate(Collections.singletonList(new BigDecimal(value)));
    }

    /**
     * Accepts any result within 1E-7 of the expected value, whatever its scale. For example,
     * sqrt(2) = 1.41421356… is about 3.8E-8 from 1.4142136, so it passes.
     */
    static void assertNear(String expected, BigDecimal actual) {
        assertTrue(actual.subtract(new BigDecimal(expected)).abs().compareTo(new BigDecimal("1E-7")) <= 0);
    }

    /**
     * The timeout turns a Newton loop that never settles into a test failure instead of a hung
     * build.
     */
    @Test(timeout = 5000)
    public void sqrtEndsAndFailsOnNegative() {
        assertNear("1.4142136", sqrt("2"));
        // Its Newton steps swing between 9999999 and 10000000, which once never ended.
        assertNear("1", sqrt("0.99999999999999"));
        // scaled to 1, its first guess was 0 and the first step divided by it
        assertNear("0.0000001", sqrt("1E-14"));
        // A negative argument must throw EvalException with exactly this message; returning any
        // value reaches fail().
        try {
            sqrt("-4");
            fail();
        } catch (ExpressionEvaluator.EvalException e) {
            assertEquals("Argument to SQRT() function must not be negative", e.getMessage());
        }
    }

    @Test
    public void lessOrEqualGivesOneOrZero() {
        LessOrEqualOp op = new LessOrEqualOp(evaluator, "<=", 10, false, true);
        // 2.0 and 2 differ in scale but count as equal here, so the result is exactly
        // BigDecimal.ONE. assertEquals on BigDecimal also compares scale, so this checks that ONE
        // itself is returned.
        assertEquals(BigDecimal.ONE, op.eval(new BigDecimal("2.0"), new BigDecimal("2")));
        assertEquals(BigDecimal.ZERO, op.eval(new BigDecimal("3"), new BigDecimal("2")));
        try {
            // A null second operand is rejected with ArithmeticException and a fixed message
            // rather than a NullPointerException.
            op.eval(BigDecimal.ONE, null);
            fail();
        } catch (ArithmeticException e) {
            assertEquals("Second operand may not be null", e.getMessage());
        }
    }

    @Test
    public void unaryPlusKeepsValue() {
        MultiplyOneOp op = new MultiplyOneOp(evaluator, "+u", 60, false);
        // BigDecimal.equals compares scale, so this checks that unary plus keeps the trailing zero
        // of -1.50 as well as the value.
        assertEquals(new BigDecimal("-1.50"), op.evalUnary(new BigDecimal("-1.50")));
    }
}
