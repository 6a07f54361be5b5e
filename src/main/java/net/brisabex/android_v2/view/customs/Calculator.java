package net.brisabex.android_v2.view.customs;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Calculator behind the amount keypads. It keeps the running result and the pending operator
 * between calls; the keypad keeps the operand being typed.
 * <p>
 * An operator key folds the typed operand into the running result and returns that result, or
 * "" when there was nothing to fold yet (the first operand). CALCULATE returns the final result
 * and clears the state; with no pending operator it returns the operand unchanged. Results are
 * rounded to two decimals and written with a "." separator and no trailing zeros, e.g. "12 / 8"
 * gives "1.5". A division by zero gives "" and clears the state.
 */
public class Calculator {

    public enum OPERATION {PLUS, MINUS, MULTI, DIVIDE, CALCULATE}

    private BigDecimal result;
    private OPERATION pending;

    public String calculate(String operand, OPERATION operation) {
        BigDecimal value = parse(operand);

        if (operation == OPERATION.CALCULATE) {
            String ret;
            if (result == null || pending == null) {
                ret = operand;
            } else {
                // "5 + =" gives 5: an empty operand leaves the running result as it is.
                BigDecimal total = value == null ? result : apply(result, pending, value);
                ret = total == null ? "" : format(total);
            }
            clearCalc();
            return ret;
        }

        if (value == null) {
            // Two operator keys in a row: the last one replaces the pending one.
            if (result == null) {
                return "";
            }
            pending = operation;
            return format(result);
        }

        String ret = "";
        if (result == null || pending == null) {
            result = value;
        } else {
            BigDecimal total = apply(result, pending, value);
            if (total == null) {
                clearCalc();
                return "";
            }
            result = total;
            ret = format(total);
        }
        pending = operation;
        return ret;
    }

    public void clearCalc() {
        result = null;
        pending = null;
    }

    /**
     * Returns null for a division by zero.
     */
    private static BigDecimal apply(BigDecimal left, OPERATION operation, BigDecimal right) {
        switch (operation) {
            case PLUS:
                return left.add(right);
            case MINUS:
                return left.subtract(right);
            case MULTI:
                return left.multiply(right);
            case DIVIDE:
                if (right.signum() == 0) {
                    return null;
                }
                return left.divide(right, MathContext.DECIMAL64);
            default:
                return right;
        }
    }

    /**
     * Accepts "." or "," as the decimal separator and a trailing separator ("12."). Returns null
     * for an empty or unreadable operand.
     */
    private static BigDecimal parse(String operand) {
        if (operand == null) {
            return null;
        }
        String s = operand.trim().replace(',', '.');
        if (s.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
