// Stand-in for Minecraft's ItemStack: an item, its damage and enchantments.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162);
	public final class_2499 enchantments = new class_2499();
	public int damage;
	private final class_1792 item;

	/**
	 * Keeps no count, unlike Minecraft's stack.
	 */
	public class_1799(class_1935 item) {
		this.item = item.method_8389();
	}

	public class_1792 method_7909() {
		return item;
	}

	public boolean method_7942() {
		return !enchantments.isEmpty();
	}

	public class_2499 method_7921() {
		return enchantments;
	}

	public int method_7919() {
		return damage;
	}
}
