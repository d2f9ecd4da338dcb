// Stand-in for an obfuscated internal class of the outside mediation ad SDK.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do;

public class i {
}
