/*
 * Holds the shared precision and the null checks used by its inner operator and function classes.
 * Those classes are inner, not static, so each one is created through an evaluator instance and
 * can reach that instance's mathContext and checks. Subclasses supply evalUnary, eval or evaluate.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

/**
 * Evaluates expressions through its operators and functions, which check their operands here and
 * compute at its precision.
 */
public class ExpressionEvaluator {

    /**
     * DECIMAL32 keeps 7 significant digits with half-even rounding, so 1 divided by 3 gives
     * 0.3333333.
     */
    MathContext mathContext = MathContext.DECIMAL32;

    void checkArgument(BigDecimal argument) {
        if (argument == null) {
            throw new ArithmeticException("Operand may not be null");
        }
    }

    /**
     * The first operand is checked first, so when both are null the message names the first.
     */
    void checkOperands(BigDecimal v1, BigDecimal v2) {
        if (v1 == null) {
            throw new ArithmeticException("First operand may not be null");
        }
        if (v2 == null) {
            throw new ArithmeticException("Second operand may not be null");
        }
    }

    /**
     * Unchecked, so evaluation methods can throw it without declaring it.
     */
    public static class EvalException extends RuntimeException {
        public EvalException(String message) {
            super(message);
        }
    }

    public abstract class UnaryOperator {
        final String symbol;
        final int precedence;
        final boolean leftAssoc;

        UnaryOperator(String symbol, int precedence, boolean leftAssoc) {
            this.symbol = symbol;
            this.precedence = precedence;
            this.leftAssoc = leftAssoc;
        }

        public abstract BigDecimal evalUnary(BigDecimal operand);
    }

    public abstract class BinaryOperator {
        final String symbol;
        final int precedence;
        final boolean leftAssoc;
        final boolean booleanOperator;

        BinaryOperator(String symbol, int precedence, boolean leftAssoc, boolean booleanOperator) {
            this.symbol = symbol;
            this.precedence = precedence;
            this.leftAssoc = leftAssoc;
            this.booleanOperator = booleanOperator;
        }

        public abstract BigDecimal eval(BigDecimal v1, BigDecimal v2);
    }

    public abstract class Function {
        final String name;
        /**
         * The parameter count the function expects; evaluate receives the values as a list.
         */
        final int numParams;

        Function(String name, int numParams) {
            this.name = name;
            this.numParams = numParams;
        }

        public abstract BigDecimal evaluate(List<BigDecimal> parameters);
    }
}
