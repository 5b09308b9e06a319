// Stand-in for Minecraft's Block, with its one state.
package net.minecraft;

public class class_2248 {
	public final class_2680 state = new class_2680(this);
}
