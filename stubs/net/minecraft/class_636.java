// Stand-in for Minecraft's ClientPlayerInteractionManager: slot swaps and block breaking.
package net.minecraft;

public class class_636 {
	public boolean breakingBlock;

	public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
		class_1661 inventory = player.method_31548();
		// Swaps the stacks directly and sends nothing. The game sends the click to the server.
		int slot = slotId >= 36 ? slotId - 36 : slotId;
		class_1799 stack = inventory.method_5438(slot);
		inventory.method_5447(slot, inventory.method_5438(button));
		inventory.method_5447(button, stack);
	}

	public boolean method_2923() {
		return breakingBlock;
	}
}
