// Stand-in for Minecraft's PlayerEntity: inventory, screen handler, game mode and chat.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	public final class_1723 field_7498 = new class_1723();
	public final List<String> chat = new ArrayList<>();
	public boolean creative;
	private final class_1661 inventory = new class_1661();

	public class_1661 method_31548() {
		return inventory;
	}

	public boolean method_7337() {
		return creative;
	}

	public void method_7353(class_2561 message, boolean actionBar) {
		// Ignores actionBar. The game shows those messages above the hotbar instead.
		chat.add(message.toString());
		System.out.println(message);
	}
}
