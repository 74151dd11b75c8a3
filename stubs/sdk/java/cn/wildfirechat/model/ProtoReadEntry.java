/*
 * Stand-in for the Wildfire IM client's ProtoReadEntry (cn.wildfirechat.model), which no registry
 * serves: a read receipt. The app only names the type.
 */
package cn.wildfirechat.model;

public class ProtoReadEntry {
}
