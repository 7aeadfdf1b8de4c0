package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

class SqrtFunction extends ExpressionEvaluator.Function {
    final ExpressionEvaluator evaluator;

    SqrtFunction(final ExpressionEvaluator evaluator, final String name, final int numParams) {
        evaluator.super(name, numParams);
        this.evaluator = evaluator;
    }

    @Override
    public BigDecimal evaluate(final List<BigDecimal> parameters) {
        this.evaluator.checkArgument(parameters.get(0));
        final BigDecimal input = parameters.get(0);
        if (input.compareTo(BigDecimal.ZERO) == 0) {
            return new BigDecimal(0);
        }
        if (input.signum() < 0) {
            throw new ExpressionEvaluator.EvalException("Argument to SQRT() function must not be negative");
        }
        // Integer Newton iteration on the value scaled by twice the precision
        final BigInteger n = input.movePointRight(this.evaluator.mathContext.getPrecision() << 1).toBigInteger();
        // At least 1: for 0 and 1 the shift gives 0, and the first step would divide by it
        BigInteger x = n.shiftRight(n.bitLength() + 1 >> 1).max(BigInteger.ONE);
        while (true) {
            final BigInteger next = x.add(n.divide(x)).shiftRight(1);
            Thread.yield();
            // Within one unit is done: below a perfect square the steps swing between two values.
            if (next.subtract(x).abs().compareTo(BigInteger.ONE) <= 0) {
                return new BigDecimal(next, this.evaluator.mathContext.getPrecision());
            }
            x = next;
        }
    }
}
