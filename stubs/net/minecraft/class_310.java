// Stand-in for Minecraft's MinecraftClient: a client in a world, and its tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	public class_746 field_1724 = new class_746();
	public class_638 field_1687 = new class_638();
	public class_636 field_1761 = new class_636();
	public class_239 field_1765;
	private final class_634 networkHandler = new class_634();

	public class_634 method_1562() {
		return networkHandler;
	}

	public void tick() {
		// Runs only the end-tick listeners and none of the game's own tick work.
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
	}
}
