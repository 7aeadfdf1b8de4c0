/*
 * Binary comparison operator that evaluates to 1 when the left operand is at most the right and to
 * 0 otherwise.
 */
package unnamed;

import java.math.BigDecimal;

class LessOrEqualOp extends ExpressionEvaluator.BinaryOperator {
    final ExpressionEvaluator evaluator;

    LessOrEqualOp(ExpressionEvaluator evaluator, String symbol, int precedence, boolean leftAssoc, boolean booleanOperator) {
        evaluator.super(symbol, precedence, leftAssoc, booleanOperator);
        this.evaluator = evaluator;
    }

    @Override
    public BigDecimal eval(BigDecimal v1, BigDecimal v2) {
        // checkOperands runs before the comparison.
        evaluator.checkOperands(v1, v2);
        // compareTo ignores scale, so 2.0 and 2.00 compare equal and give ONE.
        return (v1.compareTo(v2) <= 0) ? BigDecimal.ONE
                : BigDecimal.ZERO;
    }
}
