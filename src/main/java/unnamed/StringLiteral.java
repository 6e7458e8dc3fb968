/*
 * Text value in the CborValue family with a fixed type rank from CborValue.orderOf. Values sort
 * first by that rank, then by string length, then by String.compareTo. Equality requires the exact
 * class and an equal string, and the hash mixes the rank with the string, so equal literals hash
 * alike.
 */
package unnamed;

import java.util.Arrays;

public final class StringLiteral extends CborValue {
    public final String value;

    public StringLiteral(String str) {
        this.value = str;
    }

    @Override
    public final int typeOrder() {
        return CborValue.orderOf((byte) 96);
    }

    // orders by type first, then by length, then lexically
    @Override
    public final int compareTo(Object obj) {
        CborValue cborValue = (CborValue) obj;
        int typeOrder = cborValue.typeOrder();
        int ownOrder = CborValue.orderOf((byte) 96);
        if (ownOrder != typeOrder) {
            return ownOrder - cborValue.typeOrder();
        }
        String str = ((StringLiteral) cborValue).value;
        int otherLength = str.length();
        String str2 = this.value;
        if (str2.length() != otherLength) {
            return str2.length() - str.length();
        }
        return str2.compareTo(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StringLiteral.class != obj.getClass()) {
            return false;
        }
        return this.value.equals(((StringLiteral) obj).value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(CborValue.orderOf((byte) 96)), this.value});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("\"");
        return ClassRegistry.concatToString(sb, this.value, "\"");
    }
}
