// Stand-in for Minecraft's PlayerInventory: 0-8 hotbar, 9-35 main, 36-39 armor, 40 offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	public int field_7545;
	private final class_1799[] stacks = new class_1799[41];

	public class_1661() {
		Arrays.fill(stacks, class_1799.field_8037);
	}

	public int method_5439() {
		return stacks.length;
	}

	public class_1799 method_5438(int slot) {
		return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.field_8037;
	}

	public void method_5447(int slot, class_1799 stack) {
		stacks[slot] = stack;
	}

	public int method_7395(class_1799 stack) {
		for (int i = 0; i < 36; i++) {
			// Compares items only. The game also skips empty slots and requires equal NBT.
			if (stacks[i].method_7909() == stack.method_7909()) {
				return i;
			}
		}
		return -1;
	}

	public int method_7386() {
		for (int i = 0; i < 18; i++) {
			class_1799 stack = stacks[(field_7545 + i) % 9];
			//First an empty slot, else one without enchantments
			if (i < 9 ? stack == class_1799.field_8037 : !stack.method_7942()) {
				return (field_7545 + i) % 9;
			}
		}
		return field_7545;
	}
}
