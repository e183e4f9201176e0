// Stand-in for kotlinx.coroutines.internal.Symbol (internal): a named marker compared by identity.
package internal;

public final class Token {

    public final String symbol;

    public Token(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
