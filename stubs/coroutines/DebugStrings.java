// Stand-in for kotlinx.coroutines.DebugStringsKt.getHexAddress (internal): an object's identity hash in hex.
package coroutines;

public final class DebugStrings {

    private DebugStrings() {
    }

    public static String hexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
