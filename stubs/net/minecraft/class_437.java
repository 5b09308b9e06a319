// Stand-in for Minecraft's Screen: there is no keyboard here, so shift is never held.
package net.minecraft;

public class class_437 {
	public static boolean method_25442() {
		return false;
	}
}
