// Stand-in for Minecraft's EntityAttributeModifier.
package net.minecraft;

public class class_1322 {
	private final double value;

	/**
	 * Takes only the value, unlike Minecraft's modifiers.
	 */
	public class_1322(double value) {
		this.value = value;
	}

	public double method_6186() {
		return value;
	}
}
