// Stand-in for Minecraft's LiteralText.
package net.minecraft;

public class class_2585 implements class_2561 {
	private final String string;

	public class_2585(String string) {
		this.string = string;
	}

	@Override
	public String toString() {
		// Gives the bare text. The game's toString wraps it with siblings and style.
		return string;
	}
}
