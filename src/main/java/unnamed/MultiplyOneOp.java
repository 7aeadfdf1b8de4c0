/*
 * Unary operator that returns its operand multiplied by one.
 */
package unnamed;

import java.math.BigDecimal;

class MultiplyOneOp extends ExpressionEvaluator.UnaryOperator {
    final ExpressionEvaluator evaluator;

    MultiplyOneOp(ExpressionEvaluator evaluator, String symbol, int precedence, boolean leftAssoc) {
        evaluator.super(symbol, precedence, leftAssoc);
        this.evaluator = evaluator;
    }

    @Override
    public BigDecimal evalUnary(BigDecimal operand) {
        // The result has the same value and scale as the operand, because ONE has scale 0.
        // Example: 2.50 stays 2.50.
        return operand.multiply(BigDecimal.ONE);
    }
}
