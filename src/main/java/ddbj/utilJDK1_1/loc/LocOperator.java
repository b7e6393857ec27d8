package ddbj.utilJDK1_1.loc;

import ddbj.utilJDK1_1.basic.Context;

/**
 * A fixed piece of text, such as "(pos:".
 */
public class LocOperator extends LocVariable {
    public LocOperator(String text) {
        super(text);
    }

    public static LocOperator parseOperator(Context context, String operator) {
        return context.read(operator) ? new LocOperator(operator) : null;
    }
}
