// Stand-in for Minecraft's LivingEntity: its entity group.
package net.minecraft;

public class class_1309 extends class_1297 {
	public class_1310 group;

	public class_1310 method_6046() {
		return group;
	}
}
