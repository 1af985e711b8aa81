/*
 * Immutable key that pairs a field reference with an integer negation flag. Equality and hashing
 * use both parts, so equal pairs collide in hash maps, and the text form puts a minus sign before
 * the field's string.
 */
package app.model2;

import app.data.FieldRef;
import app.support.HashCodes;

public final class CacheKey {
    public final FieldRef operand;
    public final int negated;
    public CacheKey(int negation, FieldRef input) {
        this.negated = negation;
        this.operand = input;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof CacheKey)) return false;
        CacheKey data = (CacheKey) other;
        // The negation flag is compared first, then the operand through its own equals, so this
        // side's operand must not be null.
        if (!(this.negated == data.negated)) return false;
        if (!this.operand.equals(data.operand)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int per = HashCodes.of(this.negated);
        // Seed 899 plus the flag's hash, times 31, plus the operand's hash. With flag hash p and
        // operand hash r the result is (899+p)*31+r, so the two parts are weighted differently.
        int result = 899;
        result += per;
        int rest = this.operand.hashCode();
        result *= 31;
        result += rest;
        return result;
    }

    @Override
    public final String toString() {
        // Any flag other than 1, including 0, prints a leading minus.
        String negator = this.negated == 1 ? "" : "-";
        String command = operand.asString();
        return negator + command;
    }
}
