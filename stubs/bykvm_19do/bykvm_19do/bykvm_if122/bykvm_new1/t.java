// Stand-in for an obfuscated internal class of the outside mediation ad SDK.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1;

public class t {
    // The whole trace, one frame a line.
    public static String a(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        if (trace != null) {
            for (StackTraceElement element : trace) {
                sb.append(element).append('\n');
            }
        }
        return sb.toString();
    }

    // The first frame outside the thread machinery: where the trace was taken.
    public static String b(StackTraceElement[] trace) {
        if (trace != null) {
            for (StackTraceElement element : trace) {
                String cls = element.getClassName();
                if (!cls.equals(Thread.class.getName()) && !cls.startsWith("dalvik.system.VMStack")) {
                    return element.toString();
                }
            }
        }
        return "";
    }
}
